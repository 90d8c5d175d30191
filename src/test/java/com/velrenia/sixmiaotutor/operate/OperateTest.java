/*
 * Replaces tutor 1's reservations and card orders in the test server with known rows, then opens
 * the third main tab, OperateDataActivity or the chart fragments and compares what they show with
 * sums of those rows or with info.charts fetched straight from the server. Figures are read from
 * TextViews by id. AAChartView options are parsed from the last JavaScript that its WebView
 * evaluated, and ChartView bars are read from its private fields by reflection. Dialog views are
 * found as the last view with an id in the window, so the view opened most recently wins over
 * earlier views with the same id.
 */
package com.velrenia.sixmiaotutor.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.OperateDataActivity;
import com.velrenia.sixmiaotutor.ui.activity.TestActivity;
import com.velrenia.sixmiaotutor.ui.fragment.Main3Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main4Child2Child1Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.TestFragment;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.velrenia.sixmiaotutor.ui.view.ChartView;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The operations screens: figures of info.statistics for the period asked and the charts of
 * info.charts, both computed by the server from its store.
 */
public class OperateTest extends AppTest {

    /**
     * Month and day in the form the chart labels use, as in TODAY + "=356" for the bar of today's
     * sales.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));

    /**
     * Tutor 1's own business, in place of the seed's: reservations redeemed today (198 + 158,
     * customers 201 and 202, 1h + 0.75h in shop 1) and two days ago (198, customer 202, 1h), one
     * still booked for tomorrow and one cancelled yesterday; a member card of 1280 sold yesterday.
     */
    private void business() {
        loggedIn("13800000001");
        synchronized (server.store()) {
            List<JsonObject> rows = server.store().table("reservations");
            // intOf falls back to -1, so rows without tutor_id are kept; only tutor 1's rows are
            // dropped before the new ones go in.
            rows.removeIf(r -> Store.intOf(r, "tutor_id", -1) == 1);
            // Sums the tests expect: today 198 + 158 = 356 in sales and 1 + 0.75 = 1.75 hours;
            // adding two days ago and the card gives 198 + 158 + 198 + 1280 = 1834.00.
            rows.add(reservation(101, 0, "10:00-11:00", 3, "198.00", 201));
            rows.add(reservation(102, 0, "14:00-14:45", 3, "158.00", 202));
            rows.add(reservation(103, -2, "11:00-12:00", 3, "198.00", 202));
            rows.add(reservation(104, 1, "15:00-16:30", 2, "398.00", 201));
            rows.add(reservation(105, -1, "16:00-16:45", 4, "158.00", 201));
            List<JsonObject> cards = server.store().table("member_card_orders");
            cards.removeIf(o -> Store.intOf(o, "tutor_id", -1) == 1);
            // Lenient JSON with single quotes, which JsonParser accepts; the card's ctime is
            // yesterday at 15:00, inside the two-day range picked later.
            cards.add(JsonParser.parseString("{order_id:'C101',card_id:2,user_id:201,shop_id:1,tutor_id:1,amount:'1280.00',ctime:'"
                    + LocalDate.now().minusDays(1) + " 15:00:00'}").getAsJsonObject());
        }
    }

    /** A reservation of tutor 1 in shop 1, the given days from today. */
    private static JsonObject reservation(int id, int day, String time, int status, String amount, int user) {
        // appointment_day is the ISO yyyy-MM-dd form of LocalDate, and order_id is R followed by
        // the id.
        return JsonParser.parseString(String.format("{id:%d,order_id:'R%d',tutor_id:1,shop_id:1,project_id:1,user_id:%d,"
                + "appointment_day:'%s',appointment_time:'%s',status:%d,amount:'%s'}",
                id, id, user, LocalDate.now().plusDays(day), time, status, amount)).getAsJsonObject();
    }

    @Test
    public void thirdTabShowsFiguresOfPickedPeriodAndCharts() {
        business();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tab = main.findViewById(R.id.tab);
        ((ViewGroup) tab.getChildAt(0)).getChildAt(2).performClick();
        View page = waitForView(main, Main3Fragment.class);
        TextView date = page.findViewById(R.id.date);
        // Waits until both the sales figure and the fee line are filled before any figure is read.
        waitFor(() -> text(page, R.id.xiaoshouNums).length() > 0 && !text(page, R.id.fuwufei).isEmpty());
        String now = LocalDate.now().toString();
        // Default range: the first eight characters of today's ISO date are the year, the month
        // and a dash, so the label reads the month's first day, a dash, then today.
        assertEquals(now.substring(0, 8) + "01-" + now, date.getText().toString());
        assertEquals("356", text(page, R.id.xiaoshouNums));
        assertEquals("1.75", text(page, R.id.fuwuNums));
        assertEquals(TODAY + "=356", last(bars(page.findViewById(R.id.chart1))));
        // 2.75h is 1 + 0.75 + 1, the hours of all three redeemed reservations in shop 1.
        assertTrue(texts(page.findViewById(R.id.recycle)).contains("六秒美学·西湖店\n2.75h"));

        date.performClick();
        // A start two days ago and an end today take in reservation 103 and yesterday's card
        // order.
        pick(main, R.id.startTime, LocalDate.now().minusDays(2));
        pick(main, R.id.endTime, LocalDate.now());
        // After the date pickers close, the last submit in the window is the range dialog's.
        last(main, R.id.submit).performClick();
        // 3 redeemed reservations fall in the new range; waiting for this value also shows that
        // the new answer arrived.
        waitFor(() -> text(page, R.id.projectNums).equals("3"));
        assertEquals(LocalDate.now().minusDays(2) + "-" + now, date.getText().toString());
        assertEquals("2", text(page, R.id.userNums));
        // The card sale counts toward the total; the booked and the cancelled reservations do not.
        assertEquals("1834.00", text(page, R.id.total));
        assertEquals("4", text(page, R.id.star));
        assertEquals("预计服务费比例为18%  预估收益：", text(page, R.id.fuwufei));
        // 18% of 1834.00 is 330.12, the rate named in the line above.
        assertEquals("330.12", text(page, R.id.shouyi));
    }

    @Test
    public void operateDataShowsTodaysFiguresAndDrawsServerSeries() {
        business();
        OperateDataActivity screen = Robolectric.buildActivity(OperateDataActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The wait treats 0 in projectNums as not yet loaded; today has 2 redeemed reservations.
        waitFor(() -> !text(root, R.id.projectNums).equals("0") && text(root, R.id.fuwuNums).length() > 0);
        assertEquals("2", text(root, R.id.projectNums));
        assertEquals("2", text(root, R.id.userNums));
        // Today's 198 + 158 is printed here with one decimal, unlike the third tab's total with
        // two.
        assertEquals("356.0", text(root, R.id.total));
        assertEquals("4", text(root, R.id.star));
        assertEquals("356", text(root, R.id.xiaoshouNums));
        assertEquals("1.75", text(root, R.id.fuwuNums));

        // Fetched from the server directly, so the charts are checked against the same answer the
        // screen requested, not against numbers written here.
        JsonObject charts = serverCharts();
        JsonObject sales = charts.getAsJsonObject("series").getAsJsonObject("sales_volume");
        AAChartView chart1 = screen.findViewById(R.id.AAChartView1);
        AAChartView chart2 = screen.findViewById(R.id.AAChartView2);
        JsonObject options = drawn(chart1);
        assertEquals("column", options.get("chartType").getAsString());
        assertEquals(charts.getAsJsonObject("xAxis").get("day"), options.get("categories"));
        assertEquals(sales.get("day"), series(options));
        assertEquals(356, last(series(options)).getAsInt());
        // Read right after the click with no wait, so the switch to month data must redraw within
        // the click itself.
        screen.findViewById(R.id.momth1).performClick();
        assertEquals(sales.get("month"), series(drawn(chart1)));
        assertEquals(charts.getAsJsonObject("xAxis").get("month"), drawn(chart1).get("categories"));

        options = drawn(chart2);
        assertEquals("areaspline", options.get("chartType").getAsString());
        assertEquals(charts.getAsJsonObject("series").getAsJsonObject("resident_time").get("day"), series(options));
        // Today's resident time, 1 + 0.75 = 1.75 hours, is the last day point.
        assertEquals(1.75, last(series(options)).getAsDouble(), 0);
    }

    @Test
    public void chartFragmentsDrawServerSalesWhereHosted() {
        business();
        JsonObject charts = serverCharts();
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestFragment test = new TestFragment();
        // commitNow attaches the fragment and creates its view before returning, so getView is not
        // null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, test).commitNow();
        ChartView chart = test.getView().findViewById(R.id.chart1);
        waitFor(() -> !bars(chart).isEmpty());
        assertEquals(expectedBars(charts, "day"), bars(chart));
        test.getView().findViewById(R.id.momth1).performClick();
        // Checked with no wait after the click, so the month bars must come without a new answer
        // being awaited.
        assertEquals(expectedBars(charts, "month"), bars(chart));

        Main4Child2Child1Fragment child = new Main4Child2Child1Fragment();
        // replace removes TestFragment first, so only the new fragment sits in the content view.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, child).commitNow();
        ChartView childChart = child.getView().findViewById(R.id.chart1);
        waitFor(() -> !bars(childChart).isEmpty());
        assertEquals(expectedBars(charts, "day"), bars(childChart));
        assertEquals(TODAY + "=356", last(bars(childChart)));
    }

    // ------------------------------------------------------------------ helpers

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Both last helpers throw on an empty list or array.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private static com.google.gson.JsonElement last(JsonArray a) {
        return a.get(a.size() - 1);
    }

    private static View waitForView(MainActivity main, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps overwriting, so the last matching fragment that has a view wins; a
                // fragment still without a view is passed over until a later check.
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The last view with this id in the window: the one of the dialog opened last. */
    private static View last(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // Walks parent before children and children in index order, so views added later to a
        // group come later in the list.
        collect(activity.getWindow().getDecorView(), id, found);
        assertTrue("no view " + id, !found.isEmpty());
        return last(found);
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Opens the date picker of the range button, turns its columns to the day and confirms it. */
    private static void pick(Activity activity, int button, LocalDate day) {
        last(activity, button).performClick();
        waitFor(() -> true);
        View picker = last(activity, R.id.dateTimePicker);
        // The picker's columns are found by their view tags.
        turn(picker.findViewWithTag("year"), day.getYear());
        turn(picker.findViewWithTag("month"), day.getMonthValue());
        turn(picker.findViewWithTag("day"), day.getDayOfMonth());
        last(activity, R.id.submit).performClick();
        // Waits until the button shows the picked day in the ISO form that LocalDate.toString
        // prints.
        waitFor(() -> ((TextView) last(activity, button)).getText().toString().equals(day.toString()));
    }


    /** The options the view hands its chart page (loaded now if not yet): its last drawing call. */
    private static JsonObject drawn(AAChartView view) {
        // Nothing has been drawn until the chart page reports it has loaded; calling
        // onPageFinished with the last loaded URL makes the view evaluate its drawing script.
        if (shadowOf(view).getLastEvaluatedJavascript() == null) {
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        }
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The script is a call with the options object as its argument, for example draw({...});
        // the text between the first '(' and the last ')' is parsed as that JSON.
        return JsonParser.parseString(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getAsJsonObject();
    }

    private static JsonArray series(JsonObject options) {
        return options.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data");
    }

    /** info.charts as the server answers it to the logged-in tutor. */
    private static JsonObject serverCharts() {
        Map<String, List<String>> params = new HashMap<>();
        params.put("method", List.of("info.charts"));
        // The token the app stored at login, so the server answers for tutor 1.
        params.put("token", List.of(MMKVUtil.get().getString("token")));
        // Calls the server's dispatcher in process, with the method and token as request
        // parameters and an empty second map.
        return server.dispatch(params, new HashMap<>()).getAsJsonObject("data");
    }

    private static List<String> expectedBars(JsonObject charts, String period) {
        JsonArray labels = charts.getAsJsonObject("xAxis").getAsJsonArray(period);
        JsonArray values = charts.getAsJsonObject("series").getAsJsonObject("sales_volume").getAsJsonArray(period);
        List<String> out = new ArrayList<>();
        // Pairs label i with value i as label=value, with the value as an int, the same form that
        // bars gives.
        for (int i = 0; i < labels.size(); i++) out.add(labels.get(i).getAsString() + "=" + values.get(i).getAsInt());
        return out;
    }

    /** The categories a ChartView holds, as label=column value. */
    private static List<String> bars(ChartView chart) {
        try {
            // Reads private fields by name, so renaming points, x or columnValue in ChartView
            // breaks this helper.
            Field points = ChartView.class.getDeclaredField("points");
            Field x = ChartView.XPoint.class.getDeclaredField("x");
            Field value = ChartView.XPoint.class.getDeclaredField("columnValue");
            points.setAccessible(true);
            x.setAccessible(true);
            value.setAccessible(true);
            List<String> out = new ArrayList<>();
            // columnValue is a float; rounding makes 356.0 print as 356.
            for (Object p : (List<?>) points.get(chart)) out.add(x.get(p) + "=" + Math.round(value.getFloat(p)));
            return out;
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a failed test.
            throw new AssertionError(e);
        }
    }
}
