/*
 * Base activity that, on create, applies density adaptation, builds one reusable loading dialog,
 * then either runs the permission hook or goes straight to appStart, and only after that
 * configures the status and navigation bars and calls getPresenter, initVDBingConfig,
 * onAfterCreate and loadData in that order. appStart asks checkToken; when true a refresh request
 * goes out and its outcome reaches onTokenRefreshSuccess or onTokenRefreshFailed on the main
 * thread, otherwise onTokenRefreshFailed runs at once. Network calls pass through requestCallback,
 * which turns the invalid-token code into codeErrorNeedLogin and other failures into callback
 * failure plus toast. Subclasses shape all of this by overriding the open hooks.
 */
package com.talvaro.saas.customer.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.bean.BaseRetrofitBean
import com.talvaro.saas.customer.bean.RefreshToken
import com.talvaro.saas.customer.net.BaseAPI
import com.talvaro.saas.customer.net.BaseResponseCallback
import com.talvaro.saas.customer.net.BaseRuntimeData
import com.talvaro.saas.customer.net.ErrorCode
import com.talvaro.saas.customer.net.NetWorkManager
import com.talvaro.saas.customer.net.ResultCallback
import com.talvaro.saas.customer.utils.CustomToast
import com.talvaro.saas.customer.utils.ScreenAdaptive

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.Normalizer

import kotlin.properties.Delegates

/**
 * Activity 基类
 * 1.屏幕适配
 * 2.Toast提示
 * 3.跳转
 * 4.loading动画
 * 5.权限申请相关
 */
@SuppressLint("Registered")
open class BaseCoreActivity : RxAppCompatActivity(), IBaseView {
    /**
     * When true, the next onResume clears it and runs checkPermissions again; nothing in this
     * class sets it to true.
     */
    private var isCheckPermission = false
    /**
     * Read by getLoadingDialog only when the dialog is built in onCreate, so it must already be
     * true by then to attach the back-key listener; the listener itself rereads it on each key
     * press.
     */
    var mDisAllowKeyEvent = false
    /**
     * Assigned in onCreate; reading it earlier throws IllegalStateException, which hideLoading
     * catches but showLoading and isLoading do not.
     */
    private var mLoadingDialog: Dialog by Delegates.notNull()

    /**
     * 需要申请的权限数组
     */
    var permissionArray = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//  请求写的权限，多权限继续往后面添加赐予权限
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION//请求位置权限
    )
    /**
     * showToast shows a "Please login again" message either way, but bumps this counter only when
     * it is exactly 1.
     */
    var reloadLoginCount: Int = 0

    object MapType{
        const val GOOGLE = "google_map"
        const val AMAP = "amap"

    }

    /**
     * Runs after ImmersionBar.init and getPresenter, before onAfterCreate.
     */
    open fun initVDBingConfig() {

    }

    /**
     * 设置layout id
     */
    @LayoutRes
    open fun getLayoutId(): Int {
        // The base onCreate never reads this value or calls setContentView.
        return -1
    }

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //屏幕适配
        if (useDefScreenAdapter()) ScreenAdaptive.setCustomDensity(this@BaseCoreActivity)
        //初始化loading dialog
        mLoadingDialog = getLoadingDialog(null)
        //权限申请
        if (needRequestPermissions()) {
            // The base checkPermissions is empty, so a subclass returning true here must override
            // it and end in onPermissionsSuccess or onPermissionFailed, both of which call
            // appStart; otherwise appStart never runs.
            checkPermissions()
        } else {
            // Runs before bar setup and onAfterCreate; with the default checkToken this calls
            // onTokenRefreshFailed synchronously, before onAfterCreate has set anything up.
            appStart()
        }
        //初始化状态栏
        val immersionBar: ImmersionBar
        // With the defaults (isFull false, isFullScreen true) the middle branch runs: transparent
        // status bar drawn over the content.
        if (isFull()) {
            immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarColor(getBarColor())
            immersionBar.navigationBarColor(getBarColor())
            immersionBar.statusBarDarkFont(isDarkFont())
            immersionBar.fitsSystemWindows(true)
            immersionBar.fullScreen(fullScreen())
            immersionBar.keyboardEnable(isEnableKeyBoard())
            immersionBar.keyboardMode(softInputMode())
        } else {
            if (isFullScreen()) {
                immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarColor(getBarColor())
                // Overrides the color set just above, so this branch always gets a transparent
                // status bar and forced dark font.
                immersionBar.statusBarColor(R.color.colorTransparent)
                immersionBar.statusBarDarkFont(true)
                immersionBar.fitsSystemWindows(false)
            } else {
                immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarColor(getBarColor())
                immersionBar.statusBarDarkFont(isDarkFont())
                immersionBar.fitsSystemWindows(true)
                immersionBar.fullScreen(fullScreen())
                immersionBar.keyboardEnable(isEnableKeyBoard())
                immersionBar.keyboardMode(softInputMode())
                immersionBar.navigationBarEnable(false)
            }

            // Both non-isFull branches end with a white navigation bar and dark icons;
            // getNavigationColor is not consulted.
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.navigationBarDarkIcon(true)
        }
        // Settings above only accumulate on the builder; none take effect until this call.
        immersionBar.init()
        // The returned presenter is discarded here.
        getPresenter()
        initVDBingConfig()

        onAfterCreate(savedInstanceState)
        loadData()
    }

    open fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * 所有初始化动作都结束了
     */
    open fun onAfterCreate(bundle: Bundle?) {

    }

    /**
     * 是否使用默认的屏幕适配器，子类可以覆盖这个方法，不使用默认的屏幕适配器
     */
    open fun useDefScreenAdapter(): Boolean {
        return true
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so every ResultCallback
     * method runs on the UI thread.
     */
    private fun <T> requestCallback(observable: Observable<BaseRetrofitBean<T>>, callback: ResultCallback<T>) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseResponseCallback<T>() {
                    override fun start() {
                        callback.onStart()
                    }

                    override fun doSomeEvent(code: Int, errorMsg: String, response: T?) {
                        // An invalid-token response calls neither onFail nor onSuccess, so a
                        // caller such as refreshToken gets no result at all in that case.
                        if (code == ErrorCode.INVALID_TAKEN) {
                            //401情况需要重新登录啦
                            codeErrorNeedLogin()
                        } else {
                            // The callback sees the failure before the toast; empty messages and
                            // the order-cancelled text are not toasted.
                            callback.onFail(code, errorMsg, response as T)
                            if (!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("该订单已经取消")) {
                                showToast(errorMsg)
                            }
                        }
                    }

                    // 成功
                    override fun success(result: T) {
                        callback.onSuccess(result)
                    }
                })
    }

    /**
     * Default false makes appStart skip the network and report refresh failure.
     */
    open fun checkToken(): Boolean {
        return false
    }

    open fun appStart() {
        if (checkToken()) {
            refreshToken()
        } else {
            onTokenRefreshFailed()
        }
    }


    /**
     * If retrofit or the created API is null, nothing is sent and neither refresh hook fires.
     */
    private fun refreshToken() {
        val baseAPI = NetWorkManager.getInstance().retrofit?.create(BaseAPI::class.java)
        baseAPI?.let {
            requestCallback(it.refreshToken(), object : ResultCallback<RefreshToken?>() {
                override fun onSuccess(result: RefreshToken?) {
                    // A success with a null or empty token counts as failure; a usable token is
                    // stored in BaseRuntimeData before onTokenRefreshSuccess so the hook can rely
                    // on it.
                    if (!result?.token.isNullOrEmpty()) {
                        BaseRuntimeData.getInstance().putAuthToken(result?.token)
                        onTokenRefreshSuccess()
                    } else {
                        onTokenRefreshFailed()
                    }
                }

                override fun onFail(code: Int, errorMsg: String, response: RefreshToken?) {
                    onTokenRefreshFailed()
                }
            })
        }

    }

    open fun onTokenRefreshSuccess() {

    }

    open fun onTokenRefreshFailed() {

    }

    /**
     * By default a denied permission still proceeds to appStart, same as a granted one.
     */
    open fun onPermissionFailed() {
        appStart()
    }


    open fun isEnableKeyBoard(): Boolean {
        return false
    }

    /**
     * 判断输入法打开/隐藏框
     */
    open fun softInputMode(): Int {
        // Only used in the isFull branch and the non-fullscreen branch of onCreate.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }


    open fun isLanguageEn(): Boolean {
        return true
    }

    open fun isFull(): Boolean {
        return false
    }

    open fun isFullScreen(): Boolean {
        return true
    }

    open fun getNavigationColor(): Int {
        return R.color.colorWhite
    }

    open fun getBarColor(): Int {
        return R.color.colorWhite
    }

    open fun isDarkFont(): Boolean {
        return true
    }

    /**
     * 是否全屏
     */
    open fun fullScreen(): Boolean {
        return false
    }

    fun goTo(next: Class<out AppCompatActivity>) {
        startActivity(Intent(this, next))
    }

    fun goTo(next: Class<out AppCompatActivity>, intent: Intent) {
        intent.setClass(this, next)
        startActivity(intent)
    }

    fun goTo(next: Class<out AppCompatActivity>, t: String) {
        val intent = Intent(this, next)
        intent.putExtra("param", t)
        startActivity(intent)
    }

    /**
     * Normalizer.Form is an enum and therefore Serializable; a null form starts the activity with
     * no extras.
     */
    fun goTo(next: Class<out AppCompatActivity>, map: Normalizer.Form?) {
        val intent = Intent()
        intent.setClass(this, next)
        if (map != null) {
            val bundle = Bundle()
            bundle.putSerializable("param", map)
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun goTo(next: Class<out AppCompatActivity>, map: Normalizer.Form?, flag: Int) {
        val intent = Intent(this, next)
        intent.putExtra("param", map)
        intent.addFlags(flag)
        startActivity(intent)
    }

    /**
     * Unlike goTo, accepts any Activity subclass, not only AppCompatActivity.
     */
    fun goToPage(next: Class<out Activity>) {
        startActivity(Intent(this, next))
    }

    /**
     * 设置加载动画
     */
    private fun getLoadingDialog(msg: String?): Dialog {
        // Built once with a null message, so the text starts hidden; showLoading later changes
        // text in place instead of rebuilding.
        val loadingDialog = Dialog(this, R.style.custom_dialog2)
        val view = layoutInflater.inflate(R.layout.dialog_progress, null)
        val textView = view.findViewById<View>(R.id.tv_message) as TextView
        if (!msg.isNullOrEmpty()) {
            textView.text = msg
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        loadingDialog.setContentView(view)
        loadingDialog.setCanceledOnTouchOutside(false)    // 不可以点击其他地方取消
        loadingDialog.setCancelable(false)      // 不可取消
        // Returning true consumes the back key, so the dialog cannot be closed with back while the
        // flag holds.
        if (mDisAllowKeyEvent) loadingDialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && mDisAllowKeyEvent
        }
        return loadingDialog
    }

    override fun showToast(msg: String?) {
        if (isFinishing) {//如果页面被销毁了，就不在提示
            return
        }
        // Messages containing the order-cancelled text are never shown.
        if (!TextUtils.isEmpty(msg) && msg != null) {
            if (msg.contains("该订单已经取消")) {
                return
            }
            if (msg.contains("Please login again") && reloadLoginCount == 1) {
                CustomToast.Instance().showToastCustom(this, msg, R.layout.toast_custom, R.id.tv_msg)
                reloadLoginCount++
                return
            }
            CustomToast.Instance().showToastCustom(this, msg, R.layout.toast_custom, R.id.tv_msg)
        }
    }

    override fun showToast(msg: Int) {
        if (isFinishing) {//如果页面被销毁了，就不在提示
            return
        }
        val content: String = getString(msg)


        CustomToast.Instance().showToastCustom(this, content, R.layout.toast_custom, R.id.tv_msg)

    }

    override fun showLoading(msg: String?) {
        // The message is updated even when the dialog is already visible; only the show call and
        // animation start are skipped then.
        val textView: TextView? = mLoadingDialog.window?.findViewById<View>(R.id.tv_message) as TextView?
        if (!msg.isNullOrEmpty()) {
            textView?.text = msg
            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
        if (mLoadingDialog.isShowing) {
            return
        }
        try {
            mLoadingDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //设置loading动画
        try {
            // A missing view or a background that is not an AnimationDrawable throws here and is
            // only logged, leaving a static loading image.
            val imageView = mLoadingDialog.window?.findViewById<View>(R.id.img_loading) as ImageView?
            val background = imageView?.background
            (background as AnimationDrawable).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun hideLoading() {
        try {
            if (mLoadingDialog.isShowing) {
                mLoadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isLoading(): Boolean {
        return mLoadingDialog.isShowing
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the shared runtime data points at the foreground activity.
        BaseRuntimeData.getInstance().currentActivity = this@BaseCoreActivity
        if (isCheckPermission) {
            isCheckPermission = false
            checkPermissions()
        }
    }

    /**
     * 需要申请权限在这里写
     */
    open fun needRequestPermissions(): Boolean {
        return false
    }

    open fun onPermissionsSuccess() {
        appStart()
    }

    open fun checkPermissions() {}


    open fun loadData() {}

    override fun codeErrorNeedLogin() {
    }

    @Override
    override fun onDestroy() {
        // Dismissed before super.onDestroy, while the window is still attached.
        hideLoading()
        super.onDestroy()
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    fun callPhone(phone: String) {
        // ACTION_DIAL only opens the dialer prefilled, e.g. "tel:12345", without placing the call,
        // so no call permission is needed.
        val intentPhone = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intentPhone.data = data
        // Starting only when an activity resolves avoids ActivityNotFoundException on devices
        // without a dialer.
        val resolveInfo = packageManager.resolveActivity(intentPhone, PackageManager.GET_META_DATA)
        if (resolveInfo != null) {
            startActivity(intentPhone)
        }
    }

    /**
     * Not called anywhere in this class.
     */
    open fun checkAppUpdate(): Boolean{
        return false
    }


}
