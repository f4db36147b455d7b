/*
 * Reads and writes per-user settings. Most values go through SPManager into the "yp" preference
 * file under fixed keys, while the login check reads "token" and "ServiceNo" from KeyValueStore
 * instead. Most string setters turn null into "", and the getters default to "". Integer flags are
 * read with SPManager.getInt, which yields 0 when nothing was stored. The default address is kept
 * as Gson JSON and is handed out only while isLogin holds. The outer class exposes static
 * shortcuts for the login check and three getters.
 */
package com.talvaro.saas.customer.utils;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.view.App;

import storage.KeyValueStore;


public final class PrefHelper {
    public static final Companion Companion = new Companion();
    public static boolean isLogin() { return Companion.isLogin(); }
    public static LocalAddressInfo getDefaultAddress() { return Companion.getDefaultAddress(); }
    public static String getDefaultGoodsInfo() { return Companion.getDefaultGoodsInfo(); }
    public static String getDefaultGoodsWeight() { return Companion.getDefaultGoodsWeight(); }

    public static final class Companion {
        /**
         * Logged in only when StringUtils.isEmpty rejects neither the "token" nor the "ServiceNo"
         * entry; if either is empty, the result is false.
         */
        public final boolean isLogin() {
            return (StringUtils.isEmpty(KeyValueStore.get("", "token"))) || StringUtils.isEmpty(KeyValueStore.get("", "ServiceNo")) ? false : true;
        }

        public final void setUserPhone(String value) {
            SPManager.getInstance(App.getContext()).putString("gxd_userPhone", value == null ? "" : value);
        }

        public final String getUserPhone() {
            return SPManager.getInstance(App.getContext()).getString("gxd_userPhone", "");
        }

        public final void setIsSubAccount(String value) {
            SPManager.getInstance(App.getContext()).putString("gxd_isSubAccount", value == null ? "" : value);
        }

        public final String getIsSubAccount() {
            return SPManager.getInstance(App.getContext()).getString("gxd_isSubAccount", "");
        }

        public final void setUserImage(String value) {
            SPManager.getInstance(App.getContext()).putString("gxd_userImage", value == null ? "" : value);
        }

        public final String getUserImage() {
            return SPManager.getInstance(App.getContext()).getString("gxd_userImage", "");
        }

        public final void setReferralCodeUrl(String value) {
            SPManager.getInstance(App.getContext()).putString("gxd_referralCodeUrl", value == null ? "" : value);
        }

        public final String getReferralCodeUrl() {
            return SPManager.getInstance(App.getContext()).getString("gxd_referralCodeUrl", "");
        }

        /**
         * A null address is not removed; the JSON of a fresh LocalAddressInfo is stored instead,
         * so later reads get an empty object.
         */
        public final void setDefaultAddress(LocalAddressInfo localAddressInfo) {
            if (localAddressInfo == null) {
                SPManager.getInstance(App.getContext()).putString("gxd_default_address", GsonUtils.toJson(new LocalAddressInfo()));
                return;
            }
            SPManager.getInstance(App.getContext()).putString("gxd_default_address", GsonUtils.toJson(localAddressInfo));
        }

        /**
         * While logged out, returns a new empty LocalAddressInfo without reading storage.
         * Otherwise it parses the stored JSON, which defaults to the JSON of an empty instance
         * when the key is absent.
         */
        public final LocalAddressInfo getDefaultAddress() {
            if (!isLogin()) {
                return new LocalAddressInfo();
            }
            String string = SPManager.getInstance(App.getContext()).getString("gxd_default_address", GsonUtils.toJson(new LocalAddressInfo()));
            // Too short to be a stored address; fall back to an empty one
            if ((string == null || string.length() == 0) || "null".equals(string) || string.length() < 10) {
                return new LocalAddressInfo();
            }
            // A stored "{}" (2 characters) or "null" fell back above; only strings of 10 or more
            // characters reach GsonUtils.fromJson.
            return GsonUtils.fromJson(string, LocalAddressInfo.class);
        }

        public final void setCanCameraOrder(int flag) {
            SPManager.getInstance(App.getContext()).putInt("gxd_picOrderFlag", flag);
        }

        /**
         * True only for a stored flag of exactly 1; an absent key reads as 0 and so gives false.
         */
        public final boolean canCameraOrder() {
            return 1 == SPManager.getInstance(App.getContext()).getInt("gxd_picOrderFlag");
        }

        /**
         * Stores the int 1, the only value userHasAgreeUserAgreement treats as agreed.
         */
        public final void userAgreeUserAgreement() {
            SPManager.getInstance(App.getContext()).putInt("userHasAgreeUserAgreement", 1);
        }

        public final boolean userHasAgreeUserAgreement() {
            return 1 == SPManager.getInstance(App.getContext()).getInt("userHasAgreeUserAgreement");
        }

        public final void setStatusBarHeight(int height) {
            SPManager.getInstance(App.getContext()).putInt("statusBarHeight", height);
        }

        /**
         * Returns 0 until setStatusBarHeight has stored a value.
         */
        public final int getStatusBarHeight() {
            return SPManager.getInstance(App.getContext()).getInt("statusBarHeight");
        }

        /**
         * Overwrites the stored count with the value given; an absent key reads back as 0.
         */
        public final void setPermissionRequestCount(int count) {
            SPManager.getInstance(App.getContext()).putInt("saas_permissionCount", count);
        }

        public final int getPermissionRequestCount() {
            return SPManager.getInstance(App.getContext()).getInt("saas_permissionCount");
        }

        /**
         * null is saved as "", so getDefaultGoodsInfo returns "" both when the value was never set
         * and when it was cleared.
         */
        public final void setDefaultGoodsInfo(String value) {
            SPManager.getInstance(App.getContext()).putString("defaultGoodsInfo", value != null ? value : "");
        }

        public final String getDefaultGoodsInfo() {
            return SPManager.getInstance(App.getContext()).getString("defaultGoodsInfo", "");
        }

        public final void setDefaultGoodsWeight(String value) {
            SPManager.getInstance(App.getContext()).putString("defaultGoodsWeight", value != null ? value : "");
        }

        public final String getDefaultGoodsWeight() {
            return SPManager.getInstance(App.getContext()).getString("defaultGoodsWeight", "");
        }

        public final void setLastPasteContent(String value) {
            SPManager.getInstance(App.getContext()).putString("lastPasteContent", value);
        }

        public final String getLastPasteContent() {
            return SPManager.getInstance(App.getContext()).getString("lastPasteContent", "");
        }

        private Companion() {
        }
    }
}
