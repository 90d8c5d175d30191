// Stand-in for RichAuth carrier one-key login (not rebuilt here): signs request parameters with MD5.
package com.rich.oauth.util;

import java.security.MessageDigest;
import java.util.Map;

public final class MD5Utils {
    private MD5Utils() {
    }

    /**
     * MD5 (lower-case hex) of "k1=v1&k2=v2...&key=KEY", the parameters in the map's own order
     * (sorted for a TreeMap), the text encoded in the given charset.
     */
    public static String getDigest(Map<String, String> params, String key, String charset) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
