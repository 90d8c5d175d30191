// Stand-in for haibin CalendarView's VerticalMonthRecyclerView (not served by any registry): a vertical list of month grids, one item per month of the range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VerticalMonthRecyclerView extends RecyclerView {
    private CalendarViewDelegate mDelegate;
    private List<int[]> mMonths = new ArrayList<>();
    private int mLastYear = -1;

    public VerticalMonthRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalMonthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new MonthAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                reportYear();
            }
        });
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        refresh();
    }

    void refresh() {
        mMonths = mDelegate == null ? new ArrayList<int[]>() : mDelegate.months();
        getAdapter().notifyDataSetChanged();
    }

    void redraw() {
        getAdapter().notifyItemRangeChanged(0, mMonths.size());
    }

    int positionOf(int year, int month) {
        for (int i = 0; i < mMonths.size(); i++) {
            if (mMonths.get(i)[0] == year && mMonths.get(i)[1] == month) {
                return i;
            }
        }
        return -1;
    }

    void scrollToMonth(int year, int month) {
        int position = positionOf(year, month);
        if (position >= 0) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /** The first month in view; its year is reported when it changes. */
    private void reportYear() {
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (first < 0 || first >= mMonths.size() || mDelegate == null) {
            return;
        }
        int year = mMonths.get(first)[0];
        if (mLastYear != -1 && year != mLastYear && mDelegate.yearListener != null) {
            mDelegate.yearListener.onYearChange(year);
        }
        mLastYear = year;
    }

    public static class VerticalMonthViewHolder extends RecyclerView.ViewHolder {
        public final TextView mMonthTitle;
        public final BaseMonthView monthView;

        public VerticalMonthViewHolder(View itemView, TextView monthTitle, BaseMonthView monthView) {
            super(itemView);
            this.mMonthTitle = monthTitle;
            this.monthView = monthView;
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<VerticalMonthViewHolder> {
        @NonNull
        @Override
        public VerticalMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            title.setPadding(pad, pad, pad, pad / 2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            BaseMonthView monthView = new BaseMonthView(context);
            monthView.mShowOtherMonthDays = false;
            item.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VerticalMonthViewHolder(item, title, monthView);
        }

        @Override
        public void onBindViewHolder(@NonNull VerticalMonthViewHolder holder, int position) {
            int[] ym = mMonths.get(position);
            holder.mMonthTitle.setText(ym[0] + "年" + ym[1] + "月");
            holder.monthView.setup(mDelegate, ym[0], ym[1]);
            if (mDelegate.verticalItemListener != null) {
                mDelegate.verticalItemListener.onVerticalItemInitialize(holder, position, position,
                        getItemViewType(position));
            }
        }

        @Override
        public int getItemCount() {
            return mMonths.size();
        }
    }
}
