// Stand-in for EasyPhotos (not served by any registry): entry points for the image album and the camera.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** ArrayList of Photo in the result Intent. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** Boolean in the result Intent: whether the user asked for the original files. */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private EasyPhotos() {
    }

    /** Opens the album over the device's images. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, AlbumBuilder.MODE_ALBUM, isShowCamera, useWidth, imageEngine);
    }

    /** Takes one picture with the system camera. */
    public static AlbumBuilder createCamera(Activity activity, boolean useSystemCamera) {
        return new AlbumBuilder(activity, AlbumBuilder.MODE_CAMERA, true, true, null);
    }
}
