package com.talvaro.saas.customer.net;

import cn.valrivan.navconfig.bean.NavConfigBean;
import cn.valrivan.navconfig.bean.RouteBean;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;
import com.talvaro.saas.customer.base.DeliveryMan;
import com.talvaro.saas.customer.bean.AddressAnalyzingRequestBean;
import com.talvaro.saas.customer.bean.AddressBookPageListRequestBean;
import com.talvaro.saas.customer.bean.AddressBookResultBean;
import com.talvaro.saas.customer.bean.AddressBookTopRequestBean;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.bean.AllPricePackageRequestBean;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.bean.BaseBean;
import com.talvaro.saas.customer.bean.BaseRetrofitBean;
import com.talvaro.saas.customer.bean.CalculateOrderPriceBean;
import com.talvaro.saas.customer.bean.CalculateOrderPriceRequestBean;
import com.talvaro.saas.customer.bean.CreateAddressBookBean;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetBean;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetRequestBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.bean.ExpressCancelPlanCalculateResp;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCancelBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateBean;
import com.talvaro.saas.customer.bean.ExpressOrderCreateRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidCallbackBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidRequestBean;
import com.talvaro.saas.customer.bean.LoginPasswordBean;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.bean.LoginRequestBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeRequestBean;
import com.talvaro.saas.customer.bean.ModifyPasswordBean;
import com.talvaro.saas.customer.bean.OrderCancelBean;
import com.talvaro.saas.customer.bean.PartnerRecruitmentH5Url;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.QueryLatestVersionBean;
import com.talvaro.saas.customer.bean.QueryLatestVersionRequestBean;
import com.talvaro.saas.customer.bean.RechargeRuleRequestBean;
import com.talvaro.saas.customer.bean.ServiceInfoBean;
import com.talvaro.saas.customer.bean.SmsCheckBean;
import com.talvaro.saas.customer.bean.StarAppAutoOrderRequestBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderSendOrderRequestBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStampBean;
import com.talvaro.saas.customer.bean.UpdateDistributionProveFlagBean;
import com.talvaro.saas.customer.bean.UserArrearsOrderBean;
import com.talvaro.saas.customer.bean.WalletInfoBean;
import com.talvaro.saas.customer.bean.WalletRechargeBean;
import com.talvaro.saas.customer.bean.WalletRechargeCallBackBean;
import com.talvaro.saas.customer.bean.WalletRechargeRequestBean;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageBean;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.bean.blockWorkerBean;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */

public interface ProductRequestAPI {

    /**
     * 校验图形验证码
     */
    @POST("app/captcha/check")
    Observable<BaseRetrofitBean<CaptchaCheckIt>> captchaCheck(@Body RequestBody captchaRequest);

    /**
     * 获取图形验证码
     */
    @POST("app/captcha/get")
    Observable<BaseRetrofitBean<CaptchaGetIt>> captchaGet(@Body RequestBody captchaRequest);

    /**
     * 获取验证码
     */
    @POST("no-auth/verification-code/send")
    Observable<BaseRetrofitBean<BaseBean>> getSmsCode(
            @Body LoginRequestBean loginRequestBean
    );


    /**
     * 获取验证码 2
     */
    @POST("no-auth-v2/verification-code/send-v2")
    Observable<BaseRetrofitBean<BaseBean>> sendVerifyCode2(
            @Body LoginRequestBean loginRequestBean
    );


    /**
     * 效验验证码和手机号
     */
    @POST("no-auth-v2/verification-code/check")
    Observable<BaseRetrofitBean<String>> getSmsCheck(@Body SmsCheckBean smsCheckBean);

    /**
     * 设置密码接口
     */
    @POST("no-auth-v2/customer/update-password")
    Observable<BaseRetrofitBean<String>> getModifyPassword(@Body ModifyPasswordBean modifyPasswordEntity);

    /**
     * 获取密码登录
     */
    @POST("no-auth-v2/customer/login/with-password")
    Observable<BaseRetrofitBean<LoginPasswordRequestBean>> getLoginPassword(@Body LoginPasswordBean loginPasswordEntity);

    /**
     * 验证码登录
     */
    @POST("no-auth-v2/customer/login/with-smscode")
    Observable<BaseRetrofitBean<LoginSmsCodeRequestBean>> getLoginSmsCode(@Body LoginSmsCodeBean requestLoginEntity);


    /**
     * 地址解析
     */
    @POST("/api/customer/address-book/address-analyzing")
    Observable<BaseRetrofitBean<LocalAddressInfo>> addressAnalyzing(@Body AddressAnalyzingRequestBean addressAnalyzingRequestBean);

    /**
     * 拉黑配送员
     */
    @POST("orders/expressOrder/block-worker")
    Observable<BaseRetrofitBean<String>> blockWorker(@Body blockWorkerBean blockWorkerBean);

    /**
     * 取消拉黑配送员
     */
    @POST("orders/expressOrder/cancel-block-worker")
    Observable<BaseRetrofitBean<String>> cancelBlockWorker(@Body blockWorkerBean blockWorkerBean);

    /**
     * 获取自动下单时间列表
     */
    @GET("customer/getBaseAutoOrderTimeList")
    Observable<BaseRetrofitBean<ThirdPlatformAutoOrderTimeStampBean>> getBaseAutoOrderTimeList(
            @Query("pageNo") Integer pageNo,
            @Query("pageSize") Integer pageSize
    );

    /**
     * 禁用用户列表
     */
    @GET("customer/userBlackListByCustomerId")
    Observable<BaseRetrofitBean<List<DeliveryMan>>> userBlackListByCustomerId();


    /**
     * 关闭应用接口
     */
    @POST("/api/customer/app-cancelled")
    Observable<BaseRetrofitBean<String>> appCancelled();

    /**
     * 绑定邀请码
     */
    @POST("customer/refcode-set")
    Observable<BaseRetrofitBean<CustomerRefcodeSetRequestBean>> customerRefcodeSet(@Body CustomerRefcodeSetBean customerRefcodeSetEntity);


    /**
     * 获取全部价格套餐
     */
    @GET("no-auth/get-all-price-package")
    Observable<BaseRetrofitBean<AllPricePackageRequestBean>> getAllPricePackage();

    /**
     * 获取主包那单配置
     */
    @PUT("customer/starAppAutoOrder")
    Observable<BaseRetrofitBean<Object>> starAppAutoOrder(@Body StarAppAutoOrderRequestBean starAppAutoOrderEntity);

    /**
     * 获取主包那单时间配置
     */
    @PUT("customer/starAppAutoOrderTime")
    Observable<BaseRetrofitBean<Object>> starAppAutoOrderTime(@Body StarAppAutoOrderRequestBean starAppAutoOrderEntity);

    /**
     * 查询订单计算价格
     */
    @GET("orders/expressOrder/queryStarOrderCalculatePrice/{orderNo}")
    Observable<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> queryStarOrderCalculatePrice(@Path("orderNo") String orderNo);

    /**
     * 获取快递点联系人信息
     */
    @GET("customer/get-station-contact-info")
    Observable<BaseRetrofitBean<List<String>>> getStationContactInfo();

    /**
     * 获取路线规划配置数据
     */
    @GET("map/v2/client-config")
    Observable<BaseRetrofitBean<NavConfigBean>> getRouteConfig();

    /**
     * 路线规划
     */
    @POST("map/v2/drivingPlan")
    Observable<BaseRetrofitBean<RouteBean>> drivingPlan(@Body Map<String, String> params);

    /**
     * 更新用户信息
     */
    @POST("customer/update")
    Observable<BaseRetrofitBean<String>> customerUpdate(@Body CustomerUpdateBean customerUpdateBean);

    /**
     * 直接下单预付费接口
     */
    @POST("orders/expressOrder/starOrderPrePaid")
    Observable<BaseRetrofitBean<Object>> starOrderPrePaid(@Body ThirdPlatformAutoOrderSendOrderRequestBean sendOrderRequestBean);

    /**
     * 获取应付款订单
     */
    @GET("customer/have-arrears")
    Observable<BaseRetrofitBean<UserArrearsOrderBean>> haveArrears();

    /**
     * 加盟说明页
     */
    @GET("no-auth/getPartnerRecruitmentH5Url")
    Observable<BaseRetrofitBean<PartnerRecruitmentH5Url>> getPartnerRecruitmentH5Url();

    /**
     * 获取支付方式
     */
    @GET("customer/queryCustomerPaymentMethod")
    Observable<BaseRetrofitBean<PaymentMethodBean>> getCustomerPayMethod();

    /**
     * 预下单
     */
    @POST("no-auth/calculate-order-price")
    Observable<BaseRetrofitBean<CalculateOrderPriceRequestBean>> calculateOrderPrice(@Body CalculateOrderPriceBean calculateOrderPriceBean);

    /**
     * 归属代理查询
     */
    @POST("no-auth-v2/check-service-info")
    Observable<BaseRetrofitBean<AgentServiceBean>> searchAgent(@Body Map<String, String> params);

    /**
     * 加盟代理切换列表
     */
    @POST("no-auth-v2/customer-agent-switch-list")
    Observable<BaseRetrofitBean<List<AgentServiceBean>>> getSwitchServiceList();

    /**
     * 切换代理
     */
    @POST("no-auth-v2/customer-switch-agent")
    Observable<BaseRetrofitBean<LoginPasswordRequestBean>> switchAgent(@Body Map<String, String> params);

    /**
     * 加盟代理列表
     */
    @POST("no-auth-v2/customer-agent-join-list")
    Observable<BaseRetrofitBean<List<AgentServiceBean>>> getJoinServiceList();

    /**
     * 加盟
     */
    @POST("no-auth-v2/customer-join-agent")
    Observable<BaseRetrofitBean<LoginPasswordRequestBean>> joinAgent(@Body Map<String, String> params);

    /**
     * 查询加盟代理信息
     */
    @GET("no-auth-v2/get-service-info/{serviceNo}")
    Observable<BaseRetrofitBean<ServiceInfoBean>> getServiceInfo(@Path("serviceNo") String serviceNo);


    /**
     * 直接进入app默认下单
     */
    @POST("orders/expressOrder/create")
    Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> expressOrderCreate(@Body ExpressOrderCreateBean expressOrderCreateBean);

    /**
     * 批量下单
     */
    @POST("orders/expressOrder/create_batch_order")
    Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> expressOrderCreateBatchOrder(@Body ExpressOrderCreateBean expressOrderCreateBean);

    /**
     * 运费计算
     */
    @POST("orders/expressOrder/calculate-price")
    Observable<BaseRetrofitBean<ExpressOrderCalculatePriceRequestBean>> expressOrderCalculatePrice(@Body ExpressOrderCalculatePriceBean expressOrderCalculatePriceBean);

    /**
     * 快递预付款接口
     */
    @POST("orders/expressOrder/pre-paid")
    Observable<BaseRetrofitBean<ExpressPrePaidRequestBean>> expressPrePaid(@Body ExpressPrePaidBean ordersExpressPrePaidEntity);

    /**
     * 快递预付款回调接口
     */
    @POST("orders/expressOrder/pay/paid-callback")
    Observable<BaseRetrofitBean<String>> expressPrePaidCallback(@Body ExpressPrePaidCallbackBean ordersExpressPrePaidCallbackEntity);

    /**
     * 计算订单费用
     */
    @POST("orders/expressOrder/calculate-price-sum")
    Observable<BaseRetrofitBean<ExpressOrderCalculatePriceRequestBean>> expressOrderCalculatePriceSum(@Body ExpressOrderCalculatePriceBean orderCalculatePriceRequestEntity);

    /**
     * 客户订单列表
     */
    @POST("orders/expressOrder/appListForCustomer")
    Observable<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> appListForCustomer(@Body ExpressOrderAppListPageBean appListForCustomerRequestEntity);

    /**
     * 订单分页列表
     */
    @POST("orders/expressOrder/app-list-page")
    Observable<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> expressOrderAppListPage(@Body ExpressOrderAppListPageBean appListPageRequestEntity);

    /**
     * 订单详情
     */
    @POST("orders/expressOrder/app-detail")
    Observable<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> expressOrderAppDetail(@Body ExpressOrderAppDetailBean appDetailRequestEntity);

    /**
     * 查询配送员位置
     */
    @POST("orders/expressOrder/query-worker-location")
    Observable<BaseRetrofitBean<ExpressOrderQueryWorkerLocationRequestBean>> expressOrderQueryWorkerLocation(@Body ExpressOrderQueryWorkerLocationBean queryWorkerLocationEntity);

    /**
     * 获取取消提示信息
     */
    @GET("orders/expressOrder/cancel-plan-calculate/{orderNo}")
    Observable<BaseRetrofitBean<ExpressCancelPlanCalculateResp>> cancelPlanCalculate(@Path("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @POST("orders/expressOrder/cancel")
    Observable<BaseRetrofitBean<OrderCancelBean>> expressOrderCancel(@Body ExpressOrderCancelBean ordersExpressOrderCancelEntity);

    /**
     * 各类型的物品列表
     */
    @GET("no-auth-v2/baseGoods/list")
    Observable<BaseRetrofitBean<List<ExpressOrderBaseGoodsListRequestBean>>> expressOrderBaseGoodsList();

    /**
     * 文件上传
     */
    @Multipart
    @POST("common/upload")
    Observable<BaseRetrofitBean<String>> commonUpload(
            @Part MultipartBody.Part file);

    /**
     * 获取用户信息
     **/
    @GET("customer/info")
    Observable<BaseRetrofitBean<CustomerInfoRequestBean>> customerInfo();

    /**
     * 获取订单预约个数
     */
    @GET("no-auth-v2/get-appointment-times")
    Observable<BaseRetrofitBean<AppointmentTimesRequestBean>> getAppointmentTimes();

    /**
     * 获取默认地址
     */
    @GET("customer/address-book/get-default")
    Observable<BaseRetrofitBean<LocalAddressInfo>> getDefaultAddress();

    /**
     * 保存默认地址
     */
    @POST("customer/address-book/save-default")
    Observable<BaseRetrofitBean<String>> saveDefaultAddress(@Body LocalAddressInfo addressInfo);

    /**
     * 设置默认地址
     */
    @POST("customer/address-book/set-default")
    Observable<BaseRetrofitBean<Object>> toSetAddressAsDefault(@Body AddressBookTopRequestBean addressBookTopRequestEntity);

    /**
     * 退出登录
     */
    @POST("customer/logout")
    Observable<BaseRetrofitBean<String>> customerLogout();


    /**
     * 获取地址点列表
     */
    @POST("customer/address-book")
    Observable<BaseRetrofitBean<List<CreateAddressBookBean>>> getAddressBook();

    /**
     * 根据id删除地址点
     */
    @POST("customer/delete-address-book/{id}")
    Observable<BaseRetrofitBean<String>> deleteAddressBook(@Path("id") String id);


    /**
     * 新增地址点
     */
    @POST("customer/create-address-book")
    Observable<BaseRetrofitBean<String>> createAddressBook(@Body CreateAddressBookBean createAddressBookBean);


    /**
     * 我的钱包
     */
    @GET("customer/wallet/info")
    Observable<BaseRetrofitBean<WalletInfoBean>> getWalletInfo();

    /**
     * byId获取小票详情
     */
    @POST("customer/wallet/detail/{id}")
    Observable<BaseRetrofitBean<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>> walletDetail(@Path("id") String billId);

    /**
     * 交易记录
     */
    @POST("customer/wallet/detail/page")
    Observable<BaseRetrofitBean<WorkerWalletDetailPageRequestBean>> walletDetailPage(@Body WorkerWalletDetailPageBean workerWalletDetailPageEntity);


    /**
     * 获取常用的地址
     */
    @POST("customer/address-book/page")
    Observable<BaseRetrofitBean<AddressBookResultBean>> getAddressBookPageList(@Body AddressBookPageListRequestBean addressBookPageListRequestEntity);

    /**
     * 地址置顶
     */
    @POST("customer/address-book/top")
    Observable<BaseRetrofitBean<Object>> toMakeAddressTop(@Body AddressBookTopRequestBean addressBookTopRequestEntity);

    /**
     * 添加常用地址
     */
    @POST("customer/address-book/add")
    Observable<BaseRetrofitBean<Object>> addAddress(@Body LocalAddressInfo addressInfo);

    /**
     * 编辑常用地址
     */
    @POST("customer/address-book/edit")
    Observable<BaseRetrofitBean<Object>> editAddress(@Body LocalAddressInfo addressInfo);

    /**
     * 删除常用地址
     */
    @POST("customer/address-book/delete/{id}")
    Observable<BaseRetrofitBean<Object>> deleteAddress(@Path("id") int id);


    /**
     * 生成充值订单
     */
    @POST("customer/wallet/recharge")
    Observable<BaseRetrofitBean<WalletRechargeRequestBean>> walletRecharge(@Body WalletRechargeBean walletRechargeEntity);

    /**
     * 充值回调
     */
    @POST("customer/wallet/recharge-call-back")
    Observable<BaseRetrofitBean<String>> walletRechargeCallBack(@Body WalletRechargeCallBackBean walletRechargeCallBackEntity);

    /**
     * 获取充值规则
     */
    @POST("customer/recharge-rule")
    Observable<BaseRetrofitBean<RechargeRuleRequestBean>> rechargeRule();

    /**
     * 获取最新版本接口
     */
    @POST("appversion/queryLatestVersion")
    Observable<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestVersion(@Body QueryLatestVersionBean queryLatestVersionEntity);

    /**
     * 更新配送证明开关标志
     */
    @POST("customer/update-distribution-prove-flag")
    Observable<BaseRetrofitBean<String>> updateDistributionProveFlag(@Body UpdateDistributionProveFlagBean updateDistributionProveFlagEntity);

}
