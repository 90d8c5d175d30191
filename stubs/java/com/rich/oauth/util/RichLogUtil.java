// Stand-in for RichAuth carrier one-key login (not rebuilt here): its log helper, over android.util.Log.
package com.rich.oauth.util;

import android.util.Log;

public final class RichLogUtil {
    private static final String TAG = "RichAuth";

    private RichLogUtil() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
