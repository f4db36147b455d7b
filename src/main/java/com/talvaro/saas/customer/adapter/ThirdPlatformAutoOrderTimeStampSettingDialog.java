/*
 * Bottom-sheet dialog for picking an automatic dispatch delay, either from a grid of preset
 * entries given to setData plus an appended '其他时间' entry, or from a second panel with a numeric
 * field holding minutes. Tapping the appended entry, whose autoSecond is -1, swaps the grid for
 * the numeric panel. From there the close button swaps back, while from the grid it dismisses. The
 * confirm button reports through the listener either the selected preset's seconds and text, or
 * the typed minutes converted to seconds. The active panel is never stored: it is read from the
 * grid's visibility, which only applySelfCustomizeView changes.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStamp;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;
import com.talvaro.saas.customer.dialog.OnThirdPlatformAutoOrderTimeStampDialogListener;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.KeyWordSoftInputManagerUtils;
import com.talvaro.saas.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发单时间设置弹窗
 */
public final class ThirdPlatformAutoOrderTimeStampSettingDialog extends BaseBottomSheetDialog {
    /**
     * 数据
     */
    private final ArrayList<ThirdPlatformAutoOrderTimeStamp> list = new ArrayList<>();
    /**
     * 适配器
     */
    private ThirdPlatformAutoOrderTimeStampSettingDialogAdapter adapter;
    /**
     * 监听器
     */
    private OnThirdPlatformAutoOrderTimeStampDialogListener onThirdPlatformAutoOrderTimeStampDialogListener;
    /**
     * handler
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The layout passed here must contain every view id looked up below (gridView,
     * secondsTextView, sureBtn, closeBtn, keyBroadView and others), since the findViewById results
     * are cast and used without null checks.
     */
    public ThirdPlatformAutoOrderTimeStampSettingDialog(Context context) {
        super(context, R.layout.third_platform_auto_order_timestamp_setting_dialog);
    }

    @Override
    public void initViews() {
        // The adapter is built over this dialog's list, which setData later mutates in place
        // before calling notifyDataSetChanged.
        adapter = new ThirdPlatformAutoOrderTimeStampSettingDialogAdapter(getContext(), list);
        ((GridView) findViewById(R.id.gridView)).setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnCommonAdapterItemClickListener(new OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp>() {
                @Override
                public void onItemClick(ThirdPlatformAutoOrderTimeStamp thirdPlatformAutoOrderTimeStamp, int position) {
                    // Tapping the entry that is already selected does nothing and triggers no
                    // refresh.
                    if (thirdPlatformAutoOrderTimeStamp.getSelected()) {
                        return;
                    }
                    // -1 marks the '其他时间' entry that setData appends. Tapping it switches to the
                    // numeric panel without touching the selection flags, so returning with close
                    // keeps the earlier preset selected.
                    if (thirdPlatformAutoOrderTimeStamp.getAutoSecond() == -1) {
                        showSelfCustomizeView(true);
                        return;
                    }
                    // Single selection: every flag is cleared before the tapped entry is set, and
                    // then the whole grid is redrawn.
                    for (ThirdPlatformAutoOrderTimeStamp timeStamp : list) {
                        timeStamp.setSelected(false);
                    }
                    thirdPlatformAutoOrderTimeStamp.setSelected(true);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void initListeners() {
        ((RelativeLayout) findViewById(R.id.closeBtn)).setOnClickListener(v -> {
            // In grid mode close dismisses the dialog, while in the numeric panel it only returns
            // to the grid.
            if (((GridView) findViewById(R.id.gridView)).getVisibility() == View.VISIBLE) {
                dismiss();
            } else {
                showSelfCustomizeView(false);
            }
        });
        ((TextView) findViewById(R.id.sureBtn)).setOnClickListener(v -> {
            onSureBtnClick();
        });
        AppCompatEditText secondsTextView = (AppCompatEditText) findViewById(R.id.secondsTextView);
        // This runs on every layout pass. While the soft keyboard is open, the visible frame's
        // bottom sits above the root view's bottom, and keyBroadView is sized to fill that gap.
        // Example: root height 2000 px and visible bottom 1200 give heightDifference 800, so
        // keyBroadView becomes 800 px tall and visible. With the keyboard closed the difference is
        // 0 and the view is gone.
        secondsTextView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(r);
                }
            }
            Window window1 = getWindow();
            Integer screenHeight = null;
            if (window1 != null) {
                View decorView = window1.getDecorView();
                if (decorView != null) {
                    View rootView = decorView.getRootView();
                    if (rootView != null) {
                        screenHeight = rootView.getHeight();
                    }
                }
            }
            // If the window or its views are missing, screenHeight stays null, the difference
            // stays 0 and keyBroadView is hidden.
            int heightDifference = 0;
            if (screenHeight != null) {
                heightDifference = screenHeight - r.bottom;
            }
            ILog.Companion.e("=========screenHeight: " + screenHeight + "========: " + r.bottom + "    heightDifference: " + heightDifference);
            View keyBroadView = findViewById(R.id.keyBroadView);
            if (heightDifference > 0) {
                ViewGroup.LayoutParams layoutParams = keyBroadView.getLayoutParams();
                layoutParams.height = heightDifference;
                keyBroadView.setLayoutParams(layoutParams);
                keyBroadView.setVisibility(View.VISIBLE);
            } else {
                keyBroadView.setVisibility(View.GONE);
            }
        });
        // Keeps the confirm button in step with the field, disabling it for empty, non-digit or
        // zero input. Digits too long for an int make parseInt throw, and the catch leaves the
        // button in whatever state it had before.
        secondsTextView.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        btnEnabled(false);
                        return;
                    }
                    if (!TextUtils.isDigitsOnly(s.toString())) {
                        btnEnabled(false);
                        return;
                    }
                    if (Integer.parseInt(s.toString()) == 0) {
                        btnEnabled(false);
                        return;
                    }
                    btnEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按钮状态
     */
    private void btnEnabled(boolean enabled) {
        // Sets enabled, clickable and long-clickable together and swaps the background drawable,
        // so the button's look matches its state.
        TextView sureBtn = (TextView) findViewById(R.id.sureBtn);
        sureBtn.setEnabled(enabled);
        sureBtn.setClickable(enabled);
        sureBtn.setLongClickable(enabled);
        sureBtn.setBackgroundResource(enabled ? R.drawable.common_btn_view_selector : R.drawable.common_btn_view_selector_disabled);
    }

    /**
     * 校验数据是否合法
     */
    private boolean dataValid() {
        // Applies the same rules as the text watcher, but returns false instead of throwing when
        // the digits overflow an int, e.g. '3000000000'.
        String numeral = String.valueOf(((AppCompatEditText) findViewById(R.id.secondsTextView)).getText());
        if (numeral.length() == 0) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(numeral)) {
            return false;
        }
        try {
            if (Integer.parseInt(numeral) == 0) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    private void onSureBtnClick() {
        // In grid mode, the first entry flagged as selected is the one reported.
        if (((GridView) findViewById(R.id.gridView)).getVisibility() == View.VISIBLE) {
            ThirdPlatformAutoOrderTimeStamp timeStamp = null;
            for (ThirdPlatformAutoOrderTimeStamp timeStamp1 : list) {
                if (timeStamp1.getSelected()) {
                    timeStamp = timeStamp1;
                    break;
                }
            }
            // When setData found no entry matching selectSecond, nothing is selected, so a toast
            // is shown and the dialog stays open.
            if (timeStamp == null) {
                ToastHelper.Companion.showToastCustom(getContext(), "请选择发单时间");
                return;
            }
            int second = timeStamp.getAutoSecond();
            String autoText = timeStamp.getAutoText();
            // The dialog is dismissed before onResult, so the listener runs while the dialog is
            // already closing.
            dismiss();
            if (onThirdPlatformAutoOrderTimeStampDialogListener != null) {
                onThirdPlatformAutoOrderTimeStampDialogListener.onResult(second, autoText);
            }
        } else {
            // The field holds minutes. Example: '15' gives second 900 and text '15分钟后'. '0' would
            // give 0 seconds and '立即发单', though the text watcher disables the button for zero.
            try {
                String numeralString = String.valueOf(((AppCompatEditText) findViewById(R.id.secondsTextView)).getText());
                if (TextUtils.isEmpty(numeralString)) {
                    ToastHelper.Companion.showToastCustom(getContext(), "请输入发单时间");
                    return;
                }
                if (!TextUtils.isDigitsOnly(numeralString)) {
                    ToastHelper.Companion.showToastCustom(getContext(), "请输入数字");
                    return;
                }
                int minute = Integer.parseInt(numeralString);
                // multiplyExact throws ArithmeticException when minutes × 60 exceeds the int range
                // (e.g. 40000000). Like a parseInt failure, this lands in the catch, so the dialog
                // stays open and no result is sent.
                int second = Math.multiplyExact(minute, 60);
                String autoText = second == 0 ? "立即发单" : second / 60 + "分钟后";
                dismiss();
                if (onThirdPlatformAutoOrderTimeStampDialogListener != null) {
                    onThirdPlatformAutoOrderTimeStampDialogListener.onResult(second, autoText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否展示自定义页面
     *
     * @param show 是否展示
     */
    private void showSelfCustomizeView(boolean show) {
        // Posting to the main looper runs the panel switch after the current click has finished
        // dispatching, rather than inside it.
        mHandler.post(() -> applySelfCustomizeView(this, show));
    }

    /**
     * With show = true, this hides the grid, shows the numeric panel, sets the title to '其他时间' and
     * sizes contentLayoutView to 132dp. With show = false, it restores the grid, the '发单时间' title
     * and 180dp.
     */
    private static final void applySelfCustomizeView(final ThirdPlatformAutoOrderTimeStampSettingDialog dialog, final boolean show) {
        AppCompatEditText secondsTextView = (AppCompatEditText) dialog.findViewById(R.id.secondsTextView);
        ((GridView) dialog.findViewById(R.id.gridView)).setVisibility(show ? View.GONE : View.VISIBLE);
        ((LinearLayoutCompat) dialog.findViewById(R.id.selfCustomizeView)).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) dialog.findViewById(R.id.titleTextView)).setText(show ? "其他时间" : "发单时间");
        if (!show) {
            // Leaving the numeric panel hides the keyboard that was opened for the field.
            KeyWordSoftInputManagerUtils.closeKeyBroad(dialog.getContext(), secondsTextView.getWindowToken());
        }
        //更新布局
        RelativeLayout contentLayoutView = (RelativeLayout) dialog.findViewById(R.id.contentLayoutView);
        ViewGroup.LayoutParams layoutParams = contentLayoutView.getLayoutParams();
        layoutParams.height = DeviceInfoHelper.dip2px(dialog.getContext(), show ? 132.0F : 180.0F);
        contentLayoutView.setLayoutParams(layoutParams);
        // The grid always re-enables confirm, and onSureBtnClick then checks for a selection. The
        // numeric panel enables it only if the current text passes dataValid, then focuses the
        // field, moves the cursor to the end and opens the keyboard.
        if (!show) {
            dialog.btnEnabled(true);
        } else {
            dialog.btnEnabled(dialog.dataValid());
            secondsTextView.requestFocus();
            secondsTextView.setSelection(String.valueOf(secondsTextView.getText()).length());
            KeyWordSoftInputManagerUtils.openSoftKeyBoard(dialog.getContext(), secondsTextView);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard close is posted, so it runs on a later main-loop pass after super.dismiss()
        // has returned.
        mHandler.post(() -> closeKeyboard(this));
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void show() {
        // The width is set only after super.show(): the window's attributes are read, given the
        // display's full pixel width, and written back with setAttributes.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setAttributes(layoutParams);
        }
    }

    public final OnThirdPlatformAutoOrderTimeStampDialogListener getOnThirdPlatformAutoOrderTimeStampDialogListener() {
        return onThirdPlatformAutoOrderTimeStampDialogListener;
    }

    public final void setOnThirdPlatformAutoOrderTimeStampDialogListener(OnThirdPlatformAutoOrderTimeStampDialogListener onThirdPlatformAutoOrderTimeStampDialogListener) {
        this.onThirdPlatformAutoOrderTimeStampDialogListener = onThirdPlatformAutoOrderTimeStampDialogListener;
    }

    /**
     * Replaces the entries with the given ones plus the -1 '其他时间' entry at the end, then marks the
     * first entry whose autoSecond equals selectSecond. Selection flags that the incoming entries
     * already carry are kept as they are.
     */
    public final void setData(List<ThirdPlatformAutoOrderTimeStamp> list, int selectSecond) {
        this.list.clear();
        this.list.addAll(list);
        this.list.add(new ThirdPlatformAutoOrderTimeStamp(-1, "其他时间"));
        ThirdPlatformAutoOrderTimeStamp selectAutoOrderTimeStamp = null;
        for (ThirdPlatformAutoOrderTimeStamp timeStamp : this.list) {
            if (timeStamp.getAutoSecond() == selectSecond) {
                selectAutoOrderTimeStamp = timeStamp;
                break;
            }
        }
        if (selectAutoOrderTimeStamp != null) {
            selectAutoOrderTimeStamp.setSelected(true);
        }
        // adapter stays null until initViews runs. Calling setData earlier only fills the list,
        // and the grid picks up the entries when the adapter is built over it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * In grid mode this is true if some entry is selected. In the numeric panel it is true for any
     * non-empty text, without the digit and zero checks of dataValid.
     */
    private boolean valid() {
        if (((GridView) findViewById(R.id.gridView)).getVisibility() == View.VISIBLE) {
            ThirdPlatformAutoOrderTimeStamp timeStamp = null;
            for (ThirdPlatformAutoOrderTimeStamp timeStamp1 : list) {
                if (timeStamp1.getSelected()) {
                    timeStamp = timeStamp1;
                    break;
                }
            }
            return timeStamp != null;
        } else {
            return !TextUtils.isEmpty(String.valueOf(((AppCompatEditText) findViewById(R.id.secondsTextView)).getText()));
        }
    }

    /**
     * Hides the soft keyboard using the window token of the minutes field.
     */
    private static final void closeKeyboard(ThirdPlatformAutoOrderTimeStampSettingDialog dialog) {
        KeyWordSoftInputManagerUtils.closeKeyBroad(dialog.getContext(), ((AppCompatEditText) dialog.findViewById(R.id.secondsTextView)).getWindowToken());
    }
}
