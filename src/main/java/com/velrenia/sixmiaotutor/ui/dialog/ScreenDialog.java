/*
 * Shows a filter sheet pinned to the bottom of the screen, with start and end date buttons, a
 * spinner, two text fields and reset and confirm buttons. onCreate inflates the layout, binds the
 * annotated fields and the click handler, and records the date buttons' initial texts. Tapping a
 * date button opens a separate bottom sheet with a date picker. Its submit button writes the
 * chosen date into the tapped button and highlights it. Reset puts both date buttons back to their
 * recorded text and grey look and empties the text fields.
 */
package com.velrenia.sixmiaotutor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.util.DateUtils;

import org.angmarch.views.NiceSpinner;

/**
 * @模块功能：筛选
 */

public class ScreenDialog extends Dialog {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.startTime)
    ShapeButton startTime;
    @BindView(R.id.endTime)
    ShapeButton endTime;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.editProject)
    EditText editProject;
    @BindView(R.id.editUserNmae)
    EditText editUserNmae;
    @BindView(R.id.chongzhi)
    ShapeButton chongzhi;
    @BindView(R.id.confirm)
    ShapeButton confirm;
    /**
     * These hold the date buttons' texts as they were before any date was picked, so that reset
     * can restore them.
     */
    private CharSequence startTimeText;
    private CharSequence endTimeText;

    public ScreenDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_historyscreen);
        ButterKnife.bind(this);
        // This runs right after binding, so it reads the texts from the layout before any picker
        // has changed them.
        startTimeText = startTime.getText();
        endTimeText = endTime.getText();
    }

    /**
     * A single handler serves every bound id and chooses what to do from the clicked view's id.
     */
    @OnClick({R.id.close, R.id.startTime, R.id.endTime, R.id.chongzhi, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.startTime:
                setDateDialog(startTime);
                break;
            case R.id.endTime:
                setDateDialog(endTime);
                break;
            // Reset puts both date buttons back in the grey fill, stroke, text colour and text that
            // submit in setDateDialog replaces, and clears the text fields.
            case R.id.chongzhi:
                startTime.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorf4f4f4)).
                        setShapeStrokeColor(getContext().getColor(R.color.colorf4f4f4)).setShapeStrokeWidth(1).into(startTime);
                endTime.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorf4f4f4)).
                        setShapeStrokeColor(getContext().getColor(R.color.colorf4f4f4)).setShapeStrokeWidth(1).into(endTime);
                startTime.setTextColor(getContext().getColor(R.color.color999));
                endTime.setTextColor(getContext().getColor(R.color.color999));
                startTime.setText(startTimeText);
                endTime.setText(endTimeText);
                editProject.setText("");
                editUserNmae.setText("");
                break;
        }
    }

    /**
     * Builds a new bottom sheet on every call. The button passed in is captured by the submit
     * listener, so the picked date goes only to the button that was tapped.
     */
    private void setDateDialog(ShapeButton shapeButton) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // If the sheet has an imgTab view, it is removed from its parent before the picker
                // is set up.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_dayhourmin);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the sheet and leaves the tapped button's text and colours
                        // as they were.
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit gives the button a translucent pink fill with a primary-colour
                        // stroke and text, then sets its text to the picker's time formatted by
                        // DateUtils.getYearMonthDay, and closes the sheet.
                        shapeButton.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).
                                setShapeStrokeColor(ScreenDialog.this.getContext().getColor(R.color.colorPrimary)).setShapeStrokeWidth(1).into(shapeButton);
                        shapeButton.setTextColor(ScreenDialog.this.getContext().getColor(R.color.colorPrimary));
                        shapeButton.setText(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()));
                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    @Override
    public void show() {
        super.show();
        // The window is anchored to the bottom, stretched to full width, given its content height,
        // and its decor padding is removed.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }
}
