// Stand-in for uCrop (not served by any registry): center-crops the source image to the asked ratio and max size into the destination, then finishes with the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    /**
     * Unlike uCrop's UCropActivity, which shows a crop screen and waits for the user, this stub
     * crops at once in onCreate on the main thread and then finishes. Its result Intent carries
     * only the output Uri, width and height, not the crop aspect ratio and offsets that uCrop also
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || destination == null) {
                throw new IllegalArgumentException("Both input and output Uri must be given");
            }
            int[] size = crop(source, destination,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, size[0]);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, size[1]);
            setResult(RESULT_OK, result);
        } catch (Exception | OutOfMemoryError e) {
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    /** Crops and writes the image; returns the written width and height. */
    private int[] crop(Uri source, Uri destination, float ratioX, float ratioY, int maxWidth, int maxHeight)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(source);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            close(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        int degrees = rotation(source);
        boolean swap = degrees == 90 || degrees == 270;
        int width = swap ? bounds.outHeight : bounds.outWidth;
        int height = swap ? bounds.outWidth : bounds.outHeight;

        // The crop rectangle in the upright full-size image.
        float cropW = width;
        float cropH = height;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if ((float) width / height > ratio) {
                cropW = height * ratio;
            } else {
                cropH = width / ratio;
            }
        }
        // The output size: the crop, scaled down to fit the max size.
        float scale = 1f;
        if (maxWidth > 0 && cropW * scale > maxWidth) {
            scale = maxWidth / cropW;
        }
        if (maxHeight > 0 && cropH * scale > maxHeight) {
            scale = maxHeight / cropH;
        }
        int outW = Math.max(1, Math.round(cropW * scale));
        int outH = Math.max(1, Math.round(cropH * scale));

        int sample = 1;
        while (cropW / (sample * 2) >= outW && cropH / (sample * 2) >= outH) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(source);
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            close(in);
        }
        if (decoded == null) {
            throw new IOException("Could not decode " + source);
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            if (rotated != decoded) {
                decoded.recycle();
            }
            decoded = rotated;
        }
        float factor = (float) decoded.getWidth() / width;
        int w = Math.max(1, Math.min(decoded.getWidth(), Math.round(cropW * factor)));
        int h = Math.max(1, Math.min(decoded.getHeight(), Math.round(cropH * factor)));
        // The crop is always centered here, where uCrop crops the rectangle the user placed.
        int x = (decoded.getWidth() - w) / 2;
        int y = (decoded.getHeight() - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(decoded, x, y, w, h);
        Bitmap output = (w == outW && h == outH) ? cropped : Bitmap.createScaledBitmap(cropped, outW, outH, true);

        OutputStream os = openOutput(destination);
        try {
            String name = destination.getLastPathSegment() == null ? "" : destination.getLastPathSegment().toLowerCase();
            // The format here follows the destination's extension. uCrop instead uses the compress
            // format set in its options, which is JPEG unless changed.
            Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
            if (!output.compress(format, 90, os)) {
                throw new IOException("Could not write " + destination);
            }
        } finally {
            close(os);
        }
        return new int[]{output.getWidth(), output.getHeight()};
    }

    private int rotation(Uri source) {
        InputStream in = null;
        try {
            in = open(source);
            ExifInterface exif = new ExifInterface(in);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            close(in);
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream os = getContentResolver().openOutputStream(uri);
        if (os == null) {
            throw new IOException("Cannot write " + uri);
        }
        return os;
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // closing only
            }
        }
    }
}
