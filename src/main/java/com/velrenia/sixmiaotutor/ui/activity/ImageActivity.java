/*
 * Shows a swipeable gallery of images from a list of strings, with a "n/total" counter, a close
 * button and a download button for the page on screen. initData reads the list and the start
 * position from the jump parameters. It then builds a ViewPager whose pages are ImageViews filled
 * by Glide, and keeps mPositon in step with the selected page so the download acts on the image
 * being shown. The activity is registered on the default EventBus from initView until onDestroy,
 * and during that time update() scans each finished download into the media store.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.manger.DownloadInfo;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_image)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ImageActivity extends BActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nums)
    TextView nums;
    /**
     * Replaced by the caller's "list" parameter in initData; the adapter, the counter and the
     * download button all index into it, so its size bounds mPositon.
     */
    List<String> list = new ArrayList<>();
    /**
     * Index of the page on screen: seeded from the "position" parameter and updated in
     * onPageSelected, then read by the download button to pick the entry to fetch.
     */
    private int mPositon;

    @Override
    public void initView() {

        // Pairs with the unregister in onDestroy; without it update() would receive no
        // DownloadInfo events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void setEvent() {
        
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Unchecked cast: the caller must put a List<String> under "list", and each element is
        // handed to Glide as an image source.
        list = (List<String>) parameter.get("list");
        mPositon = parameter.getInt("position");

        float d = getResources().getDisplayMetrics().density; // 获取分辨率
        // The page gap is 15 dp converted to pixels, e.g. 15 × density 3.0 = 45 px between
        // neighbouring pages.
        viewpager.setPageMargin((int) (15 * d));
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView per page is also returned as the page key, which
                // isViewFromObject matches by identity.
                ImageView imageView = new ImageView(me);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                });
                Glide.with(me)
                        .load(list.get(position)) //设置加载的网络图片
                        .into(imageView);
                // The page must be attached here; destroyItem later removes this same object from
                // the container.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });
        // Set before the listener is added, so moving to the start page does not go through
        // onPageSelected; the counter for it is written at the end of initData.
        viewpager.setCurrentItem(mPositon);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPositon = i;

                // Pages are 0-based and the counter is 1-based; i + 1 is summed as ints before
                // concatenation, so index 2 of 5 shows "3/5".
                nums.setText(i + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Counter for the starting page, e.g. position 0 in a 4-image list shows "1/4".
        nums.setText(mPositon+1 + "/" + list.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no further DownloadInfo events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    // Called on the UI thread when a download reports its status; finished files are added to the media library
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        // Only the "over" status acts and every other status is ignored; with the literal first, a
        // null status just compares false.
        if ("over".equals(downloadInfo.getDownloadStatus())) {
            // The path joins a fixed directory with the reported file name, so it has to match
            // where the downloaded file was written.
            String path = "/sdcard/sixmiaotutor/" + downloadInfo.getFileName();
            File file = new File(path);
            String[] paths = new String[]{
                    file.getAbsolutePath()
            };
            // No MIME types and no completion callback are given; the scan runs in the background
            // while the toast shows at once.
            MediaScannerConnection.scanFile(me, paths, null, null);

            toast("下载完成");
        }
    }
    @OnClick({R.id.close, R.id.download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.download:
                // When the permission is already granted, the current entry goes straight to
                // dowmLoadSource; otherwise a dialog explains first, and its OK button makes the
                // same call.
                if (XXPermissions.isGranted(me, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    dowmLoadSource(list.get(mPositon));
                } else {
                    MessageDialog.show("提示", "将要获取您的储存权限下载图片", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            dowmLoadSource(list.get(mPositon));
                            // Returning false lets the dialog dismiss after OK.
                            return false;
                        }
                    });

                }
                break;
        }
    }
}
