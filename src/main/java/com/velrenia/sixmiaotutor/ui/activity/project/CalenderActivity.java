/*
 * Shows a vertical month calendar limited to one year and marks the days that the
 * "project.scheduleDays" request returns for that year. initView wires the calendar and sets the
 * year title, and setEvent fetches the marked days. Tapping the year title opens a bottom dialog;
 * confirming it moves the range to the picked year and fetches again. mYear is shared state: it
 * decides which year getData asks for, and both the dialog and date selection overwrite it.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.haibin.calendarview.VerticalMonthRecyclerView;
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
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(value = true)
@Layout(R.layout.activity_calender)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CalenderActivity extends BActivity implements CalendarView.OnCalendarSelectListener,
                                                CalendarView.OnYearChangeListener, View.OnClickListener {
    /**
     * These views are found with findViewById in initView; the binding class only attaches the
     * title click.
     */
    VerticalCalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    TextView mTextMonthDay;
    /**
     * Year sent with the schedule request. It starts as the calendar's current year and is later
     * set by date selection and by the year dialog.
     */
    private int mYear;
    int doCount = 0;


    /**
     * Builds a marker-only Calendar for one date; the same text is stored as both the scheme and
     * the lunar text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.setLunar(text);
        return calendar;
    }

    @Override
    public void initView() {
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (VerticalCalendarView) findViewById(R.id.calendarView);
        // Limits the calendar to January 1 through December 31 of the current year; dates outside
        // this range go to onCalendarOutOfRange.
        mCalendarView.setRange(mCalendarView.getCurYear(), 1, 1, mCalendarView.getCurYear(), 12, 31);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mYear+"");


        mCalendarView.setOnVerticalItemInitialize(new CalendarView.OnVerticalItemInitializeListener() {
            @Override
            public void onVerticalItemInitialize(VerticalMonthRecyclerView.VerticalMonthViewHolder verticalMonthViewHolder, int page, int position, int itemViewType) {
                View itemView = verticalMonthViewHolder.itemView;
                BaseMonthView baseMonthView = verticalMonthViewHolder.monthView;
            }
        });

        mCalendarView.scrollToCurrent();
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData(){
        PostRequest<JddResponse<List<String>>> postRequest = OkGo.<JddResponse<List<String>>>post(HttpUrls.BASEURL)
                .params("method", "project.scheduleDays");
        // mYear is read when the request is built, so a fetch made after the dialog uses the newly
        // picked year.
        postRequest.params("year", mYear);
        postRequest.execute(new JsonCallback<JddResponse<List<String>>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<List<String>>> response) {
                if (response.body().status){
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i = 0; i < response.body().data.size(); i++) {
                        // Each entry must split on hyphens into at least three parts, read as
                        // year, month and day; fewer parts throws ArrayIndexOutOfBoundsException.
                        int year = toInt(response.body().data.get(i).split("-")[0]) ;
                        int month = toInt(response.body().data.get(i).split("-")[1]);
                        int day = toInt(response.body().data.get(i).split("-")[2]);
                        // Two equal Calendar objects are built, one for its toString key and one
                        // as the value, so a date listed twice keeps a single entry.
                        map.put(getSchemeCalendar(year, month, day,0x0FFFFFFF, "假").toString(),
                                getSchemeCalendar(year, month, day,0x0FFFFFFF, "假"));
                    }

                    mCalendarView.setSchemeDate(map);
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selecting a date changes only the stored year; no new request is made here.
        mYear = calendar.getYear();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // Updates the title as the user scrolls into another year; mYear is not changed here.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * Opens a year picker in a bottom dialog. Cancel only closes it, while submit applies the
     * picked year to the title, the range, mYear and the data, in that order.
     */
    private void setDateDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = (DateTimePicker) v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_year);
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTextMonthDay.setText(DateUtils.getYear(dateTimePicker.getMillisecond()));
                        // The picked milliseconds are reduced to a year string and converted with
                        // toInt, so the range becomes January 1 to December 31 of that year.
                        mCalendarView.setRange(toInt(DateUtils.getYear(dateTimePicker.getMillisecond())), 1, 1, toInt(DateUtils.getYear(dateTimePicker.getMillisecond())), 12, 31);
                        mYear = toInt(DateUtils.getYear(dateTimePicker.getMillisecond()));
                        // Runs after mYear is updated, so the request carries the picked year.
                        getData();
                        dialog.dismiss();

                    }
                });

            }
        });
        bottomDialog.setAllowInterceptTouch(false);
        bottomDialog.show();
    }


    /**
     * ButterKnife's binding calls this no-argument onClick for the title view; the onClick(View)
     * above is a separate, empty override.
     */
    @OnClick({R.id.tv_month_day})
    public void onClick() {
        setDateDialog();
    }
}
