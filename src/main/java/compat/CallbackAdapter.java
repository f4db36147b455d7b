/*
 * Implements several unrelated listener interfaces and forwards each callback to a handler for the
 * single target it wraps. Every method casts target to the type its callback expects, such as
 * MainActivity, View or SelfSplashAdView. An instance must therefore be registered only for the
 * interface that matches its target, or the callback throws ClassCastException. No state is kept
 * besides target.
 */
package compat;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;

import c0.ContentInfoBuilder;
import c0.ViewHelper;

import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnOrderRemarkListener;
import com.talvaro.saas.customer.glide.listener.IGetBitmapListener;
import com.talvaro.saas.customer.order.camera.ImageSelectForInclueActivity;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;
import com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils;
import com.talvaro.saas.customer.view.SameCityPlaceOrderDetailStatusView;
import com.talvaro.saas.customer.view.dialog.DialogForGetItemTime;
import com.talvaro.saas.customer.view.dialog.DialogForRemarks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.brirelio.image.picker.MainActivity;
import com.bravenia.adplatform.ad.self.SelfSplashAdView;
import com.bravenia.adplatform.utils.ScheduleRun;

import d0.CommandArguments;
import d0.ViewCommand;

import f0.InputContentInfoImpl;

import app.compat.CompatHelper;

public final class CallbackAdapter implements DialogForGetItemTime.DialogItemClickListener,
        DialogForRemarks.DialogItemClickListener, IGetBitmapListener, CountDownTimerSameCityOrderUtils.NotEditInterface,
        ViewCommand, ActivityResultCallback, ScheduleRun.ScheduleRunListener {
    /**
     * Set once in the constructor; its runtime type decides which callbacks this instance can
     * safely receive.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to Boolean, so this fits only a contract with a Boolean output; a
        // null result reaches onPermissionResult as null.
        MainActivity.onPermissionResult((MainActivity) target, (Boolean) obj);
    }

    public final boolean onCommitContent(CompatHelper inputContentInfoCompat, int flags, Bundle bundle) {
        // On this path target must be a View, and it is the view that receives the committed
        // content.
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        Bundle extras = bundle;
        // Only on API 25 and up, and only when bit 0 of flags is set, is read permission requested
        // before anything else; if that fails nothing is inserted and false is returned. Example:
        // flags 3 on API 30 takes this branch, flags 2 does not.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) inputContentInfoCompat.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentInfoImpl) inputContentInfoCompat.delegate).getInputContentInfo();
            // The incoming bundle is copied rather than changed, so the caller's extras never gain
            // the added entry; a null bundle becomes a new empty one.
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The content is wrapped as a one-item ClipData with the description and content Uri.
        // Outside the branch above, the original bundle, possibly null, is passed on as extras.
        ClipData clipData = new ClipData(((InputContentInfoImpl) inputContentInfoCompat.delegate).getDescription(), new ClipData.Item(((InputContentInfoImpl) inputContentInfoCompat.delegate).getContentUri()));
        CompatHelper contentInfoCompat = new CompatHelper(clipData, 2);
        Uri linkUri = ((InputContentInfoImpl) inputContentInfoCompat.delegate).getLinkUri();
        ((ContentInfoBuilder) contentInfoCompat.delegate).setLinkUri(linkUri);
        ((ContentInfoBuilder) contentInfoCompat.delegate).setExtras(extras);
        // Returns true only when performReceiveContent returns null for the built payload.
        return ViewHelper.performReceiveContent(view, ((ContentInfoBuilder) contentInfoCompat.delegate).build()) == null;
    }

    @Override // com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils.NotEditInterface
    public final void enableEdit(boolean enabled) {
        SameCityPlaceOrderDetailStatusView.onFreshDataRequested((SameCityPlaceOrderDetailStatusView) target, enabled);
    }

    @Override // com.talvaro.saas.customer.glide.listener.IGetBitmapListener
    public final void onBitmap(Bitmap bitmap) {
        ImageSelectForInclueActivity.handleNewBitmapResult((ImageSelectForInclueActivity) target, bitmap);
    }

    @Override // com.talvaro.saas.customer.view.dialog.DialogForRemarks.DialogItemClickListener
    public final void onItemClick(String remark) {
        ((DialogHelper.Companion) null).notifyRemarkResult((OnOrderRemarkListener) target, remark);
    }

    @Override // com.bravenia.adplatform.utils.ScheduleRun.ScheduleRunListener
    public final void onTimeFlip(int time, int total) {
        SelfSplashAdView.handleTimeFlip((SelfSplashAdView) target, time, total);
    }

    @Override // d0.ViewCommand
    public final boolean perform(View view, CommandArguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
    }

    @Override // com.talvaro.saas.customer.view.dialog.DialogForGetItemTime.DialogItemClickListener
    public final void onItemClick(String first, String second, String third, int firstIndex, int secondIndex, int thirdIndex) {
        ((DialogHelper.Companion) null).notifyAvailableTimeSelected((OnAvailableTimeSelectListener) target, first, second, third, firstIndex, secondIndex, thirdIndex);
    }
}
