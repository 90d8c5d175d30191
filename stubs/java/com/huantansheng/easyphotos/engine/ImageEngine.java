// Stand-in for EasyPhotos (not served by any registry): the image loader the album uses to draw its thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads a still image into the view. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** Loads the first frame of a gif as a still image. */
    void loadGifAsBitmap(Context context, Uri uri, ImageView imageView);

    /** Loads an animated gif. */
    void loadGif(Context context, Uri uri, ImageView imageView);

    /** Returns the image as a bitmap of about the given size (called off the main thread). */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
