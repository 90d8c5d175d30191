/*
 * Abstract base for the app's activities. It hands BaseActivity's setup hooks to three abstract
 * methods and gives subclasses shared helpers: permission-gated location lookup, image download
 * and WeChat sharing, photo capture or pick with optional crop, then compress and upload, and a
 * carrier one-tap login that ends in a server login stored in MMKV. Across callbacks it shares
 * `type` (crop or not), `listener` (receives the upload result), `mobileStr` (number passed from
 * lookup to login) and `locationClientSingle` (released in onDestroy). Call setImgListener before
 * any upload starts, because uploadImg calls the listener without a null check.
 */
package com.velrenia.sixmiaotutor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.allen.library.shape.ShapeButton;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.yalantis.ucrop.UCrop;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LoginEntity;
import com.velrenia.sixmiaotutor.entity.UploadImgEntity;
import com.velrenia.sixmiaotutor.manger.DownloadManager;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.onkeylogin.PhoneNumberNetForTencent;
import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginNoPurviewActivity;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.BitmapUtils;
import com.velrenia.sixmiaotutor.util.GlideEngine;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses supply initView, initData and setEvent and call the helpers below. The session keys,
 * confirm dialog, upload listener and location client live per activity instance.
 */
public abstract class BActivity extends BaseActivity {
    /**
     * MMKV key names. login() writes under these keys, and getToken and getLogin read them back,
     * so renaming one here changes where every value in this class is stored and looked up.
     */
    public    String MMtoken="token";
    public   String MMuserId="uid";
    public   String MMlevel="level";
    public   String MMlogin="login";
    public   String MMmobile="mobile";
    /**
     * Callback for uploadImg, given the uploaded image's url and its image_id as returned in the
     * server response data.
     */
    public interface getImgurl {
        public void geturl(String url,String image_id);
    }

    /**
     * Stored next to lastClickTime. This class only reads and writes lastClickTime through the
     * accessors below and never compares it with this value itself.
     */
    public static final int MIN_CLICK_DELAY_TIME = 300;//快速点击的间隔
    private static final int SDK_PAY_FLAG = 1;
    private long lastClickTime = 0;
    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    /**
     * Asks for fine location. On a full grant it starts one single-shot AMap fix whose result goes
     * to locationSingleListener, which writes it into MMKV. Repeated calls replace the previous
     * client instead of adding another.
     */
    public  void getLocationPermission(){
        XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant stops here with a toast, so no location client is
                        // created or started.
                        if (!all) {
                            toast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // AMap's privacy consent and display flags are set before the client is
                        // built, because the AMapLocationClient constructor checks them and throws
                        // otherwise. Its checked exception is rethrown below as a
                        // RuntimeException.
                        AMapLocationClient.updatePrivacyAgree(me, true);
                        AMapLocationClient.updatePrivacyShow(me, true, true);

                        try {
                            // Destroys the client from an earlier call so that only one
                            // listener-bearing client is alive at a time.
                            if (locationClientSingle != null) {
                                locationClientSingle.onDestroy();
                            }
                            locationClientSingle = new AMapLocationClient(getApplicationContext());
                            locationClientSingle.setLocationListener(locationSingleListener);
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            // Cache off plus once-only location asks for a single fresh fix, after
                            // which the client stops on its own.
                            option.setLocationCacheEnable(false);
                            option.setOnceLocation(true);
                            locationClientSingle.setLocationOption(option);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // Runs outside the try block. The fix comes back asynchronously through
                        // locationSingleListener, not as a return value.
                        locationClientSingle.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // `never` means the permission can no longer be requested in-app, so the
                        // user is sent to the system permission page instead.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和日历权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me, permissions);
                        } else {
                            toast("获取录音和日历权限失败");
                        }
                    }
                });


    }
    public abstract void initView();

    public abstract void initData(JumpParameter jumpParameter);

    public abstract void setEvent();

    /**
     * ButterKnife binds before initView so the subclass's annotated views are already filled in
     * when it runs. The confirm dialog is created here, so getImgPermission works only after
     * initViews has run.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initView();
        confirmmDialog=  new ConfirmmDialog(me);
        confirmmDialog.setData("将要获取您的摄像头和储存权限获取图片");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isok) {
                // On confirm it opens the photo menu with the `type` that getImgPermission stored
                // before showing this dialog. Cancel does nothing.
                if(isok){
                    getPhotoMenu(type);

                }
            }
        });

    }

    /**
     * Holds the last toast created by toastCenter.
     */
    Toast toast;

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initData(jumpParameter);
    }

    @Override
    public void setEvents() {
        setEvent();
    }

    private ConfirmmDialog confirmmDialog;
    /**
     * Created during field initialisation, so it is bound to the thread building the activity, the
     * main thread. The share listener posts here instead of toasting inside its own callbacks.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Only SHARE messages are handled. The text in msg.obj is shown as a toast and any
            // other `what` is ignored.
            if(msg.what == SHARE){
                toast( msg.obj);
            }
        }
    };

    /**
     * Turns each share outcome into a SHARE message whose obj is the text to toast: success,
     * cancel, or failure with details.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = SHARE;
                message.obj = "分享成功";
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = SHARE;
                // Failure text is the throwable's message, or empty when it is null, then "---"
                // and the error code. For example, a null throwable with code 7 gives "分享失败:---7".
                message.obj = "分享失败:" + (throwable != null ? throwable.getMessage() : "") + "---" + i1;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = SHARE;
                message.obj = "分享取消";
                mHandler.sendMessage(message);
            }
        }
    };
    /**
     * Message tag shared by mPlatActionListener and mHandler. Both sides must use the same value.
     */
    private static final int SHARE = 4;
    /**
     * Downloads imgUrl into /sdcard/sixmiao/ under flieName, then shares the saved file as an
     * image. type 1 goes to WeChat Moments and any other value to a WeChat chat. If storage
     * permission is not fully granted, nothing happens and the user is not told.
     */
    public void dowmLoadImg(String imgUrl,String flieName,int type){
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 保存
                            OkGo.<File>get(imgUrl)
                                    .execute(new FileCallback("/sdcard/sixmiao/", flieName) {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            ShareParams shareParams = new ShareParams();
                                            shareParams.setShareType(Platform.SHARE_IMAGE);
                                            shareParams.setText("title");
                                            // Shares the local file path returned by the download,
                                            // not the remote URL.
                                            shareParams.setImagePath(response.body().getAbsolutePath());

                                            if(type==1){
                                                JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                            }else {
                                                JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);

                                            }

                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                        }
                                    });

                        }
                    }
                });

    }
    /**
     * Save-only variant. The file name is the current epoch milliseconds plus "sixmiao.jpg", so a
     * clock value of 1234 gives "1234sixmiao.jpg", and separate saves do not overwrite each other
     * unless made in the same millisecond.
     */
    public void dowmLoadImg(String imgUrl){
        String flieName=System.currentTimeMillis()+"sixmiao.jpg";
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 保存
                            OkGo.<File>get(imgUrl)
                                    .execute(new FileCallback("/sdcard/sixmiao/", flieName) {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            toast("保存成功");
                                            String[] paths = new String[]{
                                                    response.body().getAbsolutePath()
                                            };
                                            // Asks the media scanner to index the new file so it
                                            // appears in gallery apps without waiting for a full
                                            // rescan.
                                            MediaScannerConnection.scanFile(BActivity.this.me, paths, null, null);
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                        }
                                    });

                        }
                    }
                });

    }
   /**
    * Formats to two decimals with rounding, so 3.14159 gives "3.14" and 2.5 gives "2.50".
    * String.format uses the default locale here, so the decimal separator follows the device
    * language.
    */
   public String getPoint(double a){
       return String.format("%.2f", a);
    }
    /**
     * Resolves the string resource id and hands the text to the String overload.
     */
    protected void initToolBar(int titles) {
        String title = getString(titles);
        initToolBar(title);
    }

    /**
     * The current layout must contain views with ids toolbar, title and back. findViewById returns
     * null for a missing one, and the cast or call that follows would then throw. The built-in
     * home-up arrow and custom view are turned off so only the layout's own title and back views
     * show, and back calls onBack().
     */
    protected void initToolBar(String title) {
        setSupportActionBar((Toolbar) findViewById(com.velrenia.sixmiaotutor.R.id.toolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);

        ((TextView) findViewById(com.velrenia.sixmiaotutor.R.id.title)).setText(title);
        findViewById(com.velrenia.sixmiaotutor.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

    }
    /**
     * Long-duration toast centred on screen. Each call replaces the reference in the `toast`
     * field.
     */
    public void toastCenter(String str) {
        toast=Toast.makeText(me, str, Toast.LENGTH_LONG);
        //设置toast在屏幕上显示的位置，参数 x 和 y 相对于 gravity 属性提供的位置的偏移量
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public double todouble(String a){
        return Double.parseDouble(a);
    }
    public Integer toInt(String a){
        return Integer.parseInt(a);
    }

    /**
     * Disables the button and starts a 60 s countdown with 1 s ticks. Each tick greys the button
     * and shows the whole seconds left, so 45300 ms remaining gives 45300/1000 = 45, shown as
     * "(45秒后重新发送)". When it finishes, the button is re-enabled, recoloured and relabelled for
     * resending.
     */
    public void times(ShapeButton codeButton) {
        codeButton.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(com.velrenia.sixmiaotutor.R.color.colorCCC))
                        .into(codeButton);
                codeButton.setSelected(false);
                codeButton.setText("(" + millisUntilFinished / 1000 + "秒后重新发送)");
            }

            @Override
            public void onFinish() {
                codeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(com.velrenia.sixmiaotutor.R.color.colorPrimary))
                        .into(codeButton);
                codeButton.setEnabled(true);
                codeButton.setSelected(true);
                codeButton.setText("重新发送");
            }
        }.start();
    }
    /**
     * Returns the token login() saved under the MMtoken key.
     */
    public String getToken(){
        return MMKVUtil.get().getString(MMtoken);
    }
    /**
     * True only when login() has stored true under the MMlogin key.
     */
    public boolean getLogin(){

       boolean islogin= MMKVUtil.get().getBoolean(MMlogin);
       if(islogin){
           return true;
       }else {
           return false;
       }
    }
    /**
     * Sets enabled state and fill colour together: primary colour when enabled, grey when
     * disabled.
     */
    public void setBtnStatus(ShapeButton shapeButton, boolean isok) {
        shapeButton.setEnabled(isok);

        if (isok) {

            shapeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.colorPrimary))
                    .into(shapeButton);
        } else {
            shapeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.colorCCC))
                    .into(shapeButton);
        }
    }
    /**
     * Changes only text and fill colours, white on primary or dark text on the alternate fill.
     * Unlike setBtnStatus, it leaves the enabled state untouched.
     */
    public void setBtnStatusColor(ShapeButton shapeButton, boolean isok) {
        if (isok) {
            shapeButton.setTextColor(getColorS(com.velrenia.sixmiaotutor.R.color.white));
            shapeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(com.velrenia.sixmiaotutor.R.color.colorPrimary))
                    .into(shapeButton);
        } else {
            shapeButton.setTextColor(getColorS(com.velrenia.sixmiaotutor.R.color.color333));

            shapeButton.getShapeBuilder().setShapeSolidColor(getResources().getColor(com.velrenia.sixmiaotutor.R.color.colorf567))
                    .into(shapeButton);
        }
    }
    /**
     * Inflated with no parent, so the root's layout params take effect only once the caller adds
     * the view to a container.
     */
    public View getFootAddView(){
        View view=  LayoutInflater.from(me).inflate(R.layout.foot_addtexlabel,
                null, false);

        return view;
    }
    /**
     * 判断底部导航栏是否显示
     */
    public boolean isNavigationBarShow() {
        // Compares the full physical display height with the height available to the app and
        // treats any difference as a navigation bar. For example, real 2400 against usable 2280
        // gives true. A difference only in width, such as a bar at the side, gives false.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y;
    }


    /**
     * 获取底部导航栏高度
     */
    public int getNavigationBarHeight() {
        // Returns 0 when isNavigationBarShow says no bar is shown. Otherwise it reads the platform
        // dimension navigation_bar_height in pixels.
        if (!isNavigationBarShow())
            return 0;
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 返回底部导航栏高度
     */
    public int getSceenHeight() {
        // Returns the navigation bar height, the same value as getNavigationBarHeight.
        return getNavigationBarHeight();
    }

    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's children.
     */
    private final String NAVIGATION = "navigationBarBackground";

    /**
     * 判断底部导航栏是否存在
     */
    public boolean isNavigationBarExist(Activity activity) {

        // Looks through the direct children of the window's decor view for one whose id resource
        // is named navigationBarBackground, and returns true as soon as one matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {

                vp.getChildAt(i).getContext().getPackageName();
                // Children with id -1 (no id) are skipped first, because getResourceEntryName
                // cannot resolve that id and would throw.
                if (vp.getChildAt(i).getId() != -1
                        && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Glide is bound to `me`, so loads follow this activity's lifecycle. This overload loads from
     * a URL string and the next one from a resource id.
     */
    public void intoImg(String url, ImageView imageView){
        Glide.with(me).load(url)
                .into(imageView);
    }
    public void intoImg(int url, ImageView imageView){
        Glide.with(me).load(url)
                .into(imageView);
    }
    /**
     * Same load, but cropped to a circle before display.
     */
    public void intoCircleImg(String url, ImageView imageView){
        Glide.with(me).load(url).circleCrop()
                .into(imageView);
    }


    /**
     * Rounds the corners with a radius of `radii` pixels.
     */
    public void intoRoundImg(String url, ImageView imageView,int radii){
        Glide.with(me).load(url).transform(new RoundedCorners(radii))
                .into(imageView);
    }
    /**
     * Same parsing as toInt: it throws on non-numeric text.
     */
    public Integer getInt(String a){
        return  Integer.parseInt(a);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, for example "tel:123", so no
     * call-phone permission is needed. The user still has to place the call.
     */
    public void call(final String tel){
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);

    }

    /**
     * Receives each successful upload's url and image_id. Set it through setImgListener before
     * starting a photo flow.
     */
    private getImgurl listener;
    public void setImgListener(getImgurl getImgurl) {
        listener=getImgurl;

    }

    /**
     * Posts the file as multipart field upfile with method info.upload. On success it passes the
     * returned url and image_id straight to `listener`.
     */
    public void uploadImg(File file) {
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.upload")
                .params("upfile", file)

                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {

                            listener.geturl(response.body().data.getUrl(),response.body().data.getImage_id());

                    }

                });
    }
    //压缩
    public void   compressPhoto(File file){
        // Compresses with BitmapUtils and uploads the compressed file it returns, so every photo
        // path in this class ends in uploadImg.
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {
                uploadImg(file);
            }
        });
    }
    /**
     * Requests storage and camera together. Only when both are granted does it show a bottom sheet
     * with camera, album and cancel entries. Camera and album both use request code 101, which
     * onActivityResult handles.
     */
    public void getPhotoMenu(int i){
        XXPermissions.with(me).permission(Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if(all){
                    BottomDialog dialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_bottommenu) {
                        @Override
                        public void onBind(BottomDialog dialog, View v) {
                            // Removes the dialog implementation's imgTab view from its parent so
                            // it does not appear above the custom menu layout.
                            if ( dialog.getDialogImpl().imgTab != null) {
                                ((ViewGroup)  dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                            }
                            TextView paizhao = v.findViewById(R.id.text1);
                            TextView xiangce = v.findViewById(R.id.text2);
                            TextView quxiao = v.findViewById(R.id.text3);

                            paizhao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The camera capture needs a FileProvider authority for its
                                    // output file. This string has to match a provider the app
                                    // declares.
                                    EasyPhotos.createCamera(me,true)
                                            .setFileProviderAuthority("com.velrenia.sixmiaotutor.JSharefileprovider")
                                            .start(101);
                                    dialog.dismiss();
                                }
                            });
                            xiangce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Picker without the puzzle and clean menus, returning through
                                    // code 101 like the camera.
                                    EasyPhotos.createAlbum(me,false,false, GlideEngine.getInstance())  //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(101);
                                    dialog.dismiss();
                                }
                            });
                            quxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setAllowInterceptTouch(false);
                    // Shown only inside the full-grant branch. With a partial grant the menu never
                    // appears.
                    dialog.show();
                }

            }
        });

    }
    /**
     * Set by getImgPermission. 0 sends the picked photo straight to compression, and any other
     * value sends it through a square crop first.
     */
    private int type;
    /**
     * Ignores results that are not RESULT_OK. Code 101 (camera or album) either compresses the
     * first photo or crops it, depending on `type`. The crop result comes back under
     * UCrop.REQUEST_CROP and is compressed, and code 201 does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> extra = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                if(type==0){
                    // The direct path builds a File from the photo's path, while the crop path
                    // below takes its content uri.
                    compressPhoto(new File(extra.get(0).path));
                }else {
                    cropImage(extra.get(0).uri);
                }

            } else if (requestCode == 201) {

            }else if (requestCode == UCrop.REQUEST_CROP) {//裁剪
                // The crop output is the cache file set in cropImage, which is then compressed and
                // uploaded.
                compressPhoto(new File(UCrop.getOutput(data).getPath()));
            }
        }
    }

    /**
     * Stores `type` first so both routes use it: with camera and storage already granted, the menu
     * opens at once. Otherwise the explanation dialog shows, and its confirm button calls
     * getPhotoMenu, which makes the actual permission request.
     */
    public void getImgPermission(int i){
        type=i;
        if (  XXPermissions.isGranted(me, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {//判断是否获取多个权限
            getPhotoMenu(i);
        }else {
            confirmmDialog.show();
        }




    }

    public   void cropImage(Uri uri){


        // Square crop capped at 1000×1000, written to tempCropImage.png in the cache directory,
        // which each crop overwrites. The result arrives in onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile( new File( this.getCacheDir(), "tempCropImage.png")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000).start(me);
    }

    Uri cropImageUri;

    /**
     * Wraps body HTML in a page with a device-width viewport and CSS that limits images and videos
     * to the page width and removes paragraph margins. When isNull reports the body empty, a
     * placeholder paragraph meaning "no content yet" is used instead.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto; display:block;} video{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head>";
        return "<html>" + head + "<body>" + (isNull(bodyHTML) ?  "<P>暂无内容</p>"   :bodyHTML) + "</body></html>";
    }

    /**
     * Runs RichAuth's pre-login ahead of getLoginToken. Failures are only logged, and
     * getLoginToken calls this again after a token failure.
     */
    public  void preLogin()
    {
        RichAuth.getInstance().preLogin(me, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess()
            {

            new Thread() {
                    @Override
                    public void run() {
                        super.run();

                    }
                }.start();

            }

            @Override
            public void onPreLoginFailure(String message)
            {
                RichLogUtil.e("预登录失败:" + message);
            }
        });
    }

    /**
     * Builds the one-tap authorization page config and starts RichAuth login. A token on success
     * goes to getPhoneNumberFromTencent, which resolves the number and then calls login(), so the
     * chain ends with the session saved in MMKV.
     */
    public void    getLoginToken(){

    UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
		// 自定义授权页面，如需自定义建议使用正竖屏两套布局来展示。
		builder.setAuthContentView(getContentView(this,R.layout.oauth_root_view2));
		//设置statusBar颜色和模式
		  builder.setStatusBar(Color.TRANSPARENT, true);
		builder.setFitsSystemWindows(true);


		//手机号字体颜色
		builder.setNumberColor(0xff333333);
		//手机号字体大小
		builder.setNumberSize(25,true);
		//手机号X轴偏移(负数向左偏移，正数向右偏移)
		builder.setNumberOffsetX(0);
		//手机号Y轴偏移
		builder.setNumFieldOffsetY(241);
		//授权页登录按钮文字背景(建议使用自定义selector)
		builder.setLoginBtnBg(R.drawable.selector_button_cucc);
		//授权页登录按钮的文本
		builder.setLoginBtnText("本机号码一键登录");
		//授权页登录按钮的文本大小
		builder.setLoginBtnTextSize(15);
		//授权页按钮文本加粗
		builder.setLoginBtnTextBold(false);
		//授权页登录按钮的宽度
		builder.setLoginBtnWidth(350);
		//授权页登录按钮的高度
		builder.setLoginBtnHight(42);
		//授权页登录按钮文本颜色
		builder.setLoginBtnTextColor(Color.WHITE);
		//授权页登录按钮的Y轴偏移
		builder.setLogBtnOffsetY(313);
		//授权页登录按钮的左侧边距(相对父布局左侧)
		builder.setLogBtnMarginLeft(30);
		//授权页登录按钮的右侧边距(相对父布局右侧)
		builder.setLogBtnMarginRight(30);

		// The second agreement links to the agreement URL with "4" appended and is listed in the
		// privacy text after the carrier terms.
		builder.setSecondProtocol("用户协议", HttpUrls.AGREEURL + "4");
		builder.setPrivacyContentText("阅读并同意$$运营商条款$$、用户协议");
		builder.setPrivacyBookSymbol(true);
		//授权页隐私栏文本颜色
		builder.setPrivacyColor(0xfffe707e, 0xff999999);
		//授权页隐私栏Y轴偏移
		builder.setPrivacyOffsetY(30);
		builder.setPrivacyOffsetY_B(65);
		//授权页隐私栏左侧边距
		builder.setPrivacyMarginLeft(20);
		//授权页隐私栏右侧边距
		builder.setPrivacyMarginRight(30);
		//授权页隐私栏协议部分文本大小
		builder.setPrivacyTextSize(12);
		//授权页隐私栏基础文本底色
		builder.setClauseBaseColor(0xff999999);
		//授权页隐私栏协议文本颜色
		builder.setClauseColor(0xfffe707e);
		//设置条款是否居中显示
		builder.setIsGravityCenter(false);
		//设置隐私栏勾选框的位置
		builder.setCheckBoxLocation(0);
		//授权页隐私栏的checkbox图片的宽(dp)
		builder.setCheckBoxImageWidth(16);
		//授权页隐私栏的checkbox图片的高(dp)
		builder.setCheckBoxImageheight(16);
		//设置导航栏背景颜色
		builder.setPrivacyNavBgColor(0xff0000ff);
		//设置导航栏标题的颜色
		builder.setPrivacyNavTextColor(Color.WHITE);
		//设置导航栏标题文字的大小
		builder.setPrivacyNavTextSize(15);
		//授权页进入动画
		builder.setAuthPageActIn("in_activity","out_activity");
		//授权页退出动画
		builder.setAuthPageActOut("in_activity","out_activity");
		//授权页面是否自动关闭页面
		builder.setAutoClosAuthPage(true);
		//授权页面语言
		builder.setAppLanguageType(0);

		// The finished config is passed as the last argument of login below.
		UIConfigBuild model = builder.build();

		RichAuth.getInstance().login(this,new TokenCallback(){
            @Override
            public void onTokenSuccessResult(String token, String handleCode) {
                RichLogUtil.e("onTokenSuccessResult");
                // The one-time token and handle code are exchanged for the phone number, which
                // then drives the server login.
                getPhoneNumberFromTencent(token,handleCode);
            }

            @Override
            public void onTokenFailureResult(String errorInfo) {
                RichLogUtil.e("onTokenFailureResult"+errorInfo);
                // On token failure, pre-login is run again so a new attempt can start, and the
                // error is shown as a toast.
                preLogin();
                Toast.makeText(me, "获取失败:"+errorInfo, Toast.LENGTH_SHORT).show();
                preLogin();
            }

            @Override
            public void onOtherLoginWayResult() {
                RichLogUtil.e("使用其他方式登录回调");

            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                // Shows a centred prompt to read and accept the agreements before logging in.
                toastCenter("请阅读并同意协议");
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickComplete");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {

                RichLogUtil.e("onLoginClickStart");
            }
            @Override
            public void onCheckboxCheckedChange(boolean b) {
                // Passes the resource entry name of the login button selector to RichAuth whenever
                // the agreement checkbox changes state.
                String loginBtn ="";
                if(b) {
                    loginBtn =getResources().getResourceEntryName(R.drawable.selector_button_cucc);
                } else {
                    loginBtn =getResources().getResourceEntryName(R.drawable.selector_button_cucc);
                }
                RichAuth.getInstance().setLoginBtn(loginBtn);
            }

        },model);
	}
    /**
     * Inflates the authorization layout using a RelativeLayout only to get proper layout params,
     * with attach set to false, and returns the inflated root without that wrapper. Its views are
     * wired to RichAuth: back closes the page and this activity, other-way closes only the page,
     * and a label names the carrier.
     */
    private View getContentView(Context context, int resId)
    {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        @SuppressLint("InflateParams")
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(resId, layout, false);
        //授权页控制导航栏的返回按钮
        ImageView ivBack = rootView.findViewById(R.id.cmcc_ouath_navi_return);
        // Closes the authorization page and also finishes this activity, so the user leaves the
        // login screen entirely.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override    public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                finish();

            }
        });
        TextView textView = rootView.findViewById(R.id.cmcc_ouath_state_text);
        String net =RichAuth.getInstance().getOperatorType(BActivity.this);
        // Operator type "1", "2" or "3" selects the matching carrier notice. Any other value
        // leaves the layout's own text.
        switch (net) {
            case "1":
                textView.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                textView.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                textView.setText("手机认证服务由中国电信提供");
                break;
            default:
                break;
        }
        //切换其他方式布局中添加登录方式切换按钮
        rootView.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Closes only the authorization page and keeps this activity open so another login
                // method can be used.
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        return  rootView;
    }

    //腾讯云获取手机号
    private String mobileStr;
    /**
     * Asks PhoneNumberNetForTencent to turn the carrier token into a phone number. On success it
     * stores the number in mobileStr and calls login() on the main thread, so login always sends
     * the number just received. Failure shows a toast.
     */
    private void getPhoneNumberFromTencent(String token, String handleCode) {
        PhoneNumberNetForTencent tencent = new PhoneNumberNetForTencent(this);
        tencent.setOnPhoneNumberListener(new PhoneNumberNetForTencent.OnPhoneNumberListener() {
            @Override
            public void onPhoneNumberSuccess(String phoneNumber) {


                // Moves to the main thread before writing mobileStr and starting the login
                // request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mobileStr=phoneNumber;

                        login();
                    }
                });

            }

            @Override
            public void onPhoneNumberFailure(String errorInfo) {
                Toast.makeText(me, "获取号码失败:"+errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
        tencent.getPhoneNumber(token,handleCode);
    }
    /**
     * Posts method info.login with mobileStr and type 1. When status is true it saves the token,
     * login flag, tutor_id (under the level key) and mobile in MMKV, then opens a page based on
     * tutor_id. A false status shows the server's msg centred on screen.
     */
    private void login(){
        OkGo.<JddResponse<LoginEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.login")
                .params("mobile", mobileStr)
                .params("type", 1)
                .execute(new JsonCallback<JddResponse<LoginEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                        Log.e("888888", "onSuccess: 8888888");
                        if(response.body().status) {
                            MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                            MMKVUtil.get().putBoolean(MMlogin, true);
                            // The level key holds tutor_id, the same value that picks the next
                            // page below.
                            MMKVUtil.get().putInt(MMlevel, response.body().data.getTutor_id());
                            MMKVUtil.get().putString(MMmobile, mobileStr);
                            //tutor_id为0时进入无权限页面
                            if(response.body().data.getTutor_id()==0){
                                // A tutor_id of 0 opens the no-permission page and passes the
                                // mobile number along. Any other value opens the main page.
                                jump(LoginNoPurviewActivity.class, new JumpParameter()
                                        .put("mobile", mobileStr));

                            }else {
                                jump(MainActivity.class);
                            }
                            // Closes the code-login screen after jumping, so Back does not return
                            // to a login form once signed in.
                            AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                        }else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }
    //下载资源
    public void dowmLoadSource(String url){
        // Requests storage permission. On a full grant it hands the URL to DownloadManager.
        // Otherwise it opens the system permission page with the requested permissions and shows a
        // failure toast.
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 保存
                            DownloadManager.getInstance().download(url);


                        } else {
                            // 跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(BActivity.this.me, permissions);
                            toast("获取权限失败");

                        }
                    }
                });

    }
    //价格文本：末两位使用较小字号
    public void setPriceText(TextView textView,String price) {
        // Everything except the last two characters is drawn at 24 dp and the last two at 14 dp.
        // For "199.00" (length 6), indices 0–4 "199." are large and 4–6 "00" small. The price
        // needs at least two characters, because a shorter string gives a negative span start and
        // setSpan throws.
        SpannableString spannableString = new SpannableString(price);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan2, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour is fixed here regardless of what the layout sets.
        textView.setTextColor(Color.parseColor("#FFF6432D"));
        textView.setText(spannableString);

    }
    /**
     * The single-shot client from getLocationPermission. It is replaced on each request and
     * destroyed in onDestroy.
     */
    AMapLocationClient locationClientSingle;
    /**
     * Ignores any fix whose error code is not success. A good fix stores latitude, longitude and
     * city in MMKV as strings, for example latitude 31.2 becomes "31.2".
     */
    AMapLocationListener locationSingleListener =  new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }

            MMKVUtil.get().putString("lat",aMapLocation.getLatitude()+"");
            MMKVUtil.get().putString("lng",aMapLocation.getLongitude()+"");
            MMKVUtil.get().putString("city",aMapLocation.getCity());

        }
    };

    /**
     * Destroys the location client before super.onDestroy and clears the field so no released
     * client is used or destroyed twice.
     */
    @Override
    protected void onDestroy() {
        if (locationClientSingle != null) {
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        super.onDestroy();
    }


}
