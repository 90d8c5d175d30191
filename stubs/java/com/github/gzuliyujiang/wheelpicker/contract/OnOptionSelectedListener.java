// Stand-in for gzuliyujiang AndroidPicker's OnOptionSelectedListener (not served by any registry): told the option the wheel stops on.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
