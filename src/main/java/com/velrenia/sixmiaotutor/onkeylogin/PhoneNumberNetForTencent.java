/*
 * Asks the app's own backend for the phone number behind a one-key-login token. getPhoneNumber
 * posts method "info.getMobile" with the carrier and token to HttpUrls.BASEURL. JsonCallback
 * parses the reply into JddResponse<OnkeyEntity>, and onSuccess forwards the entity's mobile value
 * to the listener set through setOnPhoneNumberListener. getParams packs sig, carrier, token and
 * time into a JSONObject.
 */
package com.velrenia.sixmiaotutor.onkeylogin;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.entity.OnkeyEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberNetForTencent {
    private Context mContext;
    private final String NET_TENCENT_URL_TEST = "https://test.tim.qq.com/v5/rapidauth/validate";
    private final String NET_TENCENT_URL = "https://yun.tim.qq.com/v5/rapidauth/validate";

    public PhoneNumberNetForTencent(Context context) {
        this.mContext = context;
    }

    private OnPhoneNumberListener mListener;

    public void getPhoneNumber(String token, String carrier) {
        Random random = new Random();
        // nextInt(89999) yields 0 to 89998, so each part is 10000 to 99998, always five digits.
        // Two parts concatenated give a ten-digit string: 12345 and 67890 give "1234567890".
        String sRand = String.valueOf(random.nextInt(89999) + 10000) + String.valueOf(random.nextInt(89999) + 10000);
        // Converts milliseconds to whole seconds by integer division, so 5999 ms becomes "5".
        String time = String.valueOf((System.currentTimeMillis() / 1000));
        String url = NET_TENCENT_URL + "?sdkappid=YOUR_SDK_APP_ID" + "&random=" + sRand;

        OkGo.<JddResponse<OnkeyEntity>>post(HttpUrls.BASEURL)
                .params("method","info.getMobile")
                .params("carrier", carrier)
                .params("token", token)
                .execute(new JsonCallback<JddResponse<OnkeyEntity>>(mContext, 2) {
                    @Override
                    public void onSuccess(Response<JddResponse<OnkeyEntity>> response) {
                        // Needs a listener set beforehand and a non-null data entity in the body.
                        // Of the listener's two methods, only onPhoneNumberSuccess is called from
                        // this class.
                        mListener.onPhoneNumberSuccess(response.body().data.getMobile());
                    }
                });
    }

    /**
     * A JSONException is printed and swallowed, so the returned object holds whatever fields were
     * added before the failure.
     */
    private JSONObject getParams(String sig, String time, String carrier, String token) {
        JSONObject data = new JSONObject();
        try {
            data.put("sig", sig);
            data.put("carrier", carrier);
            data.put("token", token);
            data.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public interface OnPhoneNumberListener {
        void onPhoneNumberSuccess(String data);

        void onPhoneNumberFailure(String data);
    }

    public void setOnPhoneNumberListener(OnPhoneNumberListener listener) {
        this.mListener = listener;
    }
}
