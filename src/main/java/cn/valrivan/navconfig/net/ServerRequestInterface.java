/*
 * A Retrofit service whose methods each send a GET to a full URL supplied by the caller. Gson
 * converts the JSON body into the bean type named in the method's return type.
 */
package cn.valrivan.navconfig.net;

import cn.valrivan.navconfig.bean.DrivePathBean;
import cn.valrivan.navconfig.bean.ElectrobikePathBean;
import cn.valrivan.navconfig.bean.GeoGdAddressBean;
import cn.valrivan.navconfig.bean.WalkingPathBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerRequestInterface {

    /**
     * 高德地图接口
     */
    @GET
    Call<GeoGdAddressBean> geoAddress(@Url String url);

    //驾车路径
    @GET
    Call<DrivePathBean> getDriveNavPath(@Url String url);


    //步行
    @GET
    Call<WalkingPathBean> getWalkPath(@Url String url);

    //电动车
    @GET
    Call<ElectrobikePathBean> getEleBikePath(@Url String url);
}
