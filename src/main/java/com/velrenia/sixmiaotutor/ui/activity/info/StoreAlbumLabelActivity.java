/*
 * Lets the user type a category name and returns it to the caller under "text" before closing. A
 * counter beside the field shows 4 minus the typed length, and a clear button appears once text is
 * present. Saving with empty text shows a toast and keeps the screen open. An initial value is
 * taken from the "title" jump parameter.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_store_album_label)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StoreAlbumLabelActivity extends BActivity {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.nums)
    TextView nums;

    private String title;

    @Override
    public void initView() {
        initToolBar("添加分类");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed on every change: "ab" shows 2, and empty text hides the clear button
                // and resets the counter to 4.
                if (!isNull(edit.getText().toString())) {
                    del.setVisibility(View.VISIBLE);
                    nums.setText(4 - edit.getText().toString().length() + "");
                } else {
                    del.setVisibility(View.GONE);
                    nums.setText("4");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Prefills the field, which also runs the text watcher and sets the counter.
        title = parameter.getString("title");
        edit.setText(title);
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.rightTitle, R.id.del})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the field triggers the watcher, which hides the clear button.
            case R.id.del:
                edit.setText("");
                break;
            case R.id.rightTitle:
                getData();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // Rejects an empty name with a toast and keeps the screen open.
        if (isNull(edit.getText().toString())) {
            toastCenter("请输入分类");
            return;
        }
        // The response is set before finish so that it is in place when the screen closes.
        setResponse(new JumpParameter().put("text", edit.getText().toString()));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views, and the click handler for rightTitle and del, to this
        // activity.
        ButterKnife.bind(this);
    }
}
