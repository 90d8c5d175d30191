/*
 * Camera QR scanner built on CaptureActivity. Each decoded text that starts with "http" is treated
 * as a link, and its value after the first '=' opens WriteOffInputActivity as the "code" extra.
 * Any other text is posted to the server as a door code, and the reply message is shown as a
 * toast.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.activity.project.WriteOffInputActivity;

public class ScanActivity extends CaptureActivity {

    public static final int REQUEST_CODE_PHOTO = 2;

    public static final int REQUEST_CODE_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // Sets a beep and a vibration as feedback on each decoded result.
        getCameraScan().setPlayBeep(true).setVibrate(true);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        if (result.getText().startsWith("http")) {
            String[] parts = result.getText().split("=");
            if (parts.length > 1) {
                Intent intent = new Intent(this, WriteOffInputActivity.class);
                intent.putExtra("code", parts[1]);
                startActivity(intent);
            }
        } else {
            opendoor(result.getText());
        }
        // The return value goes back to CaptureActivity, which decides what happens after the
        // callback.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    private void opendoor(String code) {
        // The raw scanned text is posted as the door code, and the server's message is shown
        // whatever status it returns.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.door")
                .params("code", code)
                .execute(new JsonCallback<JddResponse<String>>(this,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        Toast.makeText(ScanActivity.this, response.body().msg, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
