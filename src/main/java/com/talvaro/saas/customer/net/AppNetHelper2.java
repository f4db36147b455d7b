/*
 * Wraps the customer app's server calls behind one shared instance that is created lazily and
 * reached through getInstance. Each public method turns its arguments into a request bean, a
 * string map or a JSON RequestBody. It then asks the inherited request object for an RxJava
 * Observable and passes that Observable, with the caller's ResultCallback, to the inherited
 * requestCallback. Results reach the caller only through that callback, since every method returns
 * void. A few methods reshape their input first: address add and edit copy the address and fold
 * the extension into the phone, address analysis replaces null with an empty string, and the
 * customer order list picks between two endpoints by status.
 */
package com.talvaro.saas.customer.net;

import android.text.TextUtils;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;
import com.talvaro.saas.customer.base.DeliveryMan;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.AddressAnalyzingRequestBean;
import com.talvaro.saas.customer.bean.AddressBookPageListRequestBean;
import com.talvaro.saas.customer.bean.AddressBookResultBean;
import com.talvaro.saas.customer.bean.AddressBookTopRequestBean;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.bean.ExpressCancelPlanCalculateResp;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCancelBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.bean.OrderCancelBean;
import com.talvaro.saas.customer.bean.PartnerRecruitmentH5Url;
import com.talvaro.saas.customer.bean.ServiceInfoBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderSendOrderRequestBean;
import com.talvaro.saas.customer.bean.blockWorkerBean;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends ProductBasePresenter to reach its request and requestCallback members; the private
 * constructor leaves the lazy singleton as the only way to get an instance.
 */
public final class AppNetHelper2 extends ProductBasePresenter {

  // Singleton created lazily on first access
  private static final Lazy instance = LazyKt.lazy(new Function0<AppNetHelper2>() {
    @Override
    public AppNetHelper2 invoke() {
      return new AppNetHelper2();
    }
  });

  /**
   * Static holder in the shape of a Kotlin companion object; the static getInstance above and
   * Companion.getInstance return the same object.
   */
  public static final Companion Companion = new Companion();
  public static AppNetHelper2 getInstance() { return Companion.getInstance(); }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Kotlin's lazy without a mode argument is synchronized, so the first call on any thread
     * builds the instance and every later call returns that same one.
     */
    public final AppNetHelper2 getInstance() {
      return (AppNetHelper2) AppNetHelper2.instance.getValue();
    }
  }

  /**
   * Private so nothing outside this class can create a second helper.
   */
  private AppNetHelper2() {
  }

  /**
   * The endpoint takes no input, so only the callback is passed on; the payload is a list of
   * DeliveryMan.
   */
  public final void userBlackListByCustomerId(
      @NotNull ResultCallback<List<DeliveryMan>> resultCallback) {
    Observable observable = this.request.userBlackListByCustomerId();
    requestCallback(observable, resultCallback);
  }

  /**
   * Blocking and unblocking send the same one-field bean and differ only in the endpoint called.
   */
  public final void blockWorker(@NotNull String workerId,
      @NotNull ResultCallback<String> resultCallback) {
    blockWorkerBean blockWorkerBean = new blockWorkerBean();
    blockWorkerBean.setWorkerId(workerId);

    Observable observable = this.request.blockWorker(blockWorkerBean);
    requestCallback(observable, resultCallback);
  }

  public final void cancelBlockWorker(@NotNull String workerId,
      @NotNull ResultCallback<String> resultCallback) {
    blockWorkerBean blockWorkerBean = new blockWorkerBean();
    blockWorkerBean.setWorkerId(workerId);

    Observable observable = this.request.cancelBlockWorker(blockWorkerBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * Overload for numeric ids: 42 is sent as the text "42", exactly as the String overload would
   * send it.
   */
  public final void cancelBlockWorker(int workerId, @NotNull ResultCallback<String> resultCallback) {
    blockWorkerBean blockWorkerBean = new blockWorkerBean();
    blockWorkerBean.setWorkerId(String.valueOf(workerId));

    Observable observable = this.request.cancelBlockWorker(blockWorkerBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * serviceNo may be null and is passed straight to the endpoint without any check here.
   */
  public final void getServiceInfo(@Nullable String serviceNo,
      @NotNull ResultCallback<ServiceInfoBean> resultCallback) {
    Observable observable = this.request.getServiceInfo(serviceNo);
    requestCallback(observable, resultCallback);
  }

  /**
   * LinkedHashMap keeps the keys in insertion order; the device type is fixed to ANDROID, and
   * switchAgent sends the same two entries to a different endpoint.
   */
  public final void joinAgent(@NotNull String serviceNo,
      @NotNull ResultCallback<LoginPasswordRequestBean> resultCallback) {
    Map<String, String> map = new LinkedHashMap<>();
    map.put("deviceTypeEnum", "ANDROID");
    map.put("serviceNo", serviceNo);

    Observable observable = this.request.joinAgent(map);
    requestCallback(observable, resultCallback);
  }

  public final void switchAgent(@NotNull String serviceNo,
      @NotNull ResultCallback<LoginPasswordRequestBean> resultCallback) {
    Map<String, String> map = new LinkedHashMap<>();
    map.put("deviceTypeEnum", "ANDROID");
    map.put("serviceNo", serviceNo);

    Observable observable = this.request.switchAgent(map);
    requestCallback(observable, resultCallback);
  }

  /**
   * Both profile updates go through the same customerUpdate endpoint; only the fields set here are
   * filled on a fresh bean, and the rest keep the bean's defaults.
   */
  public final void setGoodInfoAndWeightAsDefault(@Nullable String goodsInfoDef,
      @Nullable String goodsWeightDef, @NotNull ResultCallback<String> resultCallback) {
    CustomerUpdateBean customerUpdateBean = new CustomerUpdateBean();
    customerUpdateBean.setGoodsInfoDef(goodsInfoDef);
    customerUpdateBean.setGoodsWeightDef(goodsWeightDef);

    Observable observable = this.request.customerUpdate(customerUpdateBean);
    requestCallback(observable, resultCallback);
  }

  public final void updateNickName(@Nullable String nickName,
      @NotNull ResultCallback<String> resultCallback) {
    CustomerUpdateBean customerUpdateBean = new CustomerUpdateBean();
    customerUpdateBean.setNickName(nickName);

    Observable observable = this.request.customerUpdate(customerUpdateBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * params must already be JSON text; it is sent unchanged as the body with media type
   * application/json, and captchaCheck does the same for the check call.
   */
  public final void getCaptcha(@NotNull String params,
      @NotNull ResultCallback<CaptchaGetIt> resultCallback) {
    Observable observable = this.request
        .captchaGet(RequestBody.create(MediaType.parse("application/json"), params));
    requestCallback(observable, resultCallback);
  }

  public final void captchaCheck(@NotNull String params,
      @NotNull ResultCallback<CaptchaCheckIt> resultCallback) {
    Observable observable = this.request
        .captchaCheck(RequestBody.create(MediaType.parse("application/json"), params));
    requestCallback(observable, resultCallback);
  }

  public final void addressAnalyzing(@Nullable String addressInfo,
      @NotNull ResultCallback<LocalAddressInfo> resultCallback) {
    AddressAnalyzingRequestBean addressAnalyzingRequestBean = new AddressAnalyzingRequestBean();
    // A null input becomes an empty string, so the bean never carries null for the address text.
    if (addressInfo == null) {
      addressInfo = "";
    }
    addressAnalyzingRequestBean.setAddressInfo(addressInfo);

    Observable addressAnalyzing = this.request.addressAnalyzing(addressAnalyzingRequestBean);
    requestCallback(addressAnalyzing, resultCallback);
  }

  /**
   * The caller builds the paging request itself; it is forwarded untouched.
   */
  public final void getAddressBookPageList(
      @NotNull AddressBookPageListRequestBean addressBookPageListRequestBean,
      @NotNull ResultCallback<AddressBookResultBean> resultCallback) {
    Observable addressBookPageList =
        this.request
        .getAddressBookPageList(addressBookPageListRequestBean);
    requestCallback(addressBookPageList, resultCallback);
  }

  public final void getStationContactInfo(
      @NotNull ResultCallback<List<String>> resultCallback) {
    Observable observable = this.request.getStationContactInfo();
    requestCallback(observable, resultCallback);
  }

  /**
   * The id goes straight to the delete endpoint; nothing here checks its range.
   */
  public final void deleteAddress(int id, @NotNull ResultCallback<Object> resultCallback) {
    Observable observable = this.request.deleteAddress(id);
    requestCallback(observable, resultCallback);
  }

  /**
   * Copies every field onto a new LocalAddressInfo, so rewriting the phone below leaves the
   * caller's object unchanged; editAddress follows the same steps but calls the edit endpoint.
   */
  public final void addAddress(@NotNull LocalAddressInfo localAddressInfo,
      @NotNull ResultCallback<Object> resultCallback) {
    LocalAddressInfo addressInfo = new LocalAddressInfo();
    addressInfo.setPhone(localAddressInfo.getPhone());
    addressInfo.setExtension(localAddressInfo.getExtension());
    addressInfo.setName(localAddressInfo.getName());
    addressInfo.setAddress(localAddressInfo.getAddress());
    addressInfo.setLocation(localAddressInfo.getLocation());
    addressInfo.setAddressDetail(localAddressInfo.getAddressDetail());
    addressInfo.setAddressExtra(localAddressInfo.getAddressExtra());
    addressInfo.setAddressType(localAddressInfo.getAddressType());
    addressInfo.setCustomerId(localAddressInfo.getCustomerId());
    addressInfo.setId(localAddressInfo.getId());
    addressInfo.setDefault(localAddressInfo.isDefault());
    String phoneWithExtension;
    String extension = localAddressInfo.getExtension();
    // Send the phone as "phone,extension" when an extension is given
    if (!TextUtils.isEmpty(extension)) {
      // Example: phone "5550100" with extension "12" is sent as "5550100,12"; a null phone stays
      // null, and a null or empty extension skips this block and leaves the phone as copied.
      String phone = addressInfo.getPhone();
      if (phone != null) {
        phoneWithExtension = phone.concat(",") + extension;
      } else {
        phoneWithExtension = null;
      }
      addressInfo.setPhone(phoneWithExtension);
    }

    Observable observable = this.request.addAddress(addressInfo);
    requestCallback(observable, resultCallback);
  }

  public final void editAddress(@NotNull LocalAddressInfo localAddressInfo,
      @NotNull ResultCallback<Object> resultCallback) {
    LocalAddressInfo addressInfo = new LocalAddressInfo();
    addressInfo.setPhone(localAddressInfo.getPhone());
    addressInfo.setExtension(localAddressInfo.getExtension());
    addressInfo.setName(localAddressInfo.getName());
    addressInfo.setAddress(localAddressInfo.getAddress());
    addressInfo.setLocation(localAddressInfo.getLocation());
    addressInfo.setAddressDetail(localAddressInfo.getAddressDetail());
    addressInfo.setAddressExtra(localAddressInfo.getAddressExtra());
    addressInfo.setAddressType(localAddressInfo.getAddressType());
    addressInfo.setCustomerId(localAddressInfo.getCustomerId());
    addressInfo.setId(localAddressInfo.getId());
    addressInfo.setDefault(localAddressInfo.isDefault());
    String phoneWithExtension;
    String extension = localAddressInfo.getExtension();
    // Send the phone as "phone,extension" when an extension is given
    if (!TextUtils.isEmpty(extension)) {
      // Reads the phone from the input rather than the copy; both hold the same value here because
      // the copy was just filled from it.
      String phone = localAddressInfo.getPhone();
      if (phone != null) {
        phoneWithExtension = phone.concat(",") + extension;
      } else {
        phoneWithExtension = null;
      }
      addressInfo.setPhone(phoneWithExtension);
    }

    Observable observable = this.request.editAddress(addressInfo);
    requestCallback(observable, resultCallback);
  }

  /**
   * Pinning to the top and making default send the same id and address type and differ only in the
   * endpoint.
   */
  public final void toMakeAddressTop(@NotNull LocalAddressInfo localAddressInfo,
      @NotNull ResultCallback<Object> resultCallback) {
    AddressBookTopRequestBean addressBookTopRequestBean = new AddressBookTopRequestBean();
    addressBookTopRequestBean.setId(localAddressInfo.getId());
    addressBookTopRequestBean.setAddressType(localAddressInfo.getAddressType());

    Observable observable = this.request.toMakeAddressTop(addressBookTopRequestBean);
    requestCallback(observable, resultCallback);
  }

  public final void toSetAddressAsDefault(@NotNull LocalAddressInfo localAddressInfo,
      @NotNull ResultCallback<Object> resultCallback) {
    AddressBookTopRequestBean addressBookTopRequestBean = new AddressBookTopRequestBean();
    addressBookTopRequestBean.setId(localAddressInfo.getId());
    addressBookTopRequestBean.setAddressType(localAddressInfo.getAddressType());

    Observable observable = this.request.toSetAddressAsDefault(addressBookTopRequestBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * The join and switch lists both take no input and return AgentServiceBean lists from separate
   * endpoints.
   */
  public final void getJoinServiceList(
      @NotNull ResultCallback<List<AgentServiceBean>> resultCallback) {
    Observable observable = this.request.getJoinServiceList();
    requestCallback(observable, resultCallback);
  }

  public final void getSwitchServiceList(
      @NotNull ResultCallback<List<AgentServiceBean>> resultCallback) {
    Observable observable = this.request.getSwitchServiceList();
    requestCallback(observable, resultCallback);
  }

  /**
   * Unlike joinAgent, the map names the client with clientTypeEnum CUSTOMER_APP instead of a
   * device type.
   */
  public final void searchAgent(@NotNull String serviceNo,
      @NotNull ResultCallback<AgentServiceBean> resultCallback) {
    Map<String, String> map = new LinkedHashMap<>();
    map.put("clientTypeEnum", "CUSTOMER_APP");
    map.put("serviceNo", serviceNo);

    Observable observable = this.request.searchAgent(map);
    requestCallback(observable, resultCallback);
  }

  /**
   * The order number is passed as a plain argument, not wrapped in a bean, and null is not
   * rejected here.
   */
  public final void queryStarOrderCalculatePrice(@Nullable String orderNo,
      @NotNull ResultCallback<ExpressOrderAppDetailRequestBean> resultCallback) {
    Observable observable = this.request.queryStarOrderCalculatePrice(orderNo);
    requestCallback(observable, resultCallback);
  }

  /**
   * The bean carries only the order number; the reply payload is untyped.
   */
  public final void starOrderPrePaid(@Nullable String orderNo,
      @NotNull ResultCallback<Object> resultCallback) {
    ThirdPlatformAutoOrderSendOrderRequestBean thirdPlatformAutoOrderSendOrderRequestBean =
        new ThirdPlatformAutoOrderSendOrderRequestBean();
    thirdPlatformAutoOrderSendOrderRequestBean.setOrderNo(orderNo);

    Observable observable = this.request.starOrderPrePaid(thirdPlatformAutoOrderSendOrderRequestBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * The request bean holds only the order number; the reply arrives as
   * ExpressOrderQueryWorkerLocationRequestBean.
   */
  public final void getWorkerLocation(@Nullable String orderNo,
      @NotNull ResultCallback<ExpressOrderQueryWorkerLocationRequestBean> resultCallback) {
    ExpressOrderQueryWorkerLocationBean expressOrderQueryWorkerLocationBean =
        new ExpressOrderQueryWorkerLocationBean();
    expressOrderQueryWorkerLocationBean.setOrderNo(orderNo);

    Observable observable =
        this.request.expressOrderQueryWorkerLocation(expressOrderQueryWorkerLocationBean);
    requestCallback(observable, resultCallback);
  }

  public final void getPartnerRecruitmentH5Url(
      @NotNull ResultCallback<PartnerRecruitmentH5Url> resultCallback) {
    Observable observable = this.request.getPartnerRecruitmentH5Url();
    requestCallback(observable, resultCallback);
  }

  /**
   * General list endpoint, which getOrderListForCustomer also uses for every status other than
   * UNDERWAY.
   */
  public final void getExpressOrderAppListPage(
      @NotNull ExpressOrderAppListPageBean expressOrderAppListPageBean,
      @NotNull ResultCallback<ExpressOrderAppListPageRequestBean> resultCallback) {
    Observable observable = this.request.expressOrderAppListPage(expressOrderAppListPageBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * Cancels without a deduction amount, leaving that field unset on the bean; the three-argument
   * overload below also sends one.
   */
  public final void expressOrderCancel(@Nullable String orderNo,
      @NotNull ResultCallback<OrderCancelBean> resultCallback) {
    ExpressOrderCancelBean expressOrderCancelBean = new ExpressOrderCancelBean();
    expressOrderCancelBean.setOrderNo(orderNo);

    Observable observable = this.request.expressOrderCancel(expressOrderCancelBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * Takes the order number directly rather than inside a bean, like queryStarOrderCalculatePrice.
   */
  public final void cancelPlanCalculate(@Nullable String orderNo,
      @NotNull ResultCallback<ExpressCancelPlanCalculateResp> resultCallback) {
    Observable observable = this.request.cancelPlanCalculate(orderNo);
    requestCallback(observable, resultCallback);
  }

  /**
   * Same endpoint and bean as the two-argument overload, with the deduction amount passed through
   * as text; null is allowed.
   */
  public final void expressOrderCancel(@Nullable String orderNo,@Nullable String cancelCustomerDeductionsAmount,
      @NotNull ResultCallback<OrderCancelBean> resultCallback) {
    ExpressOrderCancelBean expressOrderCancelBean = new ExpressOrderCancelBean();
    expressOrderCancelBean.setOrderNo(orderNo);
    expressOrderCancelBean.setCancelCustomerDeductionsAmount(cancelCustomerDeductionsAmount);

    Observable observable = this.request.expressOrderCancel(expressOrderCancelBean);
    requestCallback(observable, resultCallback);
  }

  /**
   * The reply type, ExpressOrderAppDetailRequestBean, is the same one queryStarOrderCalculatePrice
   * delivers.
   */
  public final void getOrderDetail(@Nullable String orderNo,
      @NotNull ResultCallback<ExpressOrderAppDetailRequestBean> resultCallback) {
    ExpressOrderAppDetailBean expressOrderAppDetailBean = new ExpressOrderAppDetailBean();
    expressOrderAppDetailBean.setOrderNo(orderNo);

    Observable observable = this.request.expressOrderAppDetail(expressOrderAppDetailBean);
    requestCallback(observable, resultCallback);
  }

  public final void getOrderListForCustomer(
      @NotNull ExpressOrderAppListPageBean expressOrderAppListPageBean,
      @NotNull ResultCallback<ExpressOrderAppListPageRequestBean> resultCallback) {
    String expressStatus = expressOrderAppListPageBean.getExpressStatus();
    // Orders still underway come from a separate endpoint
    if (!(TextUtils.isEmpty(expressStatus) || !expressStatus
        .equalsIgnoreCase("UNDERWAY"))) {
      // Reached only when the status is non-empty and matches UNDERWAY ignoring case, e.g.
      // "underway"; the return keeps the fallback below from also firing.
      Observable observable = this.request.appListForCustomer(expressOrderAppListPageBean);
      requestCallback(observable, resultCallback);
      return;
    }

    // A null, empty or other status, e.g. "FINISHED", falls through to the general list endpoint
    // with the same bean.
    this.getExpressOrderAppListPage(expressOrderAppListPageBean, resultCallback);
  }

  /**
   * The endpoint takes no input; the reply payload is a String.
   */
  public final void appCancelled(@NotNull ResultCallback<String> resultCallback) {
    Observable observable = this.request.appCancelled();
    requestCallback(observable, resultCallback);
  }

}
