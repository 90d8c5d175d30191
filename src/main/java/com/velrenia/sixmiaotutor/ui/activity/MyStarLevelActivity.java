/*
 * Shows a tutor's star-level progress for one month and one city by fetching stats from the server
 * and filling the circle, progress bars, labels and certificate list from the response. initData
 * reads the city id and name passed in. setEvent seeds the month with the current year-month and
 * starts two independent requests, one for the stats and one for the selectable city list. The
 * fields date, areaId and cityStr hold the current query. The city and month bottom dialogs
 * rewrite them and call getData again, so each confirmed change reloads the whole screen.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.Province;
import com.velrenia.sixmiaotutor.entity.TutorStarEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.TutorCertificateAdapter;
import com.velrenia.sixmiaotutor.ui.view.CircleBarView;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotations give the content layout, a dark status-bar theme and a navigation bar color with
 * r, g and b all 255, which is white.
 */
@Layout(R.layout.activity_my_star_level)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
public class MyStarLevelActivity extends BActivity {


    @BindView(R.id.circleView)
    CircleBarView circleView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.cityLine)
    ShapeConstraintLayout cityLine;
    @BindView(R.id.month)
    ShapeTextView month;
    @BindView(R.id.monthLine)
    ShapeConstraintLayout monthLine;
    @BindView(R.id.starBar)
    SimpleRatingBar starBar;
    @BindView(R.id.benyue)
    TextView benyue;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.benyueSale)
    TextView benyueSale;
    @BindView(R.id.fuwuText)
    TextView fuwuText;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.benyueShouyiText)
    TextView benyueShouyiText;
    @BindView(R.id.benyueshouyi)
    TextView benyueshouyi;
    @BindView(R.id.levelUpText)
    TextView levelUpText;
    @BindView(R.id.fuwuBiliText)
    TextView fuwuBiliText;
    @BindView(R.id.fuwuBiliText2)
    TextView fuwuBiliText2;
    @BindView(R.id.saleNums)
    TextView saleNums;
    @BindView(R.id.saleNow)
    TextView saleNow;
    @BindView(R.id.saleDabiao)
    TextView saleDabiao;
    @BindView(R.id.saleDabiao2)
    TextView saleDabiao2;
    @BindView(R.id.saleNow2)
    TextView saleNow2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.totalInStoreTimes)
    TextView totalInStoreTimes;
    @BindView(R.id.totalInStoreTimesProgress)
    ProgressBar totalInStoreTimesProgress;
    @BindView(R.id.totalTimes)
    TextView totalTimes;
    @BindView(R.id.totalTimesProgress)
    ProgressBar totalTimesProgress;
    @BindView(R.id.cardTimes)
    TextView cardTimes;
    @BindView(R.id.cardTimesProgress)
    ProgressBar cardTimesProgress;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.cardTimesProgressTv)
    TextView cardTimesProgressTv;
    @BindView(R.id.totalInStoreTimesProgressTv)
    TextView totalInStoreTimesProgressTv;
    @BindView(R.id.totalTimesProgressTv)
    TextView totalTimesProgressTv;
    private int id;
    /**
     * City id sent as the city_id parameter. The initializer is replaced in initData by the value
     * passed under cityID, and the city wheel changes it while the user scrolls.
     */
    private int areaId =330100;
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;
    /**
     * Year-month string from DateUtils.getYearMonth, sent as the month parameter; set in setEvent
     * and again by the date dialog's confirm button.
     */
    private String date;
    /**
     * City name shown in the city label, seeded from the jump parameter and overwritten by the
     * city wheel's current option.
     */
    private String cityStr;
    private String cityID;
    /**
     * Stays null until a getCity request succeeds; onClick checks it to choose between fetching
     * again and opening the city dialog.
     */
    private List<Province> storeCityEntity;
    private TutorCertificateAdapter tutorCertificateAdapter;


    @Override
    public void initView() {
        // The star bar is disabled here; its grade is set from the response in setData.
        starBar.setEnabled(false);
        // The adapter is created and attached once; setData later replaces its list with the
        // certificates from each response.
        tutorCertificateAdapter = new TutorCertificateAdapter(R.layout.item_tutorcertificate);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(tutorCertificateAdapter);


    }

    @Override
    public void initData(JumpParameter parameter) {
        // Reads the city id under cityID and the raw city text under city.
        areaId = parameter.getInt("cityID");
        cityStr = parameter.getString("city");
        // When city text is present, only its second space-separated token is kept, for example "P
        // C" becomes "C".
        if (!isNull(parameter.getString("city"))) {
            cityStr = parameter.getString("city").split(" ")[1];
        }
    }

    @Override
    public void setEvent() {
        // date must be set before getData runs, because getData sends it. The two requests run
        // independently, so the city list may arrive after the stats.
        date = DateUtils.getYearMonth(System.currentTimeMillis());
        month.setText(date);
        city.setText(cityStr);
        getData();
        getCity();

    }

    /**
     * Posts the current date and areaId as month and city_id. Only a response whose status is true
     * is passed to setData; any other response leaves the screen as it was. Each call sends a new
     * request, so changing the city or month reloads every value.
     */
    private void getData() {

        PostRequest<JddResponse<TutorStarEntity>> postRequest = OkGo.<JddResponse<TutorStarEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorStar")
                .params("month", date)
                .params("city_id", areaId);
        postRequest.execute(new JsonCallback<JddResponse<TutorStarEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<TutorStarEntity>> response) {
                if (response.body().status) {
                    setData(response.body().data);
                }
            }
        });
    }

    private void setData(TutorStarEntity info) {
        double nowSale = todouble(info.getNow_info().getAmount());
        double nextmax = todouble(info.getNext_star().getAmount());
        circleView.setMax((float)nextmax);
        circleView.setProgress((float)nowSale, 1);
        setPriceText(benyueSale, info.getInfo().getAmount() + "");
        setPriceText(benyueshouyi, getPoint(info.getInfo().getPrize().intValue()) + "");
        setPriceText(saleNums, info.getNow_info().getAmount());
        fuwu.setText(info.getInfo().getService_bili() + "%");
        intoCircleImg(info.getInfo().getAvatar(), img);

        // ProgressBar takes ints, so hours are scaled by 100: a target of 2.35h gives a max of
        // 235. The target is rounded, while the current value below is truncated by the int cast.
        int total_progress = (int) Math.round(todouble(info.getNext_star().getAverage_duration()) * 100);
        totalInStoreTimesProgress.setMax(total_progress);
        totalInStoreTimesProgress.setProgress((int) (info.getNow_info().getAverage_duration() * 100));
        totalInStoreTimes.setText(info.getNext_star().getAverage_duration() + "h");
        totalInStoreTimesProgressTv.setText(info.getNow_info().getAverage_duration() + "h");
        // Places the hour label along its bar through the constraint's horizontal bias: current
        // over target, capped at 1 once the target is passed. For example, 1.5h of 3h gives
        // 150/300 = 0.5, and 4h of 3h gives 1.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) totalInStoreTimesProgressTv.getLayoutParams();
        layoutParams.horizontalBias = (float) info.getNow_info().getAverage_duration() * 100 > (float) total_progress ? 1 : (float) (info.getNow_info().getAverage_duration() * 100) / (float) total_progress;
        totalInStoreTimesProgressTv.setLayoutParams(layoutParams);

        levelUpText.setText(info.getNext_star().getUp_desc());
        // Card counts are used directly as max and progress without scaling. The label bias is
        // current over next, so 4 of 10 gives 0.4, and any count above the target gives 1.
        cardTimesProgress.setMax(info.getNext_star().getCard_nums());
        cardTimesProgress.setProgress(info.getNow_info().getCard_nums());
        ((ConstraintLayout.LayoutParams) cardTimesProgressTv.getLayoutParams()).horizontalBias = (info.getNow_info().getCard_nums() > info.getNext_star().getCard_nums()) ? 1.f : info.getNow_info().getCard_nums() / (info.getNext_star().getCard_nums() * 1.f);
        // Passing the already changed params object back in makes the view apply the new bias.
        // Changing the field alone does not request a new layout.
        cardTimesProgressTv.setLayoutParams(cardTimesProgressTv.getLayoutParams());
        cardTimesProgressTv.setText(info.getNow_info().getCard_nums() + "次");

        cardTimes.setText(info.getNext_star().getCard_nums() + "次");

        // Total duration uses the same ×100 scaling and capped bias as the in-store bar, but its
        // target is multiplied by 100 without rounding.
        totalTimesProgress.setMax(info.getNext_star().getDuration() * 100);
        totalTimesProgress.setProgress((int) (info.getNow_info().getDuration() * 100));
        totalTimesProgressTv.setText(info.getNow_info().getDuration() + "h");

        totalTimes.setText(info.getNext_star().getDuration() + "h");
        ((ConstraintLayout.LayoutParams) totalTimesProgressTv.getLayoutParams()).horizontalBias = ((float) info.getNow_info().getDuration() * 100 > info.getNext_star().getDuration() * 100) ? 1.f : (float) info.getNow_info().getDuration() * 100 / (info.getNext_star().getDuration() * 100.f);
        totalTimesProgressTv.setLayoutParams(totalTimesProgressTv.getLayoutParams());

        // The grade comes from the tutor's own info, while the service ratio, sales figures and
        // certificates below come from now_info and next_star.
        starBar.setGrade(info.getInfo().getStar().intValue());
        fuwuBiliText2.setText(info.getNext_star().getService_bili() + "%");
        saleNow2.setText(info.getNow_info().getAmount() + "");
        saleDabiao2.setText(info.getNext_star().getAmount() + "");
        benyue.setText("本月达标：" + info.getNow_info().getStar() + "星导师");
        // setNewInstance replaces the adapter's whole list rather than appending to it.
        tutorCertificateAdapter.setNewInstance(info.getNext_star().getCert());
    }

    /**
     * Handles the two rows whose clicks the binding class forwards here; each row's view id picks
     * the dialog to show.
     */
    @OnClick({R.id.cityLine, R.id.monthLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityLine:
                // City list may not have loaded yet; fetch it again instead of showing the dialog
                if (storeCityEntity == null) {
                    // This fetch only stores the list and opens nothing when it arrives, so the
                    // user must tap the row again to see the picker.
                    getCity();
                } else {
                    setCityDialog(storeCityEntity);
                }
                break;
            case R.id.monthLine:
                setDateDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet with a single option wheel over the given provinces. Scrolling writes
     * areaId and cityStr at once. Confirm only updates the city label and reloads through getData,
     * and cancel only dismisses.
     */
    private void setCityDialog(List<Province> provinceList) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_citydailog) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {

                // Detaches the dialog's imgTab view from its parent when the dialog has one; the
                // null check covers dialogs without it.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                OptionWheelLayout wheelLayout = rootView.findViewById(R.id.wheel_option);
                // The wheel is given the list passed in, and the selection listener below indexes
                // that same list by position.
                wheelLayout.setData(provinceList);
                TextView tvcancel = rootView.findViewById(R.id.cancel);
                TextView tvok = rootView.findViewById(R.id.submit);
                tvcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isNull reports cityStr unset, the label update and the reload are
                        // skipped, but the dialog still closes.
                        if (!isNull(cityStr)) {
                            city.setText(cityStr);
                            getData();
                        }
                        dialog.dismiss();
                    }
                });
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        // position indexes provinceList directly, so the option's value becomes
                        // the new city_id and its label the new city name.
                        areaId = provinceList.get(position).getValue();
                        cityStr = provinceList.get(position).getLabel();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Shows a bottom sheet with a date picker in the pyramid layout. Confirm turns the picked time
     * into a year-month string, shows it, stores it in date and reloads; cancel changes nothing.
     */
    private void setDateDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {

                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = rootView.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_pyramid);
                TextView tvcancel = rootView.findViewById(R.id.cancel);
                TextView tvok = rootView.findViewById(R.id.submit);
                tvcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label and date are both derived from the same picked milliseconds,
                        // so the shown month and the one sent to the server match.
                        month.setText(DateUtils.getYearMonth(dateTimePicker.getMillisecond()));
                        date = DateUtils.getYearMonth(dateTimePicker.getMillisecond());
                        getData();
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Requests the selectable city list and stores the body's data on success without checking its
     * status. It updates no views; the list is used only when the city row is tapped.
     */
    private void getCity() {
        PostRequest<JddResponse<List<Province>>> postRequest = OkGo.<JddResponse<List<Province>>>post("http://tutor-api.example/tutor.html")
                .params("method", "shop.shopAreaList");
        postRequest.execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<Province>>> response) {
                storeCityEntity = response.body().data;
            }
        });
    }
}
