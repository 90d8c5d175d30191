// Stand-in for the mPaaS scan page (not rebuilt here): stands in for the camera. There is no camera
// here (zxing-lite's CameraX is not served), so the caller hands over the frame the camera would
// see with setFrame(Bitmap); scan() decodes that frame with zxing core and answers cancelled
// (false, null) when no frame was given.
package com.mpaas.aar.demo.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ScanHelper {
    /** The answer of a scan. */
    public interface ScanCallback {
        /**
         * isProcessed is false when the scan was cancelled (no frame). When true, result holds
         * the decoded text as its data Uri, or is null when the frame held no readable code.
         */
        void onScanResult(boolean isProcessed, Intent result);
    }

    private static final ScanHelper INSTANCE = new ScanHelper();
    private static Bitmap frame;

    private ScanHelper() {
    }

    public static ScanHelper getInstance() {
        return INSTANCE;
    }

    /** The frame the next scan sees, as if the camera were pointed at it; null for none. */
    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /** Takes the frame set beforehand (one scan per frame), decodes it and answers on the main thread. */
    public void scan(Context context, final ScanCallback callback) {
        Bitmap bitmap;
        synchronized (ScanHelper.class) {
            bitmap = frame;
            frame = null;
        }
        final boolean processed = bitmap != null;
        final Intent result;
        if (bitmap == null) {
            result = null;
        } else {
            String text = decode(bitmap);
            result = text == null ? null : new Intent().setData(Uri.parse(text));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onScanResult(processed, result);
            }
        });
    }

    /** The text of the code in the bitmap, or null when none can be read. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result found = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return found.getText();
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            Result found = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            return found.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
