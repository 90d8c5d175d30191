/*
 * Fetches the phone number for a one-key login. getPhoneNumber signs appId, timeStamp and token
 * with the caller's key and posts those three fields plus the signature through OkGo to url.
 * JsonCallback parses the reply into JddResponse<String>, and onSuccess passes its data field to
 * the listener stored by setOnPhoneNumberListener. That listener must be set before the response
 * arrives.
 */
package com.velrenia.sixmiaotutor.onkeylogin;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberNet {
    private Context mContext;

    private String url = "https://oauth.baina.com/richinfo_oauth_interface/sdkInterface/v2/mobile";
    private String url_alicloud = "https://uoauth.baina.com/richinfo_oauth_interface/sdkInterface/v2/mobile";//阿里云

    public PhoneNumberNet(Context context) {
        this.mContext = context;
    }

    private OnPhoneNumberListener mListener;

    public void getPhoneNumber(String appId, String key, String token) {
        String timeStamp = TimeUtil.getTime();
        // A TreeMap iterates its keys in natural order (appId, timeStamp, token), so
        // MD5Utils.getDigest sees the same order whatever the insertion order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("appId", appId);
        params.put("timeStamp", timeStamp);
        params.put("token", token);
        // The same timeStamp string goes into both the signature and the posted fields, so the two
        // match.
        String sign = MD5Utils.getDigest(params, key, "utf-8");
        JSONObject data = new JSONObject();
        try {
            data.put("appId", appId);
            data.put("timeStamp", timeStamp);
            data.put("token", token);
            data.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<JddResponse<String>>post(url)
                .params("appId", appId)
                .params("timeStamp", timeStamp)
                .params("token", token)
                .params("sign", sign)
                .execute(new JsonCallback<JddResponse<String>>(mContext, 2) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // Only the success path reaches the listener, because this callback
                        // overrides nothing for failures.
                        mListener.onPhoneNumber(response.body().data);
                    }
                });
    }

    public interface OnPhoneNumberListener {
        void onPhoneNumber(String data);
    }

    public void setOnPhoneNumberListener(OnPhoneNumberListener listener) {
        this.mListener = listener;
    }
}
