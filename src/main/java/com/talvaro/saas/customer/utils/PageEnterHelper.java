/*
 * Starts the app's screens and outside targets from any Context. Most methods build an explicit
 * Intent for one activity, attach string or int extras and call startActivity, while the two WX
 * methods hand a launch request to the WX open SDK instead. H5 pages are reached by appending a
 * route to the configured base_url and rewriting its gateway host segment. Listeners that cannot
 * travel in an Intent are put into static holders before the activity starts, so each call
 * replaces the listener left by the previous one. All the work lives in the single Companion
 * instance; the outer class only adds static shortcuts for login and address editing.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.AddressBookActivity;
import com.talvaro.saas.customer.activity.AddressEditActivity;
import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.MapSearchAddressActivity;
import com.talvaro.saas.customer.activity.OnAddressMapListener;
import com.talvaro.saas.customer.activity.WebViewActivity;
import com.talvaro.saas.customer.activity.X5WebViewActivity;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.core.AppConfig;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


/**
 * Holds the shared Companion and forwards two entry points to it, so Java callers need not write
 * PageEnterHelper.Companion.
 */
public final class PageEnterHelper {
    public static final Companion Companion = new Companion();
    public static void toLogin(Context context, int type) { Companion.toLogin(context, type); }
    public static void toAddressEditPage(Context context, int from, LocalAddressInfo localAddressInfo) { Companion.toAddressEditPage(context, from, localAddressInfo); }

    /**
     * Stateless holder of the navigation methods; its private constructor leaves the outer static
     * field as the only instance.
     */
    public static final class Companion {
        /**
         * Starts toClass with no extras; context is used directly here, so it must be non-null.
         */
        public final void goTo(Context context, Class<? extends AppCompatActivity> toClass) {
            context.startActivity(new Intent(context, toClass));
        }

        /**
         * Opens the map address search page. isFromAddress picks SelectFromAddress or
         * SelectToAddress, whose code goes under "from"; keyWords is passed as the initial search
         * text.
         */
        public final void toAddressMapPage(Context context, boolean isFromAddress, String keyWords, OnAddressMapListener onAddressMapListener) {
            // The listener goes into a static slot on MapSearchAddressActivity before the null
            // check below, so it is replaced even when nothing is started.
            MapSearchAddressActivity.Companion.setOnAddressMapListener(onAddressMapListener);
            Intent intent = new Intent(context, MapSearchAddressActivity.class);
            AddressFrom addressFrom = isFromAddress ? AddressFrom.SelectFromAddress : AddressFrom.SelectToAddress;
            intent.putExtra("from", addressFrom.getFrom());
            intent.putExtra("keyWords", keyWords);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Opens the batch-order instructions H5 page in X5WebViewActivity; context is dereferenced
         * for the title, so it must be non-null.
         */
        public final void toBatchOrderDescribeWebView(Context context) {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            intent.putExtra("title", context.getString(R.string.batchOrderDescribeTitle));
            // With no runtime config or no base_url the prefix is empty, and the url is only the
            // route "/#/oneCallInstruction".
            AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
            String base_url = config != null ? config.getBase_url() : null;
            if (base_url == null) {
                base_url = "";
            }
            String url = base_url.concat("/#/oneCallInstruction");
            // Map the gateway host to the matching H5 host
            if (url.contains("fat-gw")) {
                url = url.replace("fat-gw", "fat-h5");
            }
            // String.replace swaps every occurrence. For example, "fat-gw.host" has already become
            // "fat-h5.host" above, while "api-gw.host" skips that step and becomes "api-h5.host"
            // here.
            if (url.contains("gw")) {
                url = url.replace("gw", "h5");
            }
            ILog.Companion.e("http_message===========url: ".concat(url));
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * Same url building as the batch-order page, but for the route "/#/billingRules" and
         * titled with R.string.billing_rules.
         */
        public final void toBillingRules(Context context) {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            intent.putExtra("title", context.getString(R.string.billing_rules));
            AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
            String base_url = config != null ? config.getBase_url() : null;
            if (base_url == null) {
                base_url = "";
            }
            String url = base_url.concat("/#/billingRules");
            if (url.contains("fat-gw")) {
                url = url.replace("fat-gw", "fat-h5");
            }
            if (url.contains("gw")) {
                url = url.replace("gw", "h5");
            }
            ILog.Companion.e("http_message===========url: ".concat(url));
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * Same pattern for the photo-order instructions route "/#/photoInstruction".
         */
        public final void toCameraOrderDescribeWebView(Context context) {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            intent.putExtra("title", context.getString(R.string.cameraOrderDescribeTitle));
            AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
            String base_url = config != null ? config.getBase_url() : null;
            if (base_url == null) {
                base_url = "";
            }
            String url = base_url.concat("/#/photoInstruction");
            if (url.contains("fat-gw")) {
                url = url.replace("fat-gw", "fat-h5");
            }
            if (url.contains("gw")) {
                url = url.replace("gw", "h5");
            }
            ILog.Companion.e("http_message===========url: ".concat(url));
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * Opens a fixed customer-centre page inside a WX mini program. If the WX app is not
         * installed, a toast is shown and nothing is sent. Any exception from the SDK calls prints
         * its stack trace and shows the same toast. A null context does nothing.
         */
        public final void toContactServicePage(Context context) {
            if (context != null) {
                try {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                    if (!createWXAPI.isWXAppInstalled()) {
                        ToastHelper.Companion.showToastCustom(context,
                                "\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u6216\u8005\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                        return;
                    }
                    // The app id is registered only after the install check passes, right before
                    // the launch request is sent.
                    createWXAPI.registerApp("YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    // The page path inside the mini program that userName names.
                    req.path = "pages/customerCenter/index";
                    req.miniprogramType = 0;
                    createWXAPI.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.Companion.showToastCustom(context,
                            "\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u6216\u8005\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                }
            }
        }

        /**
         * Same flow as toContactServicePage, but the mini program (ghId) and the page path inside
         * it both come from the caller.
         */
        public final void toWXMiniProgramPay(Context context, String page, String ghId) {
            if (context != null) {
                try {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                    if (!createWXAPI.isWXAppInstalled()) {
                        ToastHelper.Companion.showToastCustom(context,
                                "\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u6216\u8005\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                        return;
                    }
                    createWXAPI.registerApp("YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = ghId;
                    req.path = page;
                    req.miniprogramType = 0;
                    createWXAPI.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.Companion.showToastCustom(context,
                            "\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u6216\u8005\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                }
            }
        }

        /**
         * Generic X5 web page opener. A null title or url becomes "", so both extras are always
         * present in the Intent.
         */
        public final void toWebPage(Context context, String title, String url) {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            if (title == null) {
                title = "";
            }
            intent.putExtra("title", title);
            if (url == null) {
                url = "";
            }
            intent.putExtra("url", url);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Opens the user agreement HTML under "/license/" in the plain WebViewActivity rather than
         * the X5 one, with the same host rewrite as the H5 routes.
         */
        public final void toUserAgreementWeb(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "用户协议");
            AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
            String base_url = config != null ? config.getBase_url() : null;
            if (base_url == null) {
                base_url = "";
            }
            String url = base_url.concat("/license/userAgreement.html");
            if (url.contains("fat-gw")) {
                url = url.replace("fat-gw", "fat-h5");
            }
            if (url.contains("gw")) {
                url = url.replace("gw", "h5");
            }
            ILog.Companion.e("http_message===========url: ".concat(url));
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * Privacy-agreement counterpart of toUserAgreementWeb, using the path
         * "/license/userPrivateAgreement.html".
         */
        public final void toUserPrivacyWeb(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "隐私协议");
            AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
            String base_url = config != null ? config.getBase_url() : null;
            if (base_url == null) {
                base_url = "";
            }
            String url = base_url.concat("/license/userPrivateAgreement.html");
            if (url.contains("fat-gw")) {
                url = url.replace("fat-gw", "fat-h5");
            }
            if (url.contains("gw")) {
                url = url.replace("gw", "h5");
            }
            ILog.Companion.e("http_message===========url: ".concat(url));
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        /**
         * Opens the address book tagged with the caller's from code; this overload leaves
         * AddressListenConfig untouched.
         */
        public final void toAddressBookPage(Context context, int from) {
            Intent intent = new Intent(context, AddressBookActivity.class);
            intent.putExtra("from", from);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Opens an empty address form; unlike the LocalAddressInfo overloads, it sends no
         * "localAddressInfoJson" extra.
         */
        public final void toAddressEditPage(Context context, int from) {
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("from", from);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Stores the listener in the AddressListenConfig singleton before launch, replacing any
         * earlier one, where the address pages can reach it.
         */
        public final void toAddressBookPage(Context context, int from, OnAddressListener onAddressListener) {
            AddressListenConfig.INSTANCE.setOnAddressListener(onAddressListener);
            Intent intent = new Intent(context, AddressBookActivity.class);
            intent.putExtra("from", from);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Pre-fills the edit form: the address is serialized to JSON with GsonUtils and sent as
         * "localAddressInfoJson".
         */
        public final void toAddressEditPage(Context context, int from, LocalAddressInfo localAddressInfo) {
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("localAddressInfoJson", GsonUtils.toJson(localAddressInfo));
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Combines the pre-filled form with a listener that is stored in AddressListenConfig
         * before the activity starts.
         */
        public final void toAddressEditPage(Context context, int from, LocalAddressInfo localAddressInfo, OnAddressListener onAddressListener) {
            AddressListenConfig.INSTANCE.setOnAddressListener(onAddressListener);
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("localAddressInfoJson", GsonUtils.toJson(localAddressInfo));
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Starts no activity; it shows a tip input dialog through DialogHelper and passes the
         * listener along to it.
         */
        public final void toTipsPage(Context context, OnTipsResultListener onTipsResultListener) {
            DialogHelper.Companion.showTipInputDialog(context, onTipsResultListener);
        }

        /**
         * Opens LoginActivity with the caller's type code under "type"; a null context skips the
         * launch.
         */
        public final void toLogin(Context context, int type) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("type", type);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        private Companion() {
        }
    }
}
