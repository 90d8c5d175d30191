/*
 * Shows a centred confirmation dialog with a content text and two buttons, and tells a listener
 * which button was pressed. Callers store the strings with setData and setBtn and register a
 * listener with setListener before calling show. show copies the stored strings into the views and
 * sizes the window to wrap its content. Either button passes true for ok or false for cancel to
 * the listener and then dismisses the dialog.
 */
package com.velrenia.sixmiaotutor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrenia.sixmiaotutor.R;

/**
 * 确认提示弹窗
 */
public class ConfirmmDialog extends Dialog {
    private Context context;
    private TextView btnok, btncancel;
    private TextView content;//内容
    private OnbtnClickListener listener;
    /**
     * These strings are kept in fields until show runs, because the views they go into do not
     * exist until onCreate has run.
     */
    private String contentStr, titleStr;
    private String btnOk, btnCancel;

    public ConfirmmDialog(Context context) {
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirmm);
        btnok = findViewById(R.id.btnok);
        btncancel = findViewById(R.id.btncancel);
        content = findViewById(R.id.content);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before a button is pressed, since it is called without a
                // null check.
                listener.buttons(true);
                dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.buttons(false);
                dismiss();
            }
        });
    }

    public void setData(String title, String content) {
        titleStr = title;
        contentStr = content;
    }

    public void setData(String content) {
        contentStr = content;
    }

    public void setBtn(String btnOk, String btnCancel) {
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    @Override
    public void show() {
        // super.show() has to come first because it is what triggers onCreate on the first show,
        // and before that the view fields are still null.
        super.show();
        content.setText(contentStr);
        // The button labels are replaced only when an ok label has been given, and the cancel
        // label is taken from the same setBtn call.
        if (!TextUtils.isEmpty(btnOk)) {
            btnok.setText(btnOk);
            btncancel.setText(btnCancel);
        }
        // The window is changed after the dialog is shown: it is centred, sized to its content,
        // and its decor padding is removed.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface OnbtnClickListener {
        void buttons(boolean value);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
}
