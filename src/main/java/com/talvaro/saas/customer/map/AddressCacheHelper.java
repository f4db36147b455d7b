/*
 * Holds the current start address in one process-wide LocalAddressInfo, and reads and writes
 * last-location city values in KeyValueStore. MainPageMapView writes both the city code and the
 * city name through this store. onNewAddressFresh updates the shared address only when the
 * location string is long enough.
 */
package com.talvaro.saas.customer.map;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import storage.KeyValueStore;

public final class AddressCacheHelper {
    /**
     * Single mutable instance shared for the whole process. getCurAddressInfo returns this object
     * itself, so callers see any later update made by onNewAddressFresh.
     */
    private static final LocalAddressInfo addressInfo = new LocalAddressInfo();

    public static final class Companion {
        private Companion() {
        }

        public final LocalAddressInfo getCurAddressInfo() {
            return AddressCacheHelper.addressInfo;
        }

        /**
         * The city code of the last home-page location fix (MainPageMapView stores it).
         */
        public final String getLastLocationCity() {
            return KeyValueStore.get("", "locationCityCode");
        }

        public final String getLastLocationCityName() {
            return KeyValueStore.get("", "lastLocationCityName");
        }

        public final void onNewAddressFresh(String address, String addressDetail, String location) {
            if (location == null) {
                return;
            }
            // Locations shorter than 5 characters are ignored, e.g. a 4-character value leaves all
            // three fields as they were. The three fields are set together so that address, detail
            // and location always describe the same place.
            if (!(location.length() == 0) && location.length() >= 5) {
                AddressCacheHelper.addressInfo.setAddress(address);
                AddressCacheHelper.addressInfo.setAddressDetail(addressDetail);
                AddressCacheHelper.addressInfo.setLocation(location);
            }
        }

        public final void setLastLocationCityName(String cityName) {
            KeyValueStore.put(cityName, "lastLocationCityName");
        }
    }

    /**
     * Static holder through which all the helpers are reached; the static getCurAddressInfo below
     * just forwards to it.
     */
    public static final Companion Companion = new Companion();
    public static LocalAddressInfo getCurAddressInfo() { return Companion.getCurAddressInfo(); }
}
