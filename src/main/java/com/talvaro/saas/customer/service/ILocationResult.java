package com.talvaro.saas.customer.service;

public interface ILocationResult {

    /**
     * 处理更新后的位置结果
     *
     * @param latitude  latitude 纬度
     * @param longitude longitude 经度
     */
    void handleLocation(double latitude, double longitude);
}
