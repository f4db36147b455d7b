/*
 * Holds one contact address as a plain mutable bean: name, phone, address text, a "lng,lat"
 * location string and several flags. Its Companion fills these beans from an
 * ExpressOrderAppDetailRequestBean and parses the location string. getFromAddress and getToAddress
 * copy the sender or receiver fields into a new instance, and both return an empty instance for a
 * null bean. getLatLan and getRealLatLan both read the location as longitude then latitude. They
 * differ only in returning a fixed default point or null when the string cannot be used.
 */
package com.talvaro.saas.customer.order.address;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;


import java.util.Arrays;
import java.util.List;

public final class LocalAddressInfo {

        public static final Companion Companion = new Companion();
        public static LocalAddressInfo getFromAddress(ExpressOrderAppDetailRequestBean bean) { return Companion.getFromAddress(bean); }
        public static LocalAddressInfo getToAddress(ExpressOrderAppDetailRequestBean bean) { return Companion.getToAddress(bean); }
        /**
         * Only these three Companion methods are exposed statically; getLatLan, getAddress and
         * getUserAddress must be called through Companion.
         */
        public static LatLng getRealLatLan(String location) { return Companion.getRealLatLan(location); }

        // 联系人电话
        private String phone;

        // 联系人名称
        private String name;

        private String address;

        // 地址的定位信息  经纬度  "114.0111,22.44326"
        private String location;

        // 地址详情
        private String addressDetail;

        private String addressExtra;

        private int addressType = 0;

        // 当前地址标记是否为默认地址
        private int isDefault = 0;

        private int isTop = 0;

        private int id;

        /**
         * topTime is stored with no link to isTop in this class; keeping the two consistent is
         * left to callers.
         */
        private long topTime;

        private String extension;

        private boolean lastSelected = false;

        private boolean isMtShop = false;
        private String mtShopId;
        private String mtShopName;
        private int customerId;

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAddressExtra() {
            return addressExtra;
        }

        public int getAddressType() {
            return addressType;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getExtension() {
            return extension;
        }

        public int getId() {
            return id;
        }

        public boolean getLastSelected() {
            return lastSelected;
        }

        public String getLocation() {
            return location;
        }

        public String getMtShopId() {
            return mtShopId;
        }

        public String getMtShopName() {
            return mtShopName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public long getTopTime() {
            return topTime;
        }

        /**
         * The getter is named isDefault but returns the int flag, so callers cannot use it
         * directly as a boolean.
         */
        public int isDefault() {
            return isDefault;
        }

        public boolean isMtShop() {
            return isMtShop;
        }

        public int isTop() {
            return isTop;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAddressExtra(String addressExtra) {
            this.addressExtra = addressExtra;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setDefault(int aDefault) {
            isDefault = aDefault;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastSelected(boolean lastSelected) {
            this.lastSelected = lastSelected;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMtShop(boolean mtShop) {
            isMtShop = mtShop;
        }

        public void setMtShopId(String mtShopId) {
            this.mtShopId = mtShopId;
        }

        public void setMtShopName(String mtShopName) {
            this.mtShopName = mtShopName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTop(int top) {
            isTop = top;
        }

        public void setTopTime(long topTime) {
            this.topTime = topTime;
        }

        public static final class Companion {

            private Companion() {
            }

            //获取完整地址
            public String getAddress(String addressExtra, String addressDetail) {
                // Never returns null. With no extra text it returns the detail alone, or "" if
                // that is null. Otherwise both are joined with the detail first.
                if (TextUtils.isEmpty(addressExtra)) {
                    return null != addressDetail ? addressDetail : "";
                } else {
                    return (null != addressDetail ? addressDetail : "") + addressExtra;
                }
            }

            /**
             * Fallback point used only by getLatLan; it builds a new LatLng on every call.
             */
            private LatLng getDefaultLatLng() {
                double lat = 22.532924;
                double lng = 113.947673;
                return new LatLng(lat, lng);
            }

            // 发件人地址信息
            public LocalAddressInfo getFromAddress(ExpressOrderAppDetailRequestBean bean) {
                // A null bean gives an empty instance rather than null, so callers never need a
                // null check on the result. Only phone, name, address, location, detail and extra
                // are copied, and id, customerId, flags and shop fields keep their defaults.
                if (bean == null) {
                    return new LocalAddressInfo();
                }
                LocalAddressInfo fromAddress = new LocalAddressInfo();
                fromAddress.setPhone(bean.getFromPhone());
                fromAddress.setName(bean.getFromName());
                fromAddress.setAddress(bean.getFromAddress());
                fromAddress.setLocation(bean.getFromLocation());
                fromAddress.setAddressDetail(bean.getFromAddressDetail());
                fromAddress.setAddressExtra(bean.getFromAddressExtra());
                return fromAddress;
            }

            public LatLng getLatLan(String location) {
                // The location must contain a comma. split with limit -1 keeps trailing empty
                // parts, so "114.0," gives two parts and parseDouble("") throws
                // NumberFormatException, which is not caught here. "114.0111,22.44326" becomes lng
                // 114.0111 and lat 22.44326, and LatLng takes latitude first. "1,2,3" has three
                // parts and falls back to the default.
                if (null != location && !location.isEmpty() && location.contains(",")) {
                    List<String> split = Arrays.asList(location.split(",", -1));
                    if (split.size() != 2) {
                        return getDefaultLatLng();
                    }
                    double lng = Double.parseDouble(split.get(0));
                    double lat = Double.parseDouble(split.get(1));
                    return new LatLng(lat, lng);
                }
                return getDefaultLatLng();
            }

            /**
             * Parses the same way as getLatLan but returns null instead of the default point, so
             * callers can tell a missing or malformed location from a real one. A non-numeric part
             * still throws NumberFormatException.
             */
            public LatLng getRealLatLan(String location) {
                if (null != location && !location.isEmpty() && location.contains(",")) {
                    List<String> split = Arrays.asList(location.split(",", -1));
                    if (split.size() != 2) {
                        return null;
                    }
                    double lng = Double.parseDouble(split.get(0));
                    double lat = Double.parseDouble(split.get(1));
                    return new LatLng(lat, lng);
                }
                return null;
            }

            // 收件人地址信息
            public LocalAddressInfo getToAddress(ExpressOrderAppDetailRequestBean bean) {
                // Mirrors getFromAddress using the receiver fields. A null bean again gives an
                // empty instance.
                if (bean == null) {
                    return new LocalAddressInfo();
                }
                LocalAddressInfo toAddress = new LocalAddressInfo();
                toAddress.setPhone(bean.getToPhone());
                toAddress.setName(bean.getToName());
                toAddress.setAddress(bean.getToAddress());
                toAddress.setLocation(bean.getToLocation());
                toAddress.setAddressDetail(bean.getToAddressDetail());
                toAddress.setAddressExtra(bean.getToAddressExtra());
                return toAddress;
            }

            /**
             * A null address gives "". Otherwise the detail and extra text are joined by
             * getAddress, which never returns null.
             */
            public String getUserAddress(LocalAddressInfo local) {
                if (local == null) {
                    return "";
                }
                return getAddress(local.getAddressExtra(), local.getAddressDetail());
            }
        }



}
