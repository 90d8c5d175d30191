// Stand-in for NiceSpinner (not served by any registry): told which item the user picked.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    /** position is the item's index in the attached list. */
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
