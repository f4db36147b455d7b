/*
 * Runs RxJava requests that return wrapped responses and turns their results into ResultCallback
 * calls, plus loading and key-blocking changes on an optional BaseCoreActivity. requestCallback
 * subscribes on the io scheduler and observes on the Android main thread, so the callback and UI
 * work happen on the main thread. Every failure path hides the loading indicator, while success
 * hides it only when the callback asks. Token-invalid codes also go through needLogin, which
 * notifies the activity, clears the stored token and broadcasts the invalid-token event.
 */
package com.talvaro.saas.customer.base;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.broadcast.BroadcastHelper;
import com.talvaro.saas.customer.net.BaseResponseCallback;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ErrorCode;
import com.talvaro.saas.customer.net.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter {
    private final String googleUrl = "https://maps.googleapis.com";
    /**
     * Null until setBaseActivity is called; every use is null-checked, so requests also run with
     * no screen attached.
     */
    private BaseCoreActivity baseActivity;

    public BasePresenter() {
    }

    public final BaseCoreActivity getBaseActivity() {
        return this.baseActivity;
    }

    public final void needLogin() {
        BaseCoreActivity activity = this.baseActivity;
        if (activity != null) {
            activity.codeErrorNeedLogin();
        }

        // The token is cleared whether or not an activity is attached.
        BaseRuntimeData.Companion.getInstance().clearToken();

        BroadcastHelper.Companion.onTokenInvalid();
    }

    /**
     * 标准业务场景网络请求处理
     */
    public final <T> void requestCallback(Observable<BaseRetrofitBean<T>> observable, final ResultCallback<T> resultCallback) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseCallback<T>() {

            public void start() {
                BaseCoreActivity activity = BasePresenter.this.getBaseActivity();
                if (activity != null) {
                    // The callback's disallowKeyBack value goes to the activity's key-event flag
                    // before any loading indicator is shown.
                    activity.setMDisAllowKeyEvent(resultCallback.disallowKeyBack());
                }
                if (resultCallback.needShowLoading()) {
                    activity = BasePresenter.this.getBaseActivity();
                    if (activity != null) {
                        activity.showLoading(null);
                    }
                }

                if (resultCallback != null) {
                    resultCallback.onStart();
                }
            }

            @Override
            public void doSomeEvent(int code, String errorMsg, T data) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                resultCallback.setCode(code);
                // Each branch reports the failure twice: once with only a message, and once with
                // code, message and data.
                switch (code) {
                    case ErrorCode.WORD_OFF_FAILED:
                        // For this code, the fixed string shown replaces the server's errorMsg in
                        // both failure calls.
                        resultCallback.onFail("1154");

                        if (resultCallback != null) {
                            resultCallback.onFail(code, "1154", data);
                        }

                        break;
                    default:
                        resultCallback.onFail(errorMsg);

                        if (resultCallback != null) {
                            resultCallback.onFail(code, errorMsg, data);
                        }
                        break;
                    case ErrorCode.INVALID_TAKEN:
                    case ErrorCode.INVALID_TAKEN_Too:
                        // Log-out runs before the callback hears of the failure, so the token is
                        // already cleared when onFail runs.
                        BasePresenter.this.needLogin();
                        resultCallback.onFail(errorMsg);

                        if (resultCallback != null) {
                            resultCallback.onFail(code, errorMsg, data);
                        }
                }
                // This runs after every branch, so loading is always dismissed on failure.
                BaseCoreActivity activity = BasePresenter.this.getBaseActivity();
                if (activity != null) {
                    activity.hideLoading();
                }
            }

            @Override
            public void success(T data) {
                // If shouldHideLoading returns false, the loading indicator stays visible after
                // onSuccess.
                if (resultCallback.shouldHideLoading()) {
                    BaseCoreActivity activity = BasePresenter.this.getBaseActivity();
                    if (activity != null) {
                        activity.hideLoading();
                    }
                }
                resultCallback.onSuccess(data);
            }
        });
    }

    public final void setBaseActivity(BaseCoreActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
}
