/*
 * Screen for adding a facility label with a name and a quantity. The name is typed into edit, with
 * a counter showing 8 minus its length. The quantity is picked from a bottom-sheet wheel of 1 to
 * 50 and shown in sums. Saving returns "text" and "nums" to the caller through setResponse and
 * closes the screen. initData fills in edit from the "title" parameter.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_storefacilitiesedit)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class StoreFacilitiesEditActivity extends BActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.nums)
    TextView nums;
    private String title;
    @BindView(R.id.sums)
    TextView sums;
    /**
     * The value last chosen on the wheel. setNums resets it to "1" each time the picker opens, so
     * confirming without scrolling gives 1.
     */
    private String select = "1";
    @BindView(R.id.rightTitle)
    TextView rightTitle;

    @Override
    public void initView() {
        initToolBar("添加标签");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the remaining-character count and the clear button; for example, "abc"
                // shows 5. When isNull reports the text empty, del is hidden and the count returns
                // to 8.
                if (!isNull(edit.getText().toString())) {
                    del.setVisibility(View.VISIBLE);
                    nums.setText(""+(8-edit.getText().toString().length()));
                } else {
                    del.setVisibility(View.GONE);
                    nums.setText("8");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        title = jumpParameter.getString("title");

        // setText fires the text watcher, so the counter and del match the filled-in title.
        edit.setText(title);
    }

    @Override
    public void setEvent() {

    }


    /**
     * An empty name shows 请输入分类 and keeps the screen open. Otherwise sums' current text is
     * returned as "nums", whatever it shows at that moment.
     */
    private void getData(){
        if (isNull(edit.getText().toString())) {
            toastCenter("请输入分类");
            return;
        }

        setResponse(new JumpParameter().put("text",edit.getText().toString()).put("nums",sums.getText().toString()));
        finish();
    }


    /**
     * del clears the name, which also resets the counter through the watcher. line opens the
     * quantity picker.
     */
    @OnClick({R.id.rightTitle, R.id.del,R.id.line})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rightTitle:
                getData();
                break;
            case R.id.del:
                edit.setText("");
                break;
            case R.id.line:
                setNums();
                break;
        }
    }

    private void setNums() {
        select = "1";
        List<String> list = new ArrayList<>();
        // The options are the strings "1" through "50", so wheel position 0 maps to "1".
        for (int i = 1; i <= 50; i++) {
            list.add(i+"");
        }

        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_addfacilities) {

            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab from its parent when it exists, leaving only the
                // bound layout.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) (dialog.getDialogImpl().imgTab.getParent())).removeView(dialog.getDialogImpl()
                        .imgTab);
                }

                OptionWheelLayout wheelOption = v.findViewById(R.id.wheel_option);
                wheelOption.setData(list);

                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Only submit copies select into sums. cancel closes the dialog and leaves sums
                // unchanged.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sums.setText(select);
                        dialog.dismiss();
                    }
                });

                wheelOption.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        // The position indexes into list, so for example position 9 stores "10".
                        select = list.get(position);
                    }
                });


            }
        }).setAllowInterceptTouch(false)
                .show();
    }
}
