/*
 * Declares the layout and status bar style of a store-information editing screen, along with the
 * sixteen views bound from it: an image, text views for name status, store name, sign, mobile and
 * weChat, and a set of RelativeLayout rows. All three lifecycle hooks are empty, so the screen
 * shows the layout as inflated, with no data loaded and no click handlers attached.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 编辑店铺信息
 */
@Layout(R.layout.activity_edit_store_info2)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class EditStoreInfoActivity2 extends BActivity {


    /**
     * Every bound field is filled by EditStoreInfoActivity2_ViewBinding; each id must exist in
     * activity_edit_store_info2 with a matching type, or binding throws.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.nameStatus)
    TextView nameStatus;
    @BindView(R.id.nameLine)
    RelativeLayout nameLine;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeNameLine)
    RelativeLayout storeNameLine;
    @BindView(R.id.storeIdCard)
    RelativeLayout storeIdCard;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.signLine)
    RelativeLayout signLine;
    @BindView(R.id.storeAddress)
    RelativeLayout storeAddress;
    @BindView(R.id.facilitiesLine)
    RelativeLayout facilitiesLine;
    @BindView(R.id.groupLine)
    RelativeLayout groupLine;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.mobileLine)
    RelativeLayout mobileLine;
    @BindView(R.id.weChat)
    TextView weChat;
    @BindView(R.id.weChatLine)
    RelativeLayout weChatLine;
    @BindView(R.id.noticeLine)
    RelativeLayout noticeLine;
    private StoreInfoEntity storeInfoEntity;

    /**
     * Left empty, so each view keeps the content set in the layout file.
     */
    @Override
    public void initView() {

    }

    /**
     * Ignores the jump parameters; nothing passed by the caller reaches the views.
     */
    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }
}
