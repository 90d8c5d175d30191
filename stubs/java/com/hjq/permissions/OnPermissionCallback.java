// Stand-in for hjq XXPermissions (not served by any registry): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether any was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
