/*
 * Shrinks a picked picture and writes it as a JPEG in the app cache before upload, off the main
 * thread. getCompressionFile queues the work on one shared daemon thread, so requests run one at a
 * time in call order, and it posts the outcome back through a main-looper Handler. compress reads
 * the bounds first, picks a power-of-two sample with sampleSize, then scales and turns the bitmap
 * by readDegree before encoding. A failure along the way, or a result not worth keeping, hands
 * back the original file.
 */
package com.velrenia.sixmiaotutor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片压缩：上传前把选中的图片缩小并转为 JPEG。
 */
public class BitmapUtils {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG 质量
     */
    private static final int QUALITY = 80;
    /**
     * 压缩结果所在的缓存子目录
     */
    private static final String DIR_NAME = "compress";

    /**
     * A daemon thread doesn't keep the JVM alive on its own. Having a single thread means only one
     * decode is in memory at a time.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BitmapUtils-compress");
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface OnCompressionListener {
        /**
         * 压缩完成（主线程回调）。无法压缩（不是图片、读取失败）时回传原文件。
         */
        void getFile(File file);
    }

    /**
     * 在后台线程把 file 压缩为应用缓存目录 compress/ 下的 JPEG 文件：
     * 按 EXIF 方向摆正，最长边不超过 1280 像素，质量 80。
     * 压缩结果比原文件还大时回传原文件。结果在主线程通过 listener 回传。
     */
    public static void getCompressionFile(Context context, File file, OnCompressionListener listener) {
        // Resolved on the calling thread from the application context, so the queued task holds no
        // reference to the caller's context.
        final File cacheDir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File result;
                try {
                    result = compress(file, cacheDir);
                } catch (Throwable e) {
                    result = file;
                }
                final File out = result;
                // Delivered on the main thread, so the listener may touch views directly.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.getFile(out);
                        }
                    }
                });
            }
        });
    }

    private static File compress(File file, File cacheDir) throws IOException {
        if (file == null || !file.isFile()) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height without allocating pixels. A file
        // that isn't a decodable image leaves them at 0 or below and is returned as is.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }

        //缩放到最长边不超过 MAX_SIDE，并按 EXIF 方向旋转
        Matrix matrix = new Matrix();
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            // For example, a 4000 px side samples down to 2000, and 1280 / 2000 = 0.64 brings it
            // to 1280.
            float scale = (float) MAX_SIDE / longest;
            matrix.postScale(scale, scale);
        }
        int degree = readDegree(file);
        if (degree != 0) {
            // The rotation is posted after the scale, so the pixels written to the JPEG are
            // upright.
            matrix.postRotate(degree);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same bitmap; the source is recycled only when a new
            // one was made.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        // If the cache folder can't be made, the decoded bitmap is freed and the original file is
        // used.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            bitmap.recycle();
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".hidden", whole instead of cutting
        // it to nothing.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The millisecond stamp keeps two compressions of the same source from overwriting each
        // other.
        File out = new File(cacheDir, name + "_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        // The stream is closed and the bitmap recycled even when encoding throws; the exception
        // then reaches the catch in getCompressionFile.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            os.flush();
        } finally {
            os.close();
            bitmap.recycle();
        }
        //没有缩放、旋转且结果更大时，用原图更好
        if (out.length() == 0 || (degree == 0 && longest <= MAX_SIDE && isJpeg(file) && out.length() >= file.length())) {
            out.delete();
            return file;
        }
        return out;
    }

    /**
     * 解码采样率：2 的幂，使解码后的最长边不小于 MAX_SIDE
     */
    private static int sampleSize(int width, int height) {
        // The sample doubles while halving once more still leaves at least MAX_SIDE. 4000 gives 2
        // (4000 / 4 = 1000 is too small), 2560 gives 2 and decodes to exactly 1280, and 1280 or
        // less stays 1.
        int sample = 1;
        int longest = Math.max(width, height);
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static boolean isJpeg(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg");
    }

    /**
     * 读取图片 EXIF 中的旋转角度
     */
    private static int readDegree(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped. Mirrored orientations and a missing tag
            // give 0, so the image is left unturned.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
