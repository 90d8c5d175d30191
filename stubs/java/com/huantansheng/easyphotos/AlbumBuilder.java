// Stand-in for EasyPhotos (not served by any registry): collects the album/camera settings and starts the picker for a result.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    static final int MODE_ALBUM = 0;
    static final int MODE_CAMERA = 1;

    /** The engine of the album shown last; Intents cannot carry it. */
    public static ImageEngine imageEngine;

    private final Activity activity;
    private final int mode;
    private final boolean showCamera;
    private final boolean useWidth;
    private final ImageEngine engine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean puzzleMenu = true;
    private boolean cleanMenu = true;

    AlbumBuilder(Activity activity, int mode, boolean showCamera, boolean useWidth, ImageEngine engine) {
        this.activity = activity;
        this.mode = mode;
        this.showCamera = showCamera;
        this.useWidth = useWidth;
        this.engine = engine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** The puzzle (collage) entry of the album; this album has none, so it is only kept. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        this.puzzleMenu = show;
        return this;
    }

    /** The "clear selection" entry of the album. */
    public AlbumBuilder setCleanMenu(boolean show) {
        this.cleanMenu = show;
        return this;
    }

    /** Starts the picker; the result comes to the Activity's onActivityResult with this code. */
    public void start(int requestCode) {
        imageEngine = engine;
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, mode == MODE_CAMERA);
        intent.putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EasyPhotosActivity.EXTRA_USE_WIDTH, useWidth);
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        intent.putExtra(EasyPhotosActivity.EXTRA_CLEAN_MENU, cleanMenu);
        intent.putExtra(EasyPhotosActivity.EXTRA_PUZZLE_MENU, puzzleMenu);
        if (fileProviderAuthority != null) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
