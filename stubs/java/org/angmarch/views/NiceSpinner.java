// Stand-in for NiceSpinner (not served by any registry): a TextView showing the selected item that drops down the attached list on tap.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private SpinnerTextFormatter<Object> spinnerTextFormatter = new ToStringFormatter();
    private SpinnerTextFormatter<Object> selectedTextFormatter = new ToStringFormatter();
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popup;
    private final ItemAdapter adapter = new ItemAdapter();

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow(), null);
        setCompoundDrawablePadding(dp(6));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    showDropDown();
                }
            }
        });
    }

    /**
     * A fixed gray triangle that stays still when the list opens, where NiceSpinner turns its
     * arrow.
     */
    private ShapeDrawable arrow() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(5, 6);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 10, 6));
        drawable.getPaint().setColor(Color.GRAY);
        drawable.setIntrinsicWidth(dp(10));
        drawable.setIntrinsicHeight(dp(6));
        return drawable;
    }

    /** Replaces the list and selects its first item. */
    @SuppressWarnings("unchecked")
    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll((List<Object>) list);
        }
        adapter.notifyDataSetChanged();
        selectedIndex = items.isEmpty() ? -1 : 0;
        showSelected();
    }

    @SuppressWarnings("unchecked")
    public void setSpinnerTextFormatter(SpinnerTextFormatter spinnerTextFormatter) {
        this.spinnerTextFormatter = spinnerTextFormatter != null ? spinnerTextFormatter : new ToStringFormatter();
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void setSelectedTextFormatter(SpinnerTextFormatter selectedTextFormatter) {
        this.selectedTextFormatter = selectedTextFormatter != null ? selectedTextFormatter : new ToStringFormatter();
        showSelected();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.onSpinnerItemSelectedListener = listener;
    }

    /** The selected item of the attached list, or null when the list is empty. */
    public Object getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    private void showSelected() {
        Object item = getSelectedItem();
        setText(item == null ? "" : selectedTextFormatter.format(item));
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAdapter(adapter);
            popup.setModal(true);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedIndex = position;
                    showSelected();
                    popup.dismiss();
                    if (onSpinnerItemSelectedListener != null) {
                        onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, view, position, id);
                    }
                }
            });
        }
        popup.setAnchorView(this);
        popup.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.show();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class ToStringFormatter implements SpinnerTextFormatter<Object> {
        @Override
        public android.text.Spannable format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    }

    /**
     * Lists every item and shades the selected one, where NiceSpinner leaves the selected item out
     * of its drop-down list.
     */
    private final class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            view.setPadding(dp(12), dp(10), dp(12), dp(10));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            view.setTextColor(getCurrentTextColor());
            view.setBackgroundColor(position == selectedIndex ? Color.rgb(0xF4, 0xF4, 0xF4) : Color.WHITE);
            view.setText(spinnerTextFormatter.format(items.get(position)));
            return view;
        }
    }
}
