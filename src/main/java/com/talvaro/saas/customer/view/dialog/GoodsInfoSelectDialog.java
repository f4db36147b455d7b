/*
 * Bottom sheet that lets the user pick goods types from a grid and a weight from a seek bar, then
 * passes the joined names and the weight to an OnGoodsInfoSelectListener. The caller fills the
 * grid with setData and may preselect with setLastSelectedGoodsInfo. Grid clicks toggle items,
 * drop the oldest selection once more than two are chosen, and refresh the two action buttons. The
 * submit button and a successful set-as-default request both end in onSelectedCallBack, which
 * dismisses and reports. The list field is shared with the adapter, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.talvaro.saas.customer.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.GoodsInfoSelectAdapter;
import com.talvaro.saas.customer.adapter.OnCommonAdapterItemClickListener;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;
import com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener;
import com.talvaro.saas.customer.listener.OnISeekBarChangeListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class GoodsInfoSelectDialog extends BaseBottomSheetDialog {

    /**
     * Backing list shared by reference with the adapter; it is changed in place and never
     * reassigned, so the adapter keeps seeing the current items.
     */
    final ArrayList<ExpressOrderBaseGoodsListRequestBean> list = new ArrayList<>();
    GoodsInfoSelectAdapter adapter;
    /**
     * Weight in kg reported to the listener; 5 matches seek bar progress 0, and the range is 5 to
     * 50 because the bar's max is 45.
     */
    int weight = 5;

    /**
     * Main-looper handler that defers click and progress handling until the current callback has
     * returned.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGoodsInfoSelectListener onGoodsInfoSelectListener;


    public final void setOnGoodsInfoSelectListener(OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        this.onGoodsInfoSelectListener = onGoodsInfoSelectListener;
    }

    public final OnGoodsInfoSelectListener getOnGoodsInfoSelectListener() {
        return onGoodsInfoSelectListener;
    }

    public GoodsInfoSelectDialog(@NonNull Context context) {
        super(context, R.layout.goods_info_select_dialog);
    }

    @Override
    public void initViews() {
        ((CommonNewBtnView) findViewById(R.id.submitBtn)).setBtnEnabled(false);
        // The adapter is null until this runs, which is why setData and setLastSelectedGoodsInfo
        // check it before notifying.
        adapter = new GoodsInfoSelectAdapter(getContext(), list);
        ((GridView) findViewById(R.id.gridView)).setAdapter(adapter);
        adapter.setOnCommonAdapterItemClickListener(new OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean>() {
            @Override
            public void onItemClick(ExpressOrderBaseGoodsListRequestBean it, int position) {
                mHandler.post(() -> {
                    // Toggle first and stamp only new selections, so the item just clicked holds
                    // the newest time and findEarliestPosition never picks it.
                    it.setSelected(!it.isSelected());
                    if (it.isSelected()) {
                        it.setSelectedTimeStamp(System.currentTimeMillis());
                    }
                    // With items stamped 100, 300 and now selected, this returns the index of the
                    // 100 one, which is deselected; each click that leaves three selected drops
                    // the oldest.
                    int earliestPosition = findEarliestPosition();
                    if (earliestPosition != -1) {
                        list.get(earliestPosition).setSelected(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshBtnState();
                });
            }
        });
        ((SeekBar) findViewById(R.id.seekBar)).setMax(45);
    }

    // Index of the earliest selected item once more than two are selected, otherwise -1.
    final int findEarliestPosition() {
        List<ExpressOrderBaseGoodsListRequestBean> selectedList = list.stream().filter(ExpressOrderBaseGoodsListRequestBean::isSelected).collect(Collectors.toList());
        if (selectedList.size() > 2) {
            // Start ten seconds past now so that every stored stamp, including one set a moment
            // ago, is smaller.
            long minTimeStamp = System.currentTimeMillis() + (1000 * 10);
            int position = -1;
            int i = 0;
            for (ExpressOrderBaseGoodsListRequestBean item : list) {
                int index = Math.addExact(i, 1);
                boolean isSelected = item.isSelected();
                long selectedTimeStamp = item.getSelectedTimeStamp();
                // Strict < keeps the first item in list order when stamps tie, as can happen when
                // setLastSelectedGoodsInfo selects several items within one millisecond.
                if (isSelected && selectedTimeStamp < minTimeStamp) {
                    minTimeStamp = selectedTimeStamp;
                    position = i;
                }
                i = index;
            }
            return position;
        }
        return -1;
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(view -> {
            dismiss();
        });

        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new OnISeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mHandler.post(() -> {
                    // Progress 0 to 45 maps to 5 to 50 kg; for example, progress 7 stores and
                    // shows 12.
                    weight = progress + 5;
                    TextView weightTextView = (TextView) findViewById(R.id.weightTextView);
                    weightTextView.setText(weight + "公斤");
                });
            }
        });

        ((TextView) findViewById(R.id.setCommonBtn)).setOnClickListener(v -> {
            setDefaultAndUse();
        });
        ((CommonNewBtnView) findViewById(R.id.submitBtn)).setBtnClickListener(v -> {
            onSelectedCallBack();
        });
    }

    /**
     * Both action buttons are enabled only while at least one item is selected; the set-as-default
     * button also swaps its text color and background to match its state.
     */
    final void refreshBtnState() {
        boolean isEnable = list.stream().anyMatch(ExpressOrderBaseGoodsListRequestBean::isSelected);
        ((CommonNewBtnView) findViewById(R.id.submitBtn)).setBtnEnabled(isEnable);
        TextView setCommonBtn = (TextView) findViewById(R.id.setCommonBtn);
        setCommonBtn.setEnabled(isEnable);
        setCommonBtn.setClickable(isEnable);
        setCommonBtn.setTextColor(Color.parseColor(isEnable ? "#000000" : "#ffffff"));
        setCommonBtn.setBackgroundResource(isEnable ? R.drawable.btn_bg_gray_line_white_bg_full_corner : R.drawable.btn_disabled_grey_full_corner);
    }

    /**
     * Sends the selected names and the weight, as a string, to be stored as the default. A loading
     * dialog covers the request. On success a toast is shown and the selection is reported and the
     * dialog closed through onSelectedCallBack; on failure only the loading is hidden, so the
     * dialog stays open.
     */
    private void setDefaultAndUse() {//设置为默认货物信息
        String goodsInfo = getSelectedGoodsInfo();
        AppNetHelper2.Companion.getInstance().setGoodInfoAndWeightAsDefault(goodsInfo, String.valueOf(weight), new ResultCallback<String>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), "设置成功");
                onSelectedCallBack();
            }

            @Override
            public void onFail(int code, String errorMsg, String data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }
        });
    }

    private void onSelectedCallBack() {
        // The listener gets the selected names joined by "," and the weight in kg.
        String result = getSelectedGoodsInfo();
        // dismiss runs before the listener is called, so the listener sees the dialog already
        // closed.
        dismiss();
        ILog.Companion.e("==================================Result: " + result + "     " + weight);
        if (onGoodsInfoSelectListener != null) {
            onGoodsInfoSelectListener.onSelected(result, weight);
        }
    }

    private String getSelectedGoodsInfo() {
        // Names are joined in list order with ","; e.g. A and B give "A,B", which the goods views
        // show as "A、B". With nothing selected the result is an empty string.
        StringBuilder builder = new StringBuilder();
        list.stream().filter(ExpressOrderBaseGoodsListRequestBean::isSelected).forEach(it -> builder.append(it.getName()).append(","));
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Replaces the contents rather than the reference, because the adapter holds this same list.
     */
    public final void setData(@NonNull List<? extends ExpressOrderBaseGoodsListRequestBean> data) {
        list.clear();
        list.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshBtnState();
    }

    /**
     * Restores a previous choice. The weight is applied whenever it is all digits; goods are
     * preselected only if nothing is selected yet.
     */
    public final void setLastSelectedGoodsInfo(boolean needSelectDefaultGoods, String lastGoodsInfo, String lastGoodsWeight) {
        ILog.Companion.e("================================0==Result: " + lastGoodsInfo + "     " + lastGoodsWeight);
        // For example, "12" sets progress 7 and the seek listener then sets weight to 12; SeekBar
        // clamps progress to 0..45, so "60" ends at 50 kg.
        if (!TextUtils.isEmpty(lastGoodsWeight) && lastGoodsWeight != null && TextUtils.isDigitsOnly(lastGoodsWeight)) {
            ((SeekBar) findViewById(R.id.seekBar)).setProgress(Integer.parseInt(lastGoodsWeight) - 5);
        }
        if (list.stream().anyMatch(ExpressOrderBaseGoodsListRequestBean::isSelected)) {
            refreshBtnState();
            return;
        }
        // With neither a previous info nor a previous weight, items whose id is 2 are selected,
        // but only when needSelectDefaultGoods is set.
        if (TextUtils.isEmpty(lastGoodsInfo) && TextUtils.isEmpty(lastGoodsWeight)) {
            if (needSelectDefaultGoods) {
                list.forEach(it -> {
                    if (it.getId() == 2) {
                        it.setSelected(true);
                        it.setSelectedTimeStamp(System.currentTimeMillis());
                    }
                });
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
            refreshBtnState();
            return;
        }
        // If only a weight was given, the grid is left unselected and just the buttons are
        // refreshed.
        if (!TextUtils.isEmpty(lastGoodsInfo)) {
            // This local list shadows the field, so the field is reached through this.list below.
            ArrayList<String> list = new ArrayList<>();
            if (null != lastGoodsInfo && lastGoodsInfo.contains(",")) {
                // Limit -1 keeps trailing empty parts; "A,B" yields A and B, and items are
                // selected by exact match of their name.
                String[] strings = lastGoodsInfo.split(",", -1);
                for (String string : strings) {
                    list.add(string);
                }
            } else {
                list.add(lastGoodsInfo == null ? "Default" : lastGoodsInfo);
            }
            this.list.forEach(it -> {
                if (list.contains(it.getName())) {
                    it.setSelected(true);
                    it.setSelectedTimeStamp(System.currentTimeMillis());
                }
            });
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
        refreshBtnState();
    }

}
