/*
 * Keeps one NavConfigBean in a static field, loading it lazily from the key-value store under
 * "navConfigData" and writing updates to both the store and the field.
 */
package cn.valrivan.navconfig.bean;

import storage.KeyValueStore;

public class NavConfigData {

    public static NavConfigBean navConfigBean;

    // 内存中没有时从本地存储读取
    public static NavConfigBean getConfigData() {
        if (navConfigBean == null) {
            navConfigBean = (NavConfigBean) KeyValueStore.get("navConfigData");
        }
        return navConfigBean;
    }

    public static void setConfigData(NavConfigBean data) {
        KeyValueStore.put(data, "navConfigData");
        navConfigBean = data;
    }

}
