package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * Chart data of info.charts. For each period (day, week, month) xAxis holds the labels and each
 * series the values at the same indexes, so a label list must be at least as long as its series.
 */
public class ChartTurorEntity {
    /**
     * Labels of the X axis for each period.
     */
    private XAxisBean xAxis;
    private SeriesBean series;
    private List<ShopListBean> shop_list;

    public XAxisBean getXAxis() {
        return xAxis;
    }

    public void setXAxis(XAxisBean xAxis) {
        this.xAxis = xAxis;
    }

    public SeriesBean getSeries() {
        return series;
    }

    public void setSeries(SeriesBean series) {
        this.series = series;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<ShopListBean> shop_list) {
        this.shop_list = shop_list;
    }

    public static class XAxisBean {
        private List<String> day;
        private List<String> week;
        private List<String> month;

        public List<String> getDay() {
            return day;
        }

        public void setDay(List<String> day) {
            this.day = day;
        }

        public List<String> getWeek() {
            return week;
        }

        public void setWeek(List<String> week) {
            this.week = week;
        }

        public List<String> getMonth() {
            return month;
        }

        public void setMonth(List<String> month) {
            this.month = month;
        }
    }

    public static class SeriesBean {
        /**
         * Hours spent in shops.
         */
        private ResidentTimeBean resident_time;
        /**
         * Sales in whole yuan.
         */
        private SalesVolumeBean sales_volume;

        public ResidentTimeBean getResident_time() {
            return resident_time;
        }

        public void setResident_time(ResidentTimeBean resident_time) {
            this.resident_time = resident_time;
        }

        public SalesVolumeBean getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(SalesVolumeBean sales_volume) {
            this.sales_volume = sales_volume;
        }

        /**
         * Hours, which may have a fraction, so Float. Callers compare them with a float maximum.
         */
        public static class ResidentTimeBean {
            private List<Float> day;
            private List<Float> week;
            private List<Float> month;

            public List<Float> getDay() {
                return day;
            }

            public void setDay(List<Float> day) {
                this.day = day;
            }

            public List<Float> getWeek() {
                return week;
            }

            public void setWeek(List<Float> week) {
                this.week = week;
            }

            public List<Float> getMonth() {
                return month;
            }

            public void setMonth(List<Float> month) {
                this.month = month;
            }
        }

        /**
         * Whole yuan, so Integer. Callers compare them with a float maximum.
         */
        public static class SalesVolumeBean {
            private List<Integer> day;
            private List<Integer> week;
            private List<Integer> month;

            public List<Integer> getDay() {
                return day;
            }

            public void setDay(List<Integer> day) {
                this.day = day;
            }

            public List<Integer> getWeek() {
                return week;
            }

            public void setWeek(List<Integer> week) {
                this.week = week;
            }

            public List<Integer> getMonth() {
                return month;
            }

            public void setMonth(List<Integer> month) {
                this.month = month;
            }
        }
    }

    public static class ShopListBean {
        private String shop_logo;
        private String shop_name;
        /**
         * Hours in the shop; the adapter appends "h".
         */
        private String duration;

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
