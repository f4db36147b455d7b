/*
 * Base fragment on ImmersionFragment that gives subclasses empty lifecycle hooks, toasts and
 * navigation helpers. When its activity is created it runs initData and then loadData, so
 * subclasses override those instead of the lifecycle method. String toasts go through CustomToast
 * with one shared layout, and login errors are passed to the host activity. The goTo and
 * goToForResult overloads build explicit intents, and most of them do nothing when no activity is
 * attached.
 */
package com.talvaro.saas.customer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.components.ImmersionFragment;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.CustomToast;

import java.text.Normalizer;

public abstract class BaseCoreFagment extends ImmersionFragment implements IBaseView {

    /**
     * Changes only inside showToast, where a login-expired message moves it from 1 to 2.
     * Subclasses read and set it through the accessors below.
     */
    private int reloadLoginCount;

    public final int getReloadLoginCount() {
        return this.reloadLoginCount;
    }

    public final void setReloadLoginCount(int reloadLoginCount) {
        this.reloadLoginCount = reloadLoginCount;
    }


    /**
     * Returns null unless a subclass overrides it. BaseFragment.onCreateView calls it and discards
     * the result.
     */
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyBeforeView() {
    }

    public void initData(Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Ordering: initData receives the saved-state bundle, which is null on a first creation.
        // The no-argument loadData runs after it; loadData(boolean) is not called from here.
        super.onActivityCreated(bundle);
        initData(bundle);
        loadData();
    }

    public void loadData() {
    }

    public void loadData(boolean z) {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showToast(int resId) {
        // This overload uses the platform Toast with LENGTH_LONG, while the String overload shows
        // CustomToast's layout.
        FragmentActivity activity = getActivity();
        Toast.makeText(activity, getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(String message) {
        // A null or empty message shows nothing, because both display paths need non-empty text.
        if (message == null) {
            return;
        }
        // Trace: with reloadLoginCount at 1, a message containing the phrase is shown here and the
        // count becomes 2. At 0 or 2, the same message falls through and is shown by the general
        // branch below, and the count stays unchanged.
        if (message.contains("Please login again")) {
            int count = this.reloadLoginCount;
            if (count == 1) {
                FragmentActivity activity = getActivity();
                CustomToast.Instance().showToastCustom(activity, message, R.layout.toast_custom, R.id.tv_msg);
                this.reloadLoginCount = count + 1;
                return;
            }
        }
        if (!TextUtils.isEmpty(message)) {
            FragmentActivity activity2 = getActivity();
            CustomToast.Instance().showToastCustom(activity2, message, R.layout.toast_custom, R.id.tv_msg);
        }
    }

    @Override
    public void codeErrorNeedLogin() {
        // requireActivity throws IllegalStateException when the fragment is detached. A host that
        // does not implement IBaseView ignores the call.
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof IBaseView) {
            ((IBaseView) requireActivity).codeErrorNeedLogin();
        }
    }

    /**
     * The DIAL action opens the dialer with the number filled in rather than placing the call. The
     * intent starts only when an activity resolves it, so with no attached activity or no dialer
     * nothing happens.
     */
    public final void callPhone(String phone) {
        ResolveInfo resolveInfo;
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:".concat(phone)));
        Context activity = getActivity();
        PackageManager packageManager = null;
        if (!(activity == null || (packageManager = activity.getPackageManager()) == null)) {
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.GET_META_DATA);
        } else {
            resolveInfo = null;
        }
        if (resolveInfo != null) {
            startActivity(intent);
        }
    }

    public final void goTo(Class<? extends Activity> next) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, next));
        }
    }


    public final void goTo(Class<? extends Activity> next, Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, next);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * This overload and goToForResult(next, requestCode) use requireContext, which throws when
     * detached, instead of skipping silently like the others.
     */
    public final void goTo(Class<? extends Activity> next, Bundle bundle, int requestCode) {
        Intent intent = new Intent(requireContext(), next);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public final void goToForResult(Class<? extends AppCompatActivity> next, int requestCode) {
        startActivityForResult(new Intent(requireContext(), next), requestCode);
    }

    public final void goToForResult(Class<? extends Activity> next, Bundle bundle, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, next);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The form travels in the extras as a Serializable under the key "param", and the target
     * activity must read that same key. Normalizer.Form is an enum, so it serializes.
     */
    public final void goToForResult(Class<? extends Activity> next, Normalizer.Form form, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, next);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", form);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    public final void goTo(Class<? extends Activity> next, Normalizer.Form form) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, next);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", form);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public final void goTo(Class<? extends Activity> next, Normalizer.Form form, int flags) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, next);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", form);
            intent.putExtras(bundle);
            // The flags are added on top of any already set on the intent, before it starts.
            intent.addFlags(flags);
            startActivity(intent);
        }
    }
}
