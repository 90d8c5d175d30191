/*
 * Loads poster image URLs with one request from setEvent and shows them in a banner with a circle
 * indicator. When save or one of the two share buttons is tapped, it acts on the poster currently
 * on screen. posters holds the last successful list and is the state shared between the callback
 * and currentPoster. Until the list arrives, or when it is empty, every button only shows a toast.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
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
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ShareBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 分享海报：info.share 返回的海报图片地址逐张显示，当前这张可保存到相册或分享到微信好友、朋友圈。
 */
@Layout(R.layout.activity_share_poster)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SharePosterActivity extends BActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.weChat)
    TextView weChat;
    @BindView(R.id.circle)
    TextView circle;

    private List<String> posters;

    @Override
    public void initView() {
        initToolBar("分享海报");
        // Ties the banner to this activity's lifecycle events.
        banner.addBannerLifecycleObserver(this);
        // Turns off automatic paging, so the poster on screen changes only when the user swipes.
        banner.isAutoLoop(false);
        banner.setIndicator(new CircleIndicator(me));
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<List<String>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHAREPOSTER)
                .execute(new JsonCallback<JddResponse<List<String>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<String>>> response) {
                        // A true status with null data also goes to the else branch and shows msg.
                        if (response.body().status && response.body().data != null) {
                            posters = response.body().data;
                            banner.setAdapter(new ShareBannerAdapter(posters, me));
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    //当前显示的海报地址，没有海报时为null
    private String currentPoster() {
        if (posters == null || posters.isEmpty()) {
            return null;
        }
        // getRealPosition maps the banner's current item back to a list index. With infinite loop
        // on, the banner keeps an extra page at each end, so with 3 posters raw item 1 is index 0
        // and raw item 0 is index 2. With it off, the item is the index.
        int position = BannerUtils.getRealPosition(banner.isInfiniteLoop(), banner.getCurrentItem(), posters.size());
        // Any index outside the list falls back to the first poster.
        if (position < 0 || position >= posters.size()) {
            position = 0;
        }
        return posters.get(position);
    }

    @OnClick({R.id.save, R.id.weChat, R.id.circle})
    public void onClick(View view) {
        // The poster is looked up at tap time, so any swipe since loading is taken into account.
        String url = currentPoster();
        if (url == null) {
            toastCenter("暂无海报");
            return;
        }
        switch (view.getId()) {
            case R.id.save:
                dowmLoadImg(url);
                break;
            case R.id.weChat:
                //分享的图片固定保存为share.jpg，type 0 微信好友
                dowmLoadImg(url, "share.jpg", 0);
                break;
            case R.id.circle:
                //type 1 朋友圈
                dowmLoadImg(url, "share.jpg", 1);
                break;
        }
    }
}
