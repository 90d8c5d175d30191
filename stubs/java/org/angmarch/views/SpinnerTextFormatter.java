// Stand-in for NiceSpinner (not served by any registry): turns a list item into the text the spinner shows.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
