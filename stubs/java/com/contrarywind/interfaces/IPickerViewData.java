// Stand-in for contrarywind WheelView's IPickerViewData (not served by any registry): an item that gives its own text to the option pickers.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
