/*
 * Adapts RxJava's Observer to a two-method result contract. onNext unwraps BaseRetrofitBean,
 * sending code 0 to success and any other code to doSomeEvent. onError maps every failure to
 * doSomeEvent with null data. Subclasses supply success and doSomeEvent and may override start,
 * which runs when the subscription begins.
 */
package com.talvaro.saas.customer.net;

import android.util.Log;

import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.utils.ILog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public abstract class BaseResponseCallback<T> implements Observer<BaseRetrofitBean<T>> {

  public void start() {
  }

  @Override
  public void onComplete() {
    Log.i("BaseResponseCallback", "onComplete()");
  }

  @Override
  public void onError(@NotNull Throwable e) {
    ILog.Companion.e("http_message::::  " + e.getLocalizedMessage());
    e.printStackTrace();

    // HTTP errors pass their status code, e.g. 404; timeouts, refused connections and any other
    // error all use 9999, with the same message in every case.
    if (e instanceof HttpException) {//   HTTP错误
      HttpException httpException = (HttpException) e;
      String.valueOf(httpException.code());
      doSomeEvent(httpException.code(), "网络环境较差，请重试", null);
    } else if (e instanceof SocketTimeoutException) {//   超时
      doSomeEvent(9999, "网络环境较差，请重试", null);
    } else if (e instanceof ConnectException) {//   连接错误
      doSomeEvent(9999, "网络环境较差，请重试", null);
    } else {    //   未知错误
      doSomeEvent(9999, "网络环境较差，请重试", null);
    }
  }

  @Override
  public void onSubscribe(@NotNull Disposable d) {
    start();
    Log.i("BaseResponseCallback", "onSubscribe()");
  }

  @Override
  public void onNext(@NotNull BaseRetrofitBean<T> t) {
    // A missing msg becomes an empty string, so doSomeEvent never gets null text; data is passed
    // along even on failure.
    if (t.code == 0) {
      // 提交成功
      success(t.data);
    } else {
      doSomeEvent(t.code, t.msg != null ? t.msg : "", t.data);
    }
  }

  public abstract void success(T data);

  public abstract void doSomeEvent(int code, String msg, @Nullable T data);

}
