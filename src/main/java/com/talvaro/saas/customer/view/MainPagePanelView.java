/*
 * Runs the home-page control panel: the user-info button, the history-orders button, the
 * map-refresh button, the location-permission tip, and the camera and batch order entry buttons.
 * On attach it checks location permission after a short delay and shows the tip when permission is
 * missing. Actions that need an account first check PrefHelper login state; if logged out they go
 * through goLogin. Otherwise the user-info action fetches customer info, which saves fields into
 * PrefHelper, sets the order-entry buttons, and then asks the listener to open the drawer. The
 * listener set here is shared with the permission tip view.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.HistoricalOrdersActivity;
import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.listener.OnMainPagePanelViewListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ErrorCode;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.permission.PermissionCheckHelper;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.ToastHelper;

/*
* 主Panel控件
* */
public final class MainPagePanelView extends BaseKotlinRelativeLayout {

  /**
   * Set by setOnMainPagePanelViewListener; may be null, so each use is guarded.
   */
  private OnMainPagePanelViewListener onMainPagePanelViewListener;
  /**
   * Tied to the main looper so posted UI updates run on the UI thread whatever thread posts them.
   */
  private final Handler mHandler = new Handler(Looper.getMainLooper());

  public MainPagePanelView(Context context) {
    super(context);
    init();
  }

  public MainPagePanelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @Override
  public void initListeners() {
    //视图业务逻辑
    findViewById(R.id.userInfoBtnImageView).setOnClickListener((view) -> onUserInfoBtnClick());
    findViewById(R.id.historyOrderBtnImageView).setOnClickListener((view) -> onHistoryOrderBtnClick());
    findViewById(R.id.mapLocationFreshBtnView).setOnClickListener((view) -> onMapLocationFreshClick());
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Waits 300 ms after attach before reading the permission and updating the tip.
    mHandler.postDelayed(this::checkLocationPermission, 300);
  }

  @Override
  public int getLayoutViewId() {
    return R.layout.main_page_panel_view;
  }

  /**
   * Posts through the main-thread handler, so callers on any thread can report a permission
   * change.
   */
  public final void onLocationPermissionChange(boolean hasPermission) {
    mHandler.post(() -> updateLocationPermissionTip(hasPermission));
  }

  void onMapLocationFreshClick() {
    // Without a listener the tap does nothing.
    if(onMainPagePanelViewListener != null) {
      onMainPagePanelViewListener.onMapLocationFresh();
    }
  }

  void onHistoryOrderBtnClick() {
    toDoActions(2);
  }//onHistoryOrderBtnClick

  void onUserInfoBtnClick() {
    toDoActions(1);
  }//onUserInfoBtnClick

  /**
   * Shows the tip only while location permission is missing.
   */
  private void updateLocationPermissionTip(boolean hasPermission) {
    LocationPermissionTipView locationPermissionTipView = findViewById(R.id.locationPermissionTipView);
    locationPermissionTipView.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
  }


  private void checkLocationPermission() {
    PermissionCheckHelper.Companion companion = PermissionCheckHelper.Companion;
    boolean hasPermission = companion.hasLocationPermission(getContext());
    onLocationPermissionChange(hasPermission);
  }//checkLocationPermission

  private boolean isLogin() {
    return PrefHelper.Companion.isLogin();
  }//isLogin

  /**
   * When logged in, refreshes user info silently (no loading dialog, no error toast, no callback)
   * and returns true. When logged out, starts login and returns false.
   */
  public final boolean whetherLogin() {
    if (isLogin()) {
      freshUserInfo(false, null);
      return true;
    } else {
      goLogin();
    }
    return false;
  }//whetherLogin

  /**
   * Type 1 fetches user info and then opens the left drawer. Any other type opens the
   * history-orders page.
   */
  private void toDoActions(int type) {
    if (isLogin()) {
      // 登录状态
      if (1 == type) {
        // 获取用户信息
        freshUserInfo(true, new ResultCallback<Integer>() {
          @Override
          public void onSuccess(Integer data) {
            // 打开左侧抽屉
            if (onMainPagePanelViewListener != null) {
              onMainPagePanelViewListener.onOpenLeftDrawer();
            }
          }
        });
      } else {
        //跳转历史订单界面
        Intent intent = new Intent(getContext(), HistoricalOrdersActivity.class);
        getContext().startActivity(intent);
      }
    } else {
      // 去登录
      goLogin();
    }
  }

  /**
   * Copies the customer fields into PrefHelper. The camera-order flag saved here is read back
   * right away in freshUserInfo to set the camera button.
   */
  final void onFreshUserInfoSuccess(CustomerInfoRequestBean bean) {
    PrefHelper.Companion.setUserImage(bean.getAvatarUrl());
    PrefHelper.Companion.setUserPhone(bean.getPhone());
    PrefHelper.Companion.setCanCameraOrder(bean.getPicOrderFlag());
    PrefHelper.Companion.setReferralCodeUrl(bean.getReferralCodeUrl());
    PrefHelper.Companion.setDefaultGoodsInfo(bean.getGoodsInfoDef());
    PrefHelper.Companion.setDefaultGoodsWeight(bean.getGoodsWeightDef());
    PrefHelper.Companion.setIsSubAccount(bean.getIsSubAccount());
  }

  /**
   * 刷新用户信息
   *
   * @param showHttpMsgToast 网络结果是否提示
   */
  private void freshUserInfo(boolean showHttpMsgToast, ResultCallback<Integer> resultCallback) {
    AppNetHelper.Companion.getInstance().getCustomerInfo(new ResultCallback<CustomerInfoRequestBean>() {
      @Override
      public void onStart() {
        if (showHttpMsgToast) {
          LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
        }
      }

      @Override
      public void onSuccess(CustomerInfoRequestBean data) {
        LoadingDialogHelper.Companion.getInstance().hideLoading();
        // A null body ends here: nothing is saved and resultCallback is not called.
        if (data == null) return;


        //保存用户信息
        onFreshUserInfoSuccess(data);

        //设置拍照下单按钮
        CameraOrderEnterView cameraOrderEnterView = findViewById(R.id.cameraOrderEnterView);
        boolean canCameraOrder = PrefHelper.Companion.canCameraOrder();
        cameraOrderEnterView.setVisibility(canCameraOrder ? View.VISIBLE : View.GONE);
        //设置批量下单按钮
        BatchOrderEnterView batchOrderEnterView = findViewById(R.id.batchOrderEnterView);
        // Batch ordering is on only when the flag equals exactly 1.
        boolean canBatchOrder = (data.getBatchOrderFlag() == 1);
        batchOrderEnterView.setVisibility(canBatchOrder ? View.VISIBLE : View.GONE);
        //2个都没有,底部下单按钮就没必要显示
        View btnActionContainerView = findViewById(R.id.btnActionContainerView);
        // Traced by case. Camera true and batch false gives container shown, divider hidden,
        // single-button mode on. Both true gives divider shown and single mode off. Both false
        // hides the container.
        btnActionContainerView.setVisibility((!canCameraOrder && !canBatchOrder) ? View.GONE : View.VISIBLE);
        View btnActionLineView = findViewById(R.id.btnActionLineView);
        btnActionLineView.setVisibility((canCameraOrder && canBatchOrder) ? View.VISIBLE : View.GONE);
        //按钮如果只有1个,样式跟状态也需要显示
        cameraOrderEnterView.beSingleBtnMode(!canCameraOrder || !canBatchOrder);
        batchOrderEnterView.beSingleBtnMode(!canCameraOrder || !canBatchOrder);

        //返回
        if (resultCallback != null) {
          resultCallback.onSuccess(1);
        }
      }//onSuccess

      @Override
      public void onFail(int errorCode, @NonNull String errorMsg, CustomerInfoRequestBean data) {
        LoadingDialogHelper.Companion.getInstance().hideLoading();
        if (showHttpMsgToast) {
          ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
        }
        // An invalid-token error sends the user to log in again.
        if (errorCode == ErrorCode.INVALID_TAKEN) {
          //请重新登录
          goLogin();
        }
      }
    });
  }//freshUserInfo

  /**
   * Clears the stored token, avatar and phone before opening the login page.
   */
  final void goLogin() {
    BaseRuntimeData.Companion.getInstance().clearToken();    // 清除本地的用户token
    PrefHelper.Companion.setUserImage(null);                   // 清空用户头像
    PrefHelper.Companion.setUserPhone(null);                   // 清空用户手机号
    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
  }

  public final void setOnMainPagePanelViewListener(OnMainPagePanelViewListener onMainPagePanelViewListener) {
    this.onMainPagePanelViewListener = onMainPagePanelViewListener;

    // Gives the same listener to the tip view, so its actions reach the same handler as this
    // panel's buttons.
    LocationPermissionTipView locationPermissionTipView = findViewById(R.id.locationPermissionTipView);
    locationPermissionTipView.setOnMainPagePanelViewListener(onMainPagePanelViewListener);
  }

  /**
   * Passes the sender address down to the embedded address card.
   */
  public final void setFromAddress(LocalAddressInfo addressInfo) {
    MainPageAddressView mainPageAddressView = findViewById(R.id.mainPageAddressView);
    mainPageAddressView.setFromAddress(addressInfo);
  }

  public final void setCityName(String cityName) {
  }

}
