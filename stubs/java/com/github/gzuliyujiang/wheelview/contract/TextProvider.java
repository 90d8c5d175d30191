// Stand-in for gzuliyujiang AndroidPicker's TextProvider (not served by any registry): an item that gives its own text to a wheel.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
