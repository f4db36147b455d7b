/*
 * Wraps the customer app's backend calls. Each request method builds a request bean, map or
 * multipart part from its arguments and from locally stored values. It then takes an Observable
 * from the inherited request object and hands it, with a ResultCallback, to the inherited
 * requestCallback. Some methods check input or login state first and return early, usually without
 * invoking the callback, though sendSms and sendSms2 report onFail and createOrder shows a toast.
 * getDefaultSenderAddress also writes the server's answer into PrefHelper's stored default
 * address. One shared instance is built lazily on the first getInstance call through the
 * Companion.
 */
package com.talvaro.saas.customer.net;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import cn.valrivan.navconfig.bean.NavConfigBean;
import cn.valrivan.navconfig.bean.RouteBean;

import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.bean.BaseBean;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetBean;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateRequestBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidCallbackBean;
import com.talvaro.saas.customer.bean.LoginPasswordBean;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.bean.LoginRequestBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.QueryLatestVersionBean;
import com.talvaro.saas.customer.bean.QueryLatestVersionRequestBean;
import com.talvaro.saas.customer.bean.SmsCheckBean;
import com.talvaro.saas.customer.bean.StarAppAutoOrderRequestBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStampBean;
import com.talvaro.saas.customer.bean.UserArrearsOrderBean;
import com.talvaro.saas.customer.bean.WalletInfoBean;
import com.talvaro.saas.customer.bean.WalletRechargeCallBackBean;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.ToastUtils;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.App;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import storage.KeyValueStore;


public final class AppNetHelper extends ProductBasePresenter {

    /**
     * Holder for getInstance; it is created in static field order, before the static block at the
     * end of the class assigns instance$delegate.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static shortcut to Companion.getInstance, so every caller receives the same lazily built
     * object.
     */
    public static AppNetHelper getInstance() { return Companion.getInstance(); }
    /**
     * Lazy holder for the single instance, assigned in the static block at the end of the class;
     * its value is built only on the first getValue.
     */
    private static final Lazy<AppNetHelper> instance$delegate;

    /**
     * Called by the lazy initializer with null; the marker argument is ignored and only makes this
     * signature differ from the private no-argument constructor, which does the construction.
     */
    public AppNetHelper(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Kept private so instances come from the marker constructor that the singleton's initializer
     * calls.
     */
    private AppNetHelper() {
    }

    /**
     * 从服务器获取最新的发单地址信息，获取后更新到本地
     */
    @SuppressWarnings("unchecked")
    public final void getDefaultSenderAddress(final ResultCallback<LocalAddressInfo> callback) {
        // When not logged in it returns without touching the callback, so callers get no onStart
        // or onFail and the stored default address stays as it was.
        if (!PrefHelper.Companion.isLogin()) {
            return;
        }
        Observable<BaseRetrofitBean<LocalAddressInfo>> observable = request.getDefaultAddress();
        // Wraps the caller's callback so the stored default address is updated before each result
        // is forwarded; the caller's callback may be null, and every override checks it.
        requestCallback(observable, new ResultCallback<LocalAddressInfo>() {
            @Override
            public void onFail(int code, String message, LocalAddressInfo result) {
                MLog.e("=====从服务器获取默认发单地址==onFail==: " + "code: " + code + "  " + message);
                // Only code 3404 clears the stored address to an empty LocalAddressInfo; any other
                // coded failure, for example 500, keeps the cached address and only forwards the
                // error.
                if (code == 3404) {
                    PrefHelper.Companion.setDefaultAddress(new LocalAddressInfo());
                }
                if (callback != null) {
                    callback.onFail(code, message, result);
                }
            }

            @Override
            public void onSuccess(LocalAddressInfo result) {
                // Caches the server's address before the caller sees it, so code that reads
                // PrefHelper inside onSuccess already gets the new value.
                PrefHelper.Companion.setDefaultAddress(result);
                MLog.e("=====从服务器获取默认发单地址====: " + GsonUtils.toJson(result));
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String e) {
                MLog.e("=====从服务器获取默认发单地址==onFail==: " + e);
                // Unlike the coded onFail, this failure path resets the stored address to an empty
                // LocalAddressInfo on every call.
                PrefHelper.Companion.setDefaultAddress(new LocalAddressInfo());
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }

    /**
     * 保存发单地址信息到服务器
     */
    @SuppressWarnings("unchecked")
    public final void saveDefaultSenderAddress(LocalAddressInfo addressInfo, ResultCallback<String> callback) {
        ILog.Companion.e("======设置默认的发单地址====: " + GsonUtils.toJson(addressInfo));
        // No login check here, unlike getDefaultSenderAddress, and the stored default address is
        // not updated on success; refreshing the cache takes another getDefaultSenderAddress call.
        Observable<BaseRetrofitBean<String>> observable = request.saveDefaultAddress(addressInfo);
        requestCallback(observable, callback);
    }

    @SuppressWarnings("unchecked")
    public final void appUpdate(ResultCallback<QueryLatestVersionRequestBean> callback) {
        // Builds the version query from fixed app and platform codes, the installed version name
        // and the device brand from Build.BRAND.
        QueryLatestVersionBean queryLatestVersionBean = new QueryLatestVersionBean();
        queryLatestVersionBean.setAppCode("GXD_CUSTOMER");
        queryLatestVersionBean.setPlatformType("ANDROID");
        queryLatestVersionBean.setVersion(Util.getVersionName(App.getContext()));
        queryLatestVersionBean.setBrand(Build.BRAND);
        Observable<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestVersion = request.queryLatestVersion(queryLatestVersionBean);
        requestCallback(queryLatestVersion, callback);
    }

    @SuppressWarnings("unchecked")
    public final void loginBySmsCode(String phone, String verifyCode, ResultCallback<LoginSmsCodeRequestBean> callback) {
        LoginSmsCodeBean loginSmsCodeBean = new LoginSmsCodeBean();
        // Client and device type codes are fixed strings; only phone, verifyCode, the stored uuid
        // and the location vary per call.
        loginSmsCodeBean.setClientType("CUSTOMER_APP");
        // The code uuid comes from the key-value store under "uuid", not from the caller, so it
        // has to be saved there before this login runs.
        String uuid = KeyValueStore.getOrDefault("", "uuid");
        loginSmsCodeBean.setCodeUuid(uuid);
        loginSmsCodeBean.setCodeValue(verifyCode);
        loginSmsCodeBean.setPhone(phone);
        loginSmsCodeBean.setDeviceTypeEnum("ANDROID");
        // lntLat is read from the shared runtime data and sent as element 1, a comma, then element
        // 0, so {120.1, 30.2} becomes "30.2,120.1"; with null or fewer than two elements no
        // location is set.
        double[] lntLat = BaseRuntimeData.Companion.getInstance().getLntLat();
        if ((lntLat != null) && (lntLat.length > 1)) {
            loginSmsCodeBean.setLocation(lntLat[1] + "," + lntLat[0]);
        }
        Observable<BaseRetrofitBean<LoginSmsCodeRequestBean>> loginSmsCode = request.getLoginSmsCode(loginSmsCodeBean);
        requestCallback(loginSmsCode, callback);
    }

    @SuppressWarnings("unchecked")
    public final void loginByPassword(String phone, String password, ResultCallback<LoginPasswordRequestBean> callback) {
        LoginPasswordBean loginPasswordBean = new LoginPasswordBean();
        loginPasswordBean.setPhone(phone);
        loginPasswordBean.setPassword(password);
        loginPasswordBean.setClientType("CUSTOMER_APP");
        loginPasswordBean.setDeviceTypeEnum("ANDROID");
        // Same location rule as loginBySmsCode: element 1 then element 0, omitted unless at least
        // two values exist.
        double[] lntLat = BaseRuntimeData.Companion.getInstance().getLntLat();
        if ((lntLat != null) && (lntLat.length > 1)) {
            loginPasswordBean.setLocation(lntLat[1] + "," + lntLat[0]);
        }
        Observable<BaseRetrofitBean<LoginPasswordRequestBean>> loginPassword = request.getLoginPassword(loginPasswordBean);
        requestCallback(loginPassword, callback);

    }


    /**
     * 发送短信验证码
     */
    @SuppressWarnings("unchecked")
    public final void sendSms(String phone, int sendSmsType, final ResultCallback<BaseBean> callback) {
        // Rejects null phones and phones shorter than five characters, such as "1234", by calling
        // onFail at once; no request is made, and callback must be non-null on this path.
        if ((phone == null) || (phone.length() == 0) || (phone.length() < 5)) {
            callback.onFail("手机号不正确");
            return;
        }

        LoginRequestBean loginRequestBean = new LoginRequestBean();
        // Falls back to the phone number as device number when nothing is stored under "imei".
        String deviceId = KeyValueStore.get("imei");
        loginRequestBean.setDeviceNo(deviceId != null ? deviceId : phone);
        loginRequestBean.setPhone(phone);
        // Personal maps to MODIFY_PHONE, LoginPassword and SettingPassword map to MODIFY_PASSWORD,
        // and any other value, unknown ones included, falls to CUSTOMER_LOGIN.
        if (sendSmsType == SendSmsType.Personal.getType()) {
            loginRequestBean.setSmsBusinessTypeEnum("MODIFY_PHONE");
        } else if ((sendSmsType == SendSmsType.LoginPassword.getType()) || (sendSmsType == SendSmsType.SettingPassword.getType())) {
            loginRequestBean.setSmsBusinessTypeEnum("MODIFY_PASSWORD");
        } else {
            loginRequestBean.setSmsBusinessTypeEnum("CUSTOMER_LOGIN");
        }

        Observable<BaseRetrofitBean<BaseBean>> smsCode = request.getSmsCode(loginRequestBean);
        requestCallback(smsCode, callback);
    }

    /**
     * 发送短信--先拼图验证
     */
    public final void sendSms2(String phone, int sendSmsType, String params, final ResultCallback<BaseBean> callback) {
        // Same phone check and device fallback as sendSms; it differs by sending the captcha
        // verification string in params, by its password business type and by using the
        // sendVerifyCode2 endpoint.
        if ((phone == null) || (phone.length() == 0) || (phone.length() < 5)) {
            callback.onFail("手机号不正确");
            return;
        }

        LoginRequestBean loginRequestBean = new LoginRequestBean();
        String deviceId = KeyValueStore.get("imei");
        loginRequestBean.setDeviceNo(deviceId != null ? deviceId : phone);
        loginRequestBean.setPhone(phone);
        loginRequestBean.setCaptchaVerification(params);
        if (sendSmsType == SendSmsType.Personal.getType()) {
            loginRequestBean.setSmsBusinessTypeEnum("MODIFY_PHONE");
        } else if ((sendSmsType == SendSmsType.LoginPassword.getType()) || (sendSmsType == SendSmsType.SettingPassword.getType())) {
            // This variant sends CUSTOMER_MODIFY_PASSWORD where sendSms sends MODIFY_PASSWORD, so
            // the two methods are not interchangeable in password flows.
            loginRequestBean.setSmsBusinessTypeEnum("CUSTOMER_MODIFY_PASSWORD");
        } else {
            loginRequestBean.setSmsBusinessTypeEnum("CUSTOMER_LOGIN");
        }

        Observable<BaseRetrofitBean<BaseBean>> smsCode = request.sendVerifyCode2(loginRequestBean);
        requestCallback(smsCode, callback);
    }


    /**
     * 校验验证码和手机号是否正确
     */
    @SuppressWarnings("unchecked")
    public final void getSmsCheck(String phone, String verifyCode, final ResultCallback<String> callback) {
        SmsCheckBean smsCheckBean = new SmsCheckBean();

        // Reads the same stored "uuid" as loginBySmsCode, so both rely on that value being saved
        // for the current code.
        String uuid = KeyValueStore.getOrDefault("", "uuid");
        smsCheckBean.setCodeUuid(uuid);
        smsCheckBean.setCodeValue(verifyCode);
        smsCheckBean.setPhone(phone);


        Observable<BaseRetrofitBean<String>> smsCheck = request.getSmsCheck(smsCheckBean);
        requestCallback(smsCheck, callback);
    }


    /**
     * 自动发单，传入延迟秒数
     */
    @SuppressWarnings("unchecked")
    public final void starAppAutoOrder(int delaySeconds, final ResultCallback<Object> callback) {
        // Passes delaySeconds through the bean's constructor to starAppAutoOrder;
        // starAppAutoOrderTime sets the same field by setter but calls a different endpoint.
        StarAppAutoOrderRequestBean requestBean = new StarAppAutoOrderRequestBean(delaySeconds);
        Observable<BaseRetrofitBean<Object>> observable = request.starAppAutoOrder(requestBean);

        requestCallback(observable, callback);
    }


    /**
     * 设置自动发单的延迟秒数
     */
    @SuppressWarnings("unchecked")
    public final void starAppAutoOrderTime(int delaySeconds, final ResultCallback<Object> callback) {
        StarAppAutoOrderRequestBean requestBean = new StarAppAutoOrderRequestBean();
        requestBean.setDelaySeconds(delaySeconds);
        Observable<BaseRetrofitBean<Object>> observable = request.starAppAutoOrderTime(requestBean);

        requestCallback(observable, callback);
    }


    /**
     * 查询自动发单的延迟时间列表
     */
    @SuppressWarnings("unchecked")
    public final void getBaseAutoOrderTimeList(final ResultCallback<ThirdPlatformAutoOrderTimeStampBean> callback) {

        // Always requests with the fixed arguments 1 and 100; no caller input reaches this call.
        Observable<BaseRetrofitBean<ThirdPlatformAutoOrderTimeStampBean>> observable = request.getBaseAutoOrderTimeList(1, 100);

        requestCallback(observable, callback);
    }


    /**
     * 获取钱包信息
     */
    @SuppressWarnings("unchecked")
    public final void walletInfo(final ResultCallback<WalletInfoBean> callback) {
        // No login check is made before requesting wallet info, unlike haveArrears.
        Observable<BaseRetrofitBean<WalletInfoBean>> walletInfoBeanObservable = request.getWalletInfo();
        requestCallback(walletInfoBeanObservable, callback);
    }

    /**
     * 钱包充值回调
     */
    @SuppressWarnings("unchecked")
    public final void walletRechargeCallBack(final ResultCallback<String> callback) {
        WalletRechargeCallBackBean walletRechargeCallBackBean = new WalletRechargeCallBackBean();
        // The order number comes from the "walletPayOrderNo" key, so this has to run after that
        // value is stored for the current recharge.
        walletRechargeCallBackBean.setOrderNo(KeyValueStore.get("walletPayOrderNo"));
        Observable<BaseRetrofitBean<String>> callBackObservable = request.walletRechargeCallBack(walletRechargeCallBackBean);
        requestCallback(callBackObservable, callback);
    }

    /**
     * 钱包资金明细-单条
     */
    @SuppressWarnings("unchecked")
    public final void walletDetail(String walletAccountId, final ResultCallback<WorkerWalletDetailPageRequestBean.RecordBean.ListBean> callback) {
        // The walletAccountId is passed to the request as given, without any check.
        Observable<BaseRetrofitBean<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>> callBackObservable = request.walletDetail(walletAccountId);
        requestCallback(callBackObservable, callback);
    }

    /**
     * 快递订单预付款回调
     */
    @SuppressWarnings("unchecked")
    public final void getExpressPrePaidCallback(final ResultCallback<String> callback) {
        ExpressPrePaidCallbackBean bean = new ExpressPrePaidCallbackBean();
        // All three fields come from the stored keys "orderNo", "tradeNo" and "tradeAmountType",
        // so they have to be written before this call; nothing is checked here.
        bean.setOrderNo(KeyValueStore.get("orderNo"));
        bean.setTradeNo(KeyValueStore.get("tradeNo"));
        bean.setTradeAmountType(KeyValueStore.get("tradeAmountType"));

        Observable<BaseRetrofitBean<String>> expressPrePaidCallbackObservable = request.expressPrePaidCallback(bean);
        requestCallback(expressPrePaidCallbackObservable, callback);
    }

    /**
     * 根据起点，终点计算路线和行驶时间
     */
    @SuppressWarnings("unchecked")
    public final void drivingPlan(String fromLocation, String toLocation, String travelModeEnum, final ResultCallback<RouteBean> callback) {
        // Sends the three arguments under fixed key names; HashMap accepts null values, so null
        // arguments go into the map unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("fromLocation", fromLocation);
        map.put("toLocation", toLocation);
        map.put("travelModeEnum", travelModeEnum);
        Observable<BaseRetrofitBean<RouteBean>> routeBeanObservable = request.drivingPlan(map);
        requestCallback(routeBeanObservable, callback);
    }

    /**
     * 获取路线导航配置
     */
    @SuppressWarnings("unchecked")
    public final void getRouteConfig(final ResultCallback<NavConfigBean> callback) {
        Observable<BaseRetrofitBean<NavConfigBean>> bossRouteConfig = request.getRouteConfig();
        requestCallback(bossRouteConfig, callback);
    }

    /**
     * 获取个人信息
     */
    @SuppressWarnings("unchecked")
    public final void getCustomerInfo(final ResultCallback<CustomerInfoRequestBean> callback) {
        Observable<BaseRetrofitBean<CustomerInfoRequestBean>> customerInfoRequestBeanObservable = request.customerInfo();
        requestCallback(customerInfoRequestBeanObservable, callback);
    }


    /**
     * 上传图片文件
     */
    @SuppressWarnings("unchecked")
    public final void uploadImageFile(String imageFilePath, ResultCallback<String> callback) {
        // The path is not checked here; the file is wrapped as a multipart/form-data body and sent
        // as the part named "file" with the file's own name, so "/sdcard/a.jpg" goes out with
        // filename "a.jpg".
        File imageFile = new File(imageFilePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        Observable<BaseRetrofitBean<String>> observable = request.commonUpload(filePart);
        requestCallback(observable, callback);
    }


    /**
     * 获取可预约的时间
     */
    @SuppressWarnings("unchecked")
    public final void getAvailableTimes(int orderServiceType, final ResultCallback<AppointmentTimesRequestBean> callback) {
        Observable<BaseRetrofitBean<AppointmentTimesRequestBean>> appointmentTimes = request.getAppointmentTimes();
        requestCallback(appointmentTimes, callback);
    }


    /**
     * 获取用户信息
     */
    @SuppressWarnings("unchecked")
    public final void customerInfo(final ResultCallback<CustomerInfoRequestBean> callback) {
        // Calls the same customerInfo endpoint, with the same callback type, as getCustomerInfo.
        Observable<BaseRetrofitBean<CustomerInfoRequestBean>> customerInfoRequestBeanObservable = request.customerInfo();
        requestCallback(customerInfoRequestBeanObservable, callback);
    }


    /**
     * 提交邀请码
     */

    @SuppressWarnings("unchecked")
    public final void submitCustomerRefCodeSet(String referralCode, final ResultCallback<CustomerRefcodeSetRequestBean> callback) {
        // Only the referral code is set on the request bean.
        CustomerRefcodeSetBean requestBean = new CustomerRefcodeSetBean();
        requestBean.setReferralCode(referralCode);
        Observable<BaseRetrofitBean<CustomerRefcodeSetRequestBean>> customerRefcodeSetRequestBeanObservable = request.customerRefcodeSet(requestBean);
        requestCallback(customerRefcodeSetRequestBeanObservable, callback);

    }

    /**
     * 预下单 报价
     */
    @SuppressWarnings("unchecked")
    public final void calculateOrderExpenses(ExpressOrderCalculatePriceBean expressOrderCalculatePriceBean, final ResultCallback<ExpressOrderCalculatePriceRequestBean> callback) {

        // Standard orders are priced only when every input is present and a token exists; each
        // failed check returns silently, so no request is made and the callback never fires.
        if (expressOrderCalculatePriceBean.getOrderCreationType() == OrderCreationType.NormalOrder.getType()) {//标准单
            // An empty appointment time is allowed only when appointmentType is 2: type 1 with ""
            // returns here, while type 2 with "" continues.
            if ((TextUtils.isEmpty(expressOrderCalculatePriceBean.getAppointmentTime()) && (expressOrderCalculatePriceBean.getAppointmentType() != 2))) {
                return;
            }

            // Requires the from location, the to location and the goods weight; the to location is
            // checked only on this branch.
            if ((TextUtils.isEmpty(expressOrderCalculatePriceBean.getFromLocation())) || (TextUtils.isEmpty(expressOrderCalculatePriceBean.getToLocation())) || (TextUtils.isEmpty(expressOrderCalculatePriceBean.getGoodsWeight()))) {
                return;
            }
            //未登录时不计费
            String token = KeyValueStore.getOrDefault("", "token");
            // With an empty stored token the method returns before any pricing request.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            Observable<BaseRetrofitBean<ExpressOrderCalculatePriceRequestBean>> expressOrderCalculatePriceRequestBeanObservable = request.expressOrderCalculatePrice(expressOrderCalculatePriceBean);
            requestCallback(expressOrderCalculatePriceRequestBeanObservable, callback);
        } else {//代取快递 or 摄像单

            // For the other order types, appointmentType 2 blanks the appointment time on the
            // caller's bean itself, so the change stays even if a later check returns.
            if (expressOrderCalculatePriceBean.getAppointmentType() == 2) {
                expressOrderCalculatePriceBean.setAppointmentTime("");
            }


            // Only goods weight and from location are required here; the to location is not
            // checked on this branch.
            CharSequence mGoodsWeight = expressOrderCalculatePriceBean.getGoodsWeight();
            if ((mGoodsWeight == null) || (mGoodsWeight.length() == 0)) {
                return;
            }

            CharSequence fromLocation = expressOrderCalculatePriceBean.getFromLocation();
            if ((fromLocation == null) || (fromLocation.length() == 0)) {
                return;
            }

            Observable<BaseRetrofitBean<ExpressOrderCalculatePriceRequestBean>> expressOrderCalculatePriceRequestBeanObservable;

            // Every non-standard type except CameraOrder goes to the summed pricing endpoint;
            // CameraOrder uses the same single-price endpoint as standard orders.
            if (expressOrderCalculatePriceBean.getOrderCreationType() != OrderCreationType.CameraOrder.getType()) {//非摄像单走批量计价
                expressOrderCalculatePriceRequestBeanObservable = request.expressOrderCalculatePriceSum(expressOrderCalculatePriceBean);
            } else { //摄像单单独计价
                expressOrderCalculatePriceRequestBeanObservable = request.expressOrderCalculatePrice(expressOrderCalculatePriceBean);
            }

            requestCallback(expressOrderCalculatePriceRequestBeanObservable, callback);
        }
    }

    /**
     * 创建订单
     */

    @SuppressWarnings("unchecked")
    public final void createOrder(ExpressOrderCreateBean expressOrderCreateBean, final ResultCallback<ExpressOrderCreateRequestBean> callback) {
        // Mutates the caller's bean before any validation: appointmentType 2 empties
        // appointmentTime, which stays cleared even when a check below fails.
        if (expressOrderCreateBean.getAppointmentType() == 2) {//立即的话 清空时间
            expressOrderCreateBean.setAppointmentTime("");
        }

        // Checks run in a fixed order and stop at the first failure, which shows a long toast and
        // returns without calling the callback; the four sender checks share one message.
        CharSequence fromAddress = expressOrderCreateBean.getFromAddress();
        if ((fromAddress == null) || (fromAddress.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请完善发件人地址信息", Toast.LENGTH_LONG);
            return;
        }
        CharSequence fromLocation = expressOrderCreateBean.getFromLocation();
        if ((fromLocation == null) || (fromLocation.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请完善发件人地址信息", Toast.LENGTH_LONG);
            return;
        }

        CharSequence fromAddressDetail = expressOrderCreateBean.getFromAddressDetail();
        if ((fromAddressDetail == null) || (fromAddressDetail.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请完善发件人地址信息", Toast.LENGTH_LONG);
            return;
        }

        CharSequence fromPhone = expressOrderCreateBean.getFromPhone();
        if ((fromPhone == null) || (fromPhone.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请完善发件人地址信息", Toast.LENGTH_LONG);
            return;
        }

        // Goods weight and goods info report the same goods message.
        CharSequence goodsWeight = expressOrderCreateBean.getGoodsWeight();
        if ((goodsWeight == null) || (goodsWeight.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请选择物品信息", Toast.LENGTH_LONG);
            return;
        }

        CharSequence goodsInfo = expressOrderCreateBean.getGoodsInfo();
        if ((goodsInfo == null) || (goodsInfo.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "请选择物品信息", Toast.LENGTH_LONG);
            return;
        }

        //类型
        int orderCreationType = expressOrderCreateBean.getOrderCreationType();
        // Standard orders are created right after the shared checks, without requiring
        // orderTotalPrice.
        if (orderCreationType == OrderCreationType.NormalOrder.getType()) {
            Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> requestBeanObservable = request.expressOrderCreate(expressOrderCreateBean);
            requestCallback(requestBeanObservable, callback);
            return;
        }
        // All other types need a total price; a null or empty value stops creation with a toast.
        CharSequence orderTotalPrice = expressOrderCreateBean.getOrderTotalPrice();
        if ((orderTotalPrice == null) || (orderTotalPrice.length() == 0)) {
            ToastUtils.showToast(App.getContext(), "还未计费成功", Toast.LENGTH_LONG);
            return;
        }
        //摄像单
        if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
            // Camera orders also need a photo, have orderNum forced to 0 on the caller's bean and
            // use the single-order create endpoint.
            CharSequence photoOrderImg = expressOrderCreateBean.getPhotoOrderImg();
            if ((photoOrderImg == null) || (photoOrderImg.length() == 0)) {
                ToastUtils.showToast(App.getContext(), "请上传发单照片", Toast.LENGTH_LONG);
                return;
            }
            expressOrderCreateBean.setOrderNum(0);
            Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> requestBeanObservable = request.expressOrderCreate(expressOrderCreateBean);
            requestCallback(requestBeanObservable, callback);
            return;
        }


        //批量下单接口
        Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> requestBeanObservable = request.expressOrderCreateBatchOrder(expressOrderCreateBean);
        requestCallback(requestBeanObservable, callback);
    }

    /**
     * 获取可用的物品列表
     */

    @SuppressWarnings("unchecked")
    public final void getAvailableGoods(final ResultCallback<List<ExpressOrderBaseGoodsListRequestBean>> callback) {
        Observable<BaseRetrofitBean<List<ExpressOrderBaseGoodsListRequestBean>>> expressOrderBaseGoodsListRequestBeanObservable = request.expressOrderBaseGoodsList();
        requestCallback(expressOrderBaseGoodsListRequestBeanObservable, callback);
    }


    /**
     * 查询是否有欠费订单
     */

    @SuppressWarnings("unchecked")
    public final void haveArrears(final ResultCallback<UserArrearsOrderBean> callback) {
        // Like getDefaultSenderAddress, it returns silently when not logged in, so the callback is
        // never invoked.
        if (!PrefHelper.Companion.isLogin()) {
            return;
        }
        Observable<BaseRetrofitBean<UserArrearsOrderBean>> userArrearsOrderBeanObservable = request.haveArrears();
        requestCallback(userArrearsOrderBeanObservable, callback);
    }


    //单例
    static {
        // Kotlin's lazy with only an initializer uses synchronized mode, so the instance is built
        // once on the first getValue even when several threads call getInstance together.
        instance$delegate = LazyKt.lazy(AppNetHelper$Companion$instance$2.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The first call runs the initializer; later calls return the same object.
         */
        public final AppNetHelper getInstance() {
            return AppNetHelper.instance$delegate.getValue();
        }
    }
}
