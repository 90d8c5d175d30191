/*
 * Plugs Glide into the EasyPhotos picker as its image engine, turning each ImageEngine call into
 * one Glide request bound to the given context. The single instance is created lazily with
 * double-checked locking on a volatile field, so every caller of getInstance shares it.
 */
package com.velrenia.sixmiaotutor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 相册使用的图片加载引擎，基于 Glide
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片到 ImageView
     */
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // The cross-fade lets the picture fade in over whatever the ImageView showed before.
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载 gif 的第一帧（静态图）
     */
    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // asBitmap decodes a still image, so an animated GIF shows only its first frame.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }

    /**
     * 加载动图 gif
     */
    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asGif().load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 获取指定大小的图片 Bitmap（在子线程调用）
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // submit(width, height).get() blocks the calling thread until Glide has loaded and sized
        // the bitmap, and throws if the load fails.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
