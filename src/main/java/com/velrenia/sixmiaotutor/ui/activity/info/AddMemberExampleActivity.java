/*
 * Form for creating a member case from a title, a content text, a before image, an after image and
 * an enable switch. Tapping an image sets type to record which slot is being filled, then asks for
 * image permission. The image callback registered in initView stores the returned url and media id
 * for that slot and displays the image. Two text watchers show the remaining characters for the
 * title and content. The add button checks title, content and both media ids, then posts
 * info.addMemberCases and closes on a true status.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberExampleEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

@Layout(R.layout.activity_add_member_example)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
public class AddMemberExampleActivity extends BActivity {
    @BindView(R.id.editTitle)
    EditText editTitle;
    @BindView(R.id.titleNums)
    TextView titleNums;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.contentNums)
    TextView contentNums;
    @BindView(R.id.before)
    ImageView before;
    @BindView(R.id.after)
    ImageView after;
    @BindView(R.id.switchBtn)
    SwitchButton switchBtn;
    private String name;
    private String brief;
    /**
     * The urls are used only for display. The media ids are what the request sends.
     */
    private String before_img;
    private String after_img;
    private String before_imgID;
    private String after_imgId;
    /**
     * Starts as "2", disabled, and becomes "1" only while the switch is on.
     */
    private String marketable = "2";//1,2启用,禁用
    /**
     * 0 before any image tap, 1 for the before slot, 2 for the after slot. The image callback
     * treats any value other than 1 as the after slot.
     */
    private int type = 0;

    @Override
    public void initView() {
        initToolBar("新建案例");
        // Called with the picked image's url and media id. Which slot receives them depends on
        // type at the moment of the callback.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String url, String mediid) {
                if (type == 1) {
                    before_img = url;
                    before_imgID = mediid;
                    intoImg(before_img, before);
                } else {
                    after_img = url;
                    after_imgId = mediid;
                    intoImg(after_img, after);
                }
            }
        });
        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    marketable = "1";
                } else {
                    marketable = "2";
                }
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 200 minus the current content length. For example, 35 characters shows
                // 165. The result is not clamped in this code.
                if (!isNull(contentNums.getText().toString())) {
                    contentNums.setText("" + (200 - editContent.getText().toString().length()));
                } else {
                    contentNums.setText("200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty title shows 10. Otherwise it shows 10 minus the length, so "Spring" (6
                // characters) shows 4.
                if (!isNull(editTitle.getText().toString())) {
                    titleNums.setText("" + (10 - editTitle.getText().toString().length()));
                } else {
                    titleNums.setText("10");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.before, R.id.after, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            // type tells the shared image callback which slot to fill with the result of
            // getImgPermission.
            case R.id.before:
                type = 1;
                getImgPermission(0);
                break;
            case R.id.after:
                getImgPermission(0);
                type = 2;
                break;
            case R.id.add:
                addExample();
                break;
        }
    }

    private void addExample() {
        name = editTitle.getText().toString();
        brief = editContent.getText().toString();
        // Checks stop at the first failure. Images are checked by their media ids, which only the
        // image callback sets.
        if (isNull(name)) {
            toastCenter("请输入标题");
            return;
        }
        if (isNull(brief)) {
            toastCenter("请输入内容");
            return;

        }
        if (isNull(before_imgID)) {
            toastCenter("请上传项目前图片");
            return;


        }
        if (isNull(after_imgId)) {
            toastCenter("请上传项目后图片");
            return;

        }
        // The before_img and after_img parameters carry the media ids, not the display urls.
        // marketable is "1" or "2" from the switch.
        OkGo.<JddResponse<MemberExampleEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.addMemberCases")
                .params("name", name)
                .params("brief", brief)
                .params("before_img", before_imgID)
                .params("after_img", after_imgId)
                .params("marketable", marketable)
                .execute(new JsonCallback<JddResponse<MemberExampleEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberExampleEntity>> response) {
                        // The server's msg is shown whatever the status. Only a true status closes
                        // the form.
                        toastCenter(response.body().msg);
                        if (response.body().status)
                            finish();
                    }
                });
    }
}
