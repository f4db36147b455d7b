/*
 * One click listener is shared by unrelated dialogs, custom views, ad views and an activity. Each
 * owner creates an instance holding itself and a fixed index, and the index picks which class's
 * static handleClick receives the click. The stored target is cast to that class at click time, so
 * the index and the object passed in must match. A mismatched pair compiles but throws
 * ClassCastException when tapped. The numbering is a contract with every caller, so existing case
 * numbers must not be reassigned.
 */
package com.talvaro.saas.customer.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.talvaro.saas.customer.main.drawer.LeftDrawerItemView;
import com.talvaro.saas.customer.order.view.AddressItemView;
import com.talvaro.saas.customer.order.view.HistoryOrderForCameraSubItemView;
import com.talvaro.saas.customer.view.BatchOrderEnterView;
import com.talvaro.saas.customer.view.CameraOrderEnterView;
import com.talvaro.saas.customer.view.CommonSwitchBtn;
import com.talvaro.saas.customer.view.HeaderParamsUpdateView;
import com.talvaro.saas.customer.view.HomeOrderView;
import com.talvaro.saas.customer.view.LocationPermissionTipView;
import com.talvaro.saas.customer.view.OrderGoodsInfoView;
import com.talvaro.saas.customer.view.OrderPickUpTimeView;
import com.talvaro.saas.customer.view.OrderRemarksView;
import com.talvaro.saas.customer.view.OrderTipFeeView;
import com.talvaro.saas.customer.view.RefundItemView;
import com.talvaro.saas.customer.view.SameCityPlaceOrderDetailContentView;
import com.talvaro.saas.customer.view.SameCityPlaceOrderTitleView;
import com.talvaro.saas.customer.view.SameCityPlaceUnNormalOrderContentPanelView;
import com.talvaro.saas.customer.view.SpecialManDeliveryChoiceView;
import com.talvaro.saas.customer.view.ThirdPlatformAutoOderView;
import com.talvaro.saas.customer.view.dialog.DialogForGetItemTime;
import com.talvaro.saas.customer.view.dialog.OrderTimelineTraceDialog;
import com.bravenia.adplatform.ad.self.SelfBannerAdView;
import com.bravenia.adplatform.ad.self.SelfInsertScreenAdView;
import com.bravenia.adplatform.view.AdWebViewActivity;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * This is read on each click. Values 0 to 26 select the listed classes, and any other value
     * falls to the AdWebViewActivity branch.
     */
    public final int index;
    /**
     * The field is typed as KeyEvent.Callback because Dialog, View and Activity all implement it,
     * so one field can hold any of the owners dispatched to below.
     */
    public final KeyEvent.Callback target;

    /**
     * Nothing here checks that the callback's class matches the index, so a wrong pairing surfaces
     * only on the first click.
     */
    public ViewClickDispatcher(KeyEvent.Callback callback, int index) {
        this.index = index;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        KeyEvent.Callback callback = this.target;
        switch (index) {
            // Indices 0 to 3 are dialogs from this package.
            case 0:
                CommonPatternSingleBtnDialog.handleClick((CommonPatternSingleBtnDialog) callback, view);
                return;
            case 1:
                ImagePreViewDialog.handleClick((ImagePreViewDialog) callback, view);
                return;
            case 2:
                InvitationDialog.handleClick((InvitationDialog) callback, view);
                return;
            case 3:
                RefundDetailDialog.handleClick((RefundDetailDialog) callback, view);
                return;
            // Indices 4 to 22 are custom views from the main.drawer, order.view and view packages.
            case 4:
                LeftDrawerItemView.handleClick((LeftDrawerItemView) callback, view);
                return;
            case 5:
                AddressItemView.handleClick((AddressItemView) callback, view);
                return;
            case 6:
                HistoryOrderForCameraSubItemView.handleClick((HistoryOrderForCameraSubItemView) callback, view);
                return;
            case 7:
                BatchOrderEnterView.handleClick((BatchOrderEnterView) callback, view);
                return;
            case 8:
                CameraOrderEnterView.handleClick((CameraOrderEnterView) callback, view);
                return;
            case 9:
                CommonSwitchBtn.handleClick((CommonSwitchBtn) callback, view);
                return;
            case 10:
                HeaderParamsUpdateView.handleClick((HeaderParamsUpdateView) callback, view);
                return;
            case 11:
                HomeOrderView.handleClick((HomeOrderView) callback, view);
                return;
            case 12:
                LocationPermissionTipView.handleClick((LocationPermissionTipView) callback, view);
                return;
            case 13:
                OrderGoodsInfoView.handleClick((OrderGoodsInfoView) callback, view);
                return;
            case 14:
                OrderPickUpTimeView.handleClick((OrderPickUpTimeView) callback, view);
                return;
            case 15:
                OrderRemarksView.handleClick((OrderRemarksView) callback, view);
                return;
            case 16:
                OrderTipFeeView.handleClick((OrderTipFeeView) callback, view);
                return;
            case 17:
                RefundItemView.handleClick((RefundItemView) callback, view);
                return;
            case 18:
                SameCityPlaceOrderDetailContentView.handleClick((SameCityPlaceOrderDetailContentView) callback, view);
                return;
            case 19:
                SameCityPlaceOrderTitleView.handleClick((SameCityPlaceOrderTitleView) callback, view);
                return;
            case 20:
                SameCityPlaceUnNormalOrderContentPanelView.handleClick((SameCityPlaceUnNormalOrderContentPanelView) callback, view);
                return;
            case 21:
                SpecialManDeliveryChoiceView.handleClick((SpecialManDeliveryChoiceView) callback, view);
                return;
            case 22:
                ThirdPlatformAutoOderView.handleClick((ThirdPlatformAutoOderView) callback, view);
                return;
            // Indices 23 and 24 are dialogs from the view.dialog package.
            case 23:
                DialogForGetItemTime.handleClick((DialogForGetItemTime) callback, view);
                return;
            case 24:
                OrderTimelineTraceDialog.handleClick((OrderTimelineTraceDialog) callback, view);
                return;
            // Indices 25 and 26 are ad views from the adplatform self package.
            case 25:
                SelfBannerAdView.handleClick((SelfBannerAdView) callback, view);
                return;
            case 26:
                SelfInsertScreenAdView.handleClick((SelfInsertScreenAdView) callback, view);
                return;
            // This catches every index outside 0 to 26, negatives included. A stray value such as
            // 40 is treated as an AdWebViewActivity click and fails the cast unless the target
            // really is one.
            default:
                AdWebViewActivity.handleClick((AdWebViewActivity) callback, view);
                return;
        }
    }
}
