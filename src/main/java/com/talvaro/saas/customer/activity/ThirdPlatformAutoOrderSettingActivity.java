/*
 * Shows and edits the customer's third-party auto-order settings: an on/off switch and a delay
 * before orders are sent. getData loads both values from the customer info call, and its result
 * drives the switch, the visibility of the delay row and the delay label. Tapping the opener row
 * asks the server to flip the state, and the switch only flips once the server accepts. Tapping
 * the delay row fetches the allowed options, shows a picker dialog and saves the pick with a
 * separate call. Every network call shows the shared loading dialog in onStart and hides it on
 * success or failure.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.ThirdPlatformAutoOrderTimeStampSettingDialog;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStamp;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStampBean;
import com.talvaro.saas.customer.dialog.OnThirdPlatformAutoOrderTimeStampDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastUtils;

import java.util.ArrayList;

public final class ThirdPlatformAutoOrderSettingActivity extends BaseKotlinActivity {

    /**
     * Bound to the main looper, so view updates made from network callbacks are posted onto the UI
     * thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Current delay in seconds, set from the server in getData or from the dialog's result, and
     * passed to the dialog alongside the options when the picker opens.
     */
    int delaySeconds;

    /**
     * Loads the customer's settings; it runs on create and again after auto-order is switched on,
     * so the delay shown matches the server.
     */
    void getData() {
        AppNetHelper.Companion.getInstance().getCustomerInfo(new ResultCallback<CustomerInfoRequestBean>() {
            @Override
            public void onSuccess(CustomerInfoRequestBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A null bean leaves the screen unchanged, but the loading dialog has already been
                // hidden above.
                if (bean == null) return;
                final int starAppAutoOrder = bean.getStarAppAutoOrder();
                final int starAutoOrderTime = bean.getStarAutoOrderTime();
                bean.getStarAutoOrderTimeText();
                delaySeconds = starAutoOrderTime;

                // The switch must be set before onTimeStampViewFresh runs, because that method
                // reads the switch to show or hide the delay row.
                mHandler.post(() -> {
                    final ThirdPlatformAutoOrderSettingActivity activity = ThirdPlatformAutoOrderSettingActivity.this;
                    ((Switch) activity.findViewById(R.id.openerSwitch)).setChecked(1 == starAppAutoOrder);
                    activity.onTimeStampViewFresh();
                    TextView timestampTextView;
                    timestampTextView = (TextView) activity.findViewById(R.id.timestampTextView);
                    // Zero seconds shows the fixed immediate text; otherwise whole minutes come
                    // from integer division, so 300 becomes 5 and 90 becomes 1.
                    timestampTextView.setText(0 == starAutoOrderTime ? "立即发单" : (starAutoOrderTime / 60) + "分钟后");
                });
            }

            @Override
            public void onFail(String e) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }
        });
    }

    /**
     * Fetches the allowed delay options each time the delay row is tapped, then opens the picker
     * with them.
     */
    private void onAutoOrderTimestampChoose() {
        AppNetHelper.Companion.getInstance().getBaseAutoOrderTimeList(new ResultCallback<ThirdPlatformAutoOrderTimeStampBean>() {
            @Override
            public void onSuccess(ThirdPlatformAutoOrderTimeStampBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (bean == null) return;
                final ArrayList<ThirdPlatformAutoOrderTimeStamp> list = bean.getList();
                ThirdPlatformAutoOrderTimeStampSettingDialog dialog = new ThirdPlatformAutoOrderTimeStampSettingDialog(getContext());
                dialog.show();
                // The dialog receives the option list together with the current delaySeconds.
                dialog.setData(list, delaySeconds);
                dialog.setOnThirdPlatformAutoOrderTimeStampDialogListener(new OnThirdPlatformAutoOrderTimeStampDialogListener() {
                    @Override
                    public void onResult(int delaySeconds, String autoText) {
                        // The field and label take the chosen value before the server call; if
                        // saving fails, only a toast is shown and both keep the new value.
                        ThirdPlatformAutoOrderSettingActivity.this.delaySeconds = delaySeconds;
                        mHandler.post(() -> {
                            ((TextView) ThirdPlatformAutoOrderSettingActivity.this.findViewById(R.id.timestampTextView)).setText(autoText);
                        });
                        setAutoOrderDelaySeconds(delaySeconds);
                    }

                });
            }

            @Override
            public void onFail(String e) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }
        });
    }

    /**
     * Shows the delay settings group only while the switch is checked, so no delay can be picked
     * while auto-order is off.
     */
    void onTimeStampViewFresh() {
        Group group = findViewById(R.id.timeStampLayoutView);
        group.setVisibility(((Switch) findViewById(R.id.openerSwitch)).isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves a delay in seconds on the server and leaves the label and field as they are.
     */
    void setAutoOrderDelaySeconds(int delaySeconds) {
        AppNetHelper.Companion.getInstance().starAppAutoOrderTime(delaySeconds, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }

            @Override
            public void onFail(String e) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastUtils.showToast(getContext(), "设置发单时间失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_platform_auto_order_setting);
        initActivities();
        // Runs after setContentView because its callback looks views up by id.
        getData();
    }

    @Override
    public void initTitle() {
        CommonTitleView commonTitleView = findViewById(R.id.commonTitleView);
        commonTitleView.setTitle("发单设置");
    }

    @Override
    public void initListeners() {
        findViewById(R.id.openerView).setOnClickListener(v -> {
            // The status is the target state: 2 asks to turn off when the switch is currently
            // checked, and 1 asks to turn on, matching the on value read in getData.
            int openStatus = ((Switch) findViewById(R.id.openerSwitch)).isChecked() ? 2 : 1;
            AppNetHelper.Companion.getInstance().starAppAutoOrder(openStatus, new ResultCallback<Object>() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                }

                @Override
                public void onSuccess(Object o) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ((Switch) findViewById(R.id.openerSwitch)).setChecked(!((Switch) findViewById(R.id.openerSwitch)).isChecked());
                    onTimeStampViewFresh();
                    // Reloading after turning on refreshes delaySeconds and the label from the
                    // server.
                    if (((Switch) findViewById(R.id.openerSwitch)).isChecked()) getData();
                }

                @Override
                public void onFail(String e) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                }
            });
        });
        ((RelativeLayout) findViewById(R.id.timeStampView)).setOnClickListener(v -> onAutoOrderTimestampChoose());
    }
}
