/*
 * Shows a DateWheelView inside a bottom sheet and reports the chosen date to an optional listener.
 * setParams forwards the start edge and the initial timestamp to the wheel view. initListeners
 * wires the close button to dismiss the sheet and the confirm button to confirmChosenDate. That
 * method reads the timestamp back, formats it as yyyy-MM-dd, dismisses the sheet and then notifies
 * the listener. show widens the window to the screen width after it appears.
 */
package com.talvaro.saas.customer.view.calendar.date;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;
import com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import app.util.TimeUtils;

public final class DateWheelViewDialog extends BaseBottomSheetDialog {
    private OnDateWheelViewDialogListener onDateWheelViewDialogListener;

    /**
     * Static entry points called by DialogClickListener, which cannot reach the private handlers
     * below.
     */
    public static void onCloseClicked(DateWheelViewDialog dialog, View view) {
        dismissOnClose(dialog, view);
    }

    public static void onConfirmClicked(DateWheelViewDialog dialog, View view) {
        confirmChosenDate(dialog, view);
    }

    private static final void dismissOnClose(DateWheelViewDialog dateWheelViewDialog, View view) {
        dateWheelViewDialog.dismiss();
    }

    /**
     * The dialog is dismissed before the listener runs, and nothing is reported when no listener
     * has been set. The same curTimeStamp feeds both the callback and the formatted text, so the
     * two always agree.
     */
    private static final void confirmChosenDate(DateWheelViewDialog dateWheelViewDialog, View view) {
        long curTimeStamp = ((DateWheelView) dateWheelViewDialog.findViewById(R.id.dateWheelView)).getCurTimeStamp();
        String dateFormat = TimeUtils.formatTime(curTimeStamp, "yyyy-MM-dd");
        ILog.Companion.e("========curTimeStamp: " + curTimeStamp + "     format: " + dateFormat);
        dateWheelViewDialog.dismiss();
        OnDateWheelViewDialogListener onDateWheelViewDialogListener = dateWheelViewDialog.onDateWheelViewDialogListener;
        if (onDateWheelViewDialogListener != null) {
            onDateWheelViewDialogListener.onDateSelected(curTimeStamp, dateFormat);
        }
    }

    /**
     * The edge must be set before setParams, because setParams rebuilds the wheels and the edge is
     * only read during that rebuild.
     */
    public final void setParams(int startEdgeYear, int startEdgeMonth, int startEdgeDayOfMonth, long timeStamp) {
        ((DateWheelView) findViewById(R.id.dateWheelView)).setStartTimeEdge(startEdgeYear, startEdgeMonth, startEdgeDayOfMonth);
        ((DateWheelView) findViewById(R.id.dateWheelView)).setParams(timeStamp);
    }

    /**
     * Leaves any previously stored edge in place on the wheel view.
     */
    public final void setParams(long timeStamp) {
        ((DateWheelView) findViewById(R.id.dateWheelView)).setParams(timeStamp);
    }

    public DateWheelViewDialog(Context context) {
        super(context, R.layout.date_wheelview_dialog);
    }

    public final OnDateWheelViewDialogListener getOnDateWheelViewDialogListener() {
        return this.onDateWheelViewDialogListener;
    }

    /**
     * Ids 0 and 1 tell DialogClickListener to close or to confirm.
     */
    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(new DialogClickListener(this, 0));
        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView)).setBtnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    public final void setOnDateWheelViewDialogListener(OnDateWheelViewDialogListener onDateWheelViewDialogListener) {
        this.onDateWheelViewDialogListener = onDateWheelViewDialogListener;
    }

    /**
     * The window width is changed only after super.show(), once the window attributes can be read;
     * 375dp is used when no display metrics can be reached.
     */
    @Override // com.talvaro.saas.customer.dialog.BaseBottomSheetDialog, android.app.Dialog
    public void show() {
        WindowManager.LayoutParams layoutParams;

        super.show();
        Window window = getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            Context context = getContext();
            Resources resources;
            DisplayMetrics displayMetrics;
            int widthPixels;
            // Full screen width, or 375dp when the metrics are unavailable
            if (context != null && (resources = context.getResources()) != null
                    && (displayMetrics = resources.getDisplayMetrics()) != null) {
                widthPixels = displayMetrics.widthPixels;
            } else {
                widthPixels = DeviceInfoHelper.dip2px(getContext(), 375.0f);
            }
            layoutParams.width = widthPixels;
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setAttributes(layoutParams);
        }
    }
}
