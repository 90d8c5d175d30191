/*
 * Abstract base for the app's fragments built on BaseFragment. initViews binds ButterKnife views
 * to rootView and then calls the subclass's initView, while initDatas and setEvents delegate to
 * initData and setEvent, so subclasses supply only those three hooks. The class also provides
 * shared helpers: MMKV reads of the token and login flag, status-bar coloring, centered toasts,
 * Glide image loading, number parsing and formatting, permission-gated image downloads, and an
 * activity jump chosen by type code.
 */
package com.velrenia.sixmiaotutor.ui;

import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseFragment;
import com.velrenia.sixmiaotutor.manger.DownloadManager;
import com.velrenia.sixmiaotutor.ui.activity.SharePosterActivity;
import com.velrenia.sixmiaotutor.ui.activity.SourceActivity;
import com.velrenia.sixmiaotutor.ui.activity.StudyActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.util.List;

public abstract class BFragment extends BaseFragment {
    Unbinder unbinder;

    protected boolean mIsVisible;
    /**
     * These four strings are MMKV key names, not stored values; getToken and the login checks read
     * storage under them.
     */
    public String MMtoken="token";
    public String MMuserId="uid";
    public String MMlevel="level";
    public String MMlogin="login";

    /**
     *  防止重复快速点击
     * */
    public static final int MIN_CLICK_DELAY_TIME = 300;
    /**
     * Only stored and exposed here; no method in this class compares it with MIN_CLICK_DELAY_TIME.
     */
    public long lastClickTime = 0;

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }


    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    @Override
    public  void initViews(){
        // Binding must come before initView so that bound view fields are populated when the
        // subclass first touches them; unbinder keeps the binding handle.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void setEvents() {
        setEvent();
    }

    public String getToken(){
        return MMKVUtil.get().getString(MMtoken);
    }

    public boolean getLogin(){
        // Returns the same value as getLoginIndex, but also writes a log line when the flag is
        // false.
        if (!MMKVUtil.get().getBoolean(MMlogin)){
            Log.e("11111111111", "getLogin: "+MMKVUtil.get().getBoolean(MMlogin));
            return false;
        }else {
            return true;
        }
    }

    public boolean getLoginIndex(){
       return MMKVUtil.get().getBoolean(MMlogin);
    }


    public void setStatus(Activity activity, int id){
        Window window = activity.getWindow();
        // Android applies setStatusBarColor only when the translucent flag is cleared and the
        // system-bar-background flag is set. id must be a color resource.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(id));
    }

    public String getPoint(double a){
        // Rounds to two decimals using the default locale. For example, 3.14159 gives "3.14" and
        // 2.5 gives "2.50".
        return String.format("%.2f", a);
    }

    Toast toast;
    public void toastCenter(String s){
        // The field is overwritten on each call, so it holds only the most recent toast.
        toast=Toast.makeText(me,s,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }


    public void intoImg(String s,ImageView v){
        Glide.with(me).load(s).into(v);
    }


    public void intoCircleImg(String s,ImageView v){
        Glide.with(me).load(s)
                .circleCrop()
                .into(v);
    }

    public void intoRoundImg(String s,ImageView v,int i){
        // i is the corner radius in pixels applied by Glide's RoundedCorners transform.
        Glide.with(me).load(s).transform(new RoundedCorners(i)).into(v);
    }

    public double todouble(String s){
        return Double.parseDouble(s);
    }

    public Integer toInt(String s){
        // Throws NumberFormatException for text that is not an integer, for example "1.5".
        return Integer.parseInt(s);
    }

    public void dowmLoadImg(List<String> list){
        // Downloads start only when every requested permission is granted, with each URL handed to
        // DownloadManager in list order. A partial grant or a denial shows a toast and opens the
        // permission settings screen instead.
        XXPermissions.with(me).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    for (int i=0;i<list.size();i++){
                        DownloadManager.getInstance().download(list.get(i));
                    }
                } else {
                    toast( "被永久拒绝授权，请手动授予权限");
                    XXPermissions.startPermissionActivity(me, permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                toast( "被永久拒绝授权，请手动授予权限");
                XXPermissions.startPermissionActivity(me, permissions);
            }
        });
    }

    public void goActivity (int id,String type) {
        // Only id 11 is handled. Within it, type "7" opens StudyActivity, "8" opens
        // SharePosterActivity and "9" opens SourceActivity; any other type does nothing.
        if (id == 11) {
            switch (type) {
                case "7":
                    jump(StudyActivity.class);
                    break;
                case "8":
                    jump(SharePosterActivity.class);
                    break;
                case "9":
                    jump(SourceActivity.class);
                    break;
            }
        }
    }

}
