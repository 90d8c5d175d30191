/*
 * Stand-in for the operations side of the app's backend (HttpUrls.BASEURL): info.statistics (the
 * business figures of a date range) and info.charts (sales and time in shops per day, week and
 * month, and the shops worked in). Written from what Main3Fragment, OperateDataActivity,
 * TestFragment and Main4Child2Child1Fragment send and read (BusinessDataEntity,
 * ChartTurorEntity), computed from the Store: a service counts once its reservation is redeemed
 * (status 3) on its appointment_day; member cards sold (member_card_orders) count as sales on the
 * day they were bought.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.velrenia.sixmiaotutor.server.Store.doubleOf;
import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;

final class OperateMethods {

    /** Reservation status of a redeemed (served) reservation. */
    static final int REDEEMED = 3;
    /** How many days, weeks and months info.charts gives, the current one last. */
    static final int DAYS = 30, WEEKS = 12, MONTHS = 12;

    private OperateMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.statistics", OperateMethods::statistics);
        s.on("info.charts", OperateMethods::charts);
    }

    /** The service fee percentage of a tutor's star level: 10% at no star, 2% more per star. */
    static int serviceBili(int star) {
        return 10 + 2 * Math.max(0, star);
    }

    /**
     * info.statistics: start_day, end_day (yyyy-MM-dd, both included; a missing one is today).
     * Answers project_cnt (services), custom_cnt (customers served), amount (services and cards
     * sold), star, service_bili and prize (the estimated income: amount times service_bili).
     */
    static Object statistics(TutorServer.Call c) throws TutorServer.ApiException {
        LocalDate start = day(c, "start_day");
        LocalDate end = day(c, "end_day");
        if (start.isAfter(end)) throw fail("开始时间不能晚于结束时间");
        int tutorId = c.tutorId();
        int services = 0;
        Set<String> customers = new HashSet<>();
        double amount = 0;
        for (JsonObject r : served(c.store, tutorId)) {
            if (!within(str(r, "appointment_day"), start, end)) continue;
            services++;
            customers.add(str(r, "user_id"));
            amount += doubleOf(r, "amount", 0);
        }
        for (JsonObject o : cardsSold(c.store, tutorId)) {
            if (within(str(o, "ctime"), start, end)) amount += doubleOf(o, "amount", 0);
        }
        amount = Math.round(amount * 100) / 100.0;
        int star = intOf(c.account, "star", 0);
        int bili = serviceBili(star);
        JsonObject d = new JsonObject();
        d.addProperty("project_cnt", services);
        d.addProperty("custom_cnt", customers.size());
        d.addProperty("amount", amount);
        d.addProperty("star", String.valueOf(star));
        d.addProperty("service_bili", String.valueOf(bili));
        d.addProperty("prize", Store.money(amount * bili / 100));
        return d;
    }

    /**
     * info.charts: for the last DAYS days, WEEKS weeks (from Monday) and MONTHS months, today's
     * last, xAxis holds the labels and series the sales in whole yuan (sales_volume) and the
     * hours of services (resident_time) at the same indexes. shop_list gives the hours per shop
     * over the months shown, most first.
     */
    static Object charts(TutorServer.Call c) {
        LocalDate today = LocalDate.now();
        List<LocalDate[]> days = new ArrayList<>(), weeks = new ArrayList<>(), months = new ArrayList<>();
        for (int i = DAYS - 1; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            days.add(new LocalDate[]{d, d});
        }
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (int i = WEEKS - 1; i >= 0; i--) {
            LocalDate d = monday.minusWeeks(i);
            weeks.add(new LocalDate[]{d, d.plusDays(6)});
        }
        LocalDate first = today.withDayOfMonth(1);
        for (int i = MONTHS - 1; i >= 0; i--) {
            LocalDate d = first.minusMonths(i);
            months.add(new LocalDate[]{d, d.with(TemporalAdjusters.lastDayOfMonth())});
        }
        int tutorId = c.tutorId();
        List<JsonObject> served = served(c.store, tutorId);
        List<JsonObject> cards = cardsSold(c.store, tutorId);

        JsonObject xAxis = new JsonObject();
        xAxis.add("day", labels(days, "MM-dd"));
        xAxis.add("week", labels(weeks, "MM-dd"));
        xAxis.add("month", labels(months, "yyyy-MM"));
        JsonObject sales = new JsonObject();
        JsonObject hours = new JsonObject();
        String[] names = {"day", "week", "month"};
        List<List<LocalDate[]>> periods = List.of(days, weeks, months);
        for (int p = 0; p < names.length; p++) {
            JsonArray s = new JsonArray();
            JsonArray h = new JsonArray();
            for (LocalDate[] range : periods.get(p)) {
                double amount = 0, time = 0;
                for (JsonObject r : served) {
                    if (!within(str(r, "appointment_day"), range[0], range[1])) continue;
                    amount += doubleOf(r, "amount", 0);
                    time += hours(str(r, "appointment_time"));
                }
                for (JsonObject o : cards) {
                    if (within(str(o, "ctime"), range[0], range[1])) amount += doubleOf(o, "amount", 0);
                }
                s.add(Math.round(amount));
                h.add(round(time));
            }
            sales.add(names[p], s);
            hours.add(names[p], h);
        }
        JsonObject series = new JsonObject();
        series.add("sales_volume", sales);
        series.add("resident_time", hours);

        Map<String, Double> perShop = new LinkedHashMap<>();
        for (JsonObject r : served) {
            if (within(str(r, "appointment_day"), months.get(0)[0], today)) {
                perShop.merge(str(r, "shop_id"), hours(str(r, "appointment_time")), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> shops = new ArrayList<>(perShop.entrySet());
        shops.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray shopList = new JsonArray();
        for (Map.Entry<String, Double> e : shops) {
            JsonObject shop = c.store.find("shops", "id", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("shop_name", shop == null ? "" : str(shop, "title"));
            o.addProperty("shop_logo", shop == null ? "" : c.store.imageUrl(str(shop, "image")));
            o.addProperty("duration", format(round(e.getValue())));
            shopList.add(o);
        }

        JsonObject d = new JsonObject();
        d.add("xAxis", xAxis);
        d.add("series", series);
        d.add("shop_list", shopList);
        return d;
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> served(Store st, int tutorId) {
        return st.filter("reservations", r -> tutorId != 0 && intOf(r, "tutor_id", -1) == tutorId
                && intOf(r, "status", 0) == REDEEMED);
    }

    private static List<JsonObject> cardsSold(Store st, int tutorId) {
        return st.filter("member_card_orders", o -> tutorId != 0 && intOf(o, "tutor_id", -1) == tutorId);
    }

    /** The date param, or today when absent. */
    private static LocalDate day(TutorServer.Call c, String name) throws TutorServer.ApiException {
        if (!c.has(name)) return LocalDate.now();
        try {
            return LocalDate.parse(c.str(name));
        } catch (DateTimeParseException e) {
            throw fail("日期格式不正确");
        }
    }

    /** True when the date (or date-time) text falls on a day from start to end. */
    private static boolean within(String date, LocalDate start, LocalDate end) {
        if (date.length() < 10) return false;
        try {
            LocalDate d = LocalDate.parse(date.substring(0, 10));
            return !d.isBefore(start) && !d.isAfter(end);
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** The hours of an appointment_time such as "10:00-11:30" (1.5); 0 when unreadable. */
    static double hours(String span) {
        String[] p = span.split("-");
        if (p.length != 2) return 0;
        int from = minutes(p[0]), to = minutes(p[1]);
        return from < 0 || to <= from ? 0 : (to - from) / 60.0;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        try {
            return p.length == 2 ? Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static float round(double hours) {
        return Math.round(hours * 100) / 100f;
    }

    private static JsonArray labels(List<LocalDate[]> ranges, String pattern) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern, Locale.ROOT);
        JsonArray a = new JsonArray();
        for (LocalDate[] r : ranges) a.add(r[0].format(f));
        return a;
    }

    /** 2.0 as "2", 2.75 as "2.75". */
    private static String format(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }
}
