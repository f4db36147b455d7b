/*
 * Declares Retrofit endpoints whose paths resolve against the client's base URL; each returns an
 * Observable of BaseRetrofitBean, the wrapper that BaseResponseCallback unpacks.
 */
package com.talvaro.saas.customer.net;

import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.bean.RefreshToken;
import com.talvaro.saas.customer.bean.RegisterDeviceRequest;
import com.talvaro.saas.customer.bean.VersionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BaseAPI {
  /* 最新版本 */
  @GET("version/getLatestVersion")
  Observable<BaseRetrofitBean<VersionInfoBean>> appUpdate();

  /* 无需授权 */
  @GET("anon/refresh/token")
  Observable<BaseRetrofitBean<RefreshToken>> refreshToken();

  /**
   * Posts the device registration bean as the JSON request body.
   */
  @POST("notification/register_device")
  public Observable<BaseRetrofitBean<String>> registerDevice(@Body RegisterDeviceRequest regDev);



}
