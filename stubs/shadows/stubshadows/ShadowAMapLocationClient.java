// Stand-in for the device's AMap location (AMapLocationClient), which cannot be had: delivers a fix from a setting.
package stubshadows;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device is "at" a point set by a test (setLocation, setCity, setAddress, setErrorCode; each
 * test starts unset) or by a run (system properties amapstub.latitude, amapstub.longitude,
 * amapstub.city, amapstub.cityCode, amapstub.address, amapstub.errorCode). Unset parts fall back
 * to the app's own default point in Nanshan, Shenzhen, and city, city code and address unset are
 * reverse geocoded from the point (StubGeo). The setting is read at each fix, so a change takes
 * effect on the next one.
 * <p>
 * Like the SDK, fixes reach the listeners on the main looper (or the looper given to the
 * constructor). With a once-location option, startLocation gives one fix and stops; otherwise it
 * gives one at once and then one every interval until stopLocation.
 */
@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    /** The test's setting; a new test (a new Application) starts from no setting. */
    private static Setting setting;

    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Handler handler;
    private boolean started;
    private final Runnable fix = this::deliver;

    private static final class Setting {
        final Application application;
        Double latitude;
        Double longitude;
        String city;
        String cityCode;
        String address;
        Integer errorCode;

        Setting(Application application) {
            this.application = application;
        }
    }

    private static Setting setting() {
        Application application = RuntimeEnvironment.getApplication();
        if (setting == null || setting.application != application) setting = new Setting(application);
        return setting;
    }

    /** Puts the device at a point for the following fixes of this test. */
    public static void setLocation(double latitude, double longitude) {
        setting().latitude = latitude;
        setting().longitude = longitude;
    }

    /** Overrides the city name and city code the fixes report (null: reverse geocoded from the point). */
    public static void setCity(String city, String cityCode) {
        setting().city = city;
        setting().cityCode = cityCode;
    }

    /** Overrides the address text the fixes report (null: reverse geocoded from the point). */
    public static void setAddress(String address) {
        setting().address = address;
    }

    /** A non-zero AMap location error code (for example 12, no location permission) makes the fixes fail with it; 0 clears it. */
    public static void setErrorCode(int errorCode) {
        setting().errorCode = errorCode;
    }

    @Implementation
    protected void __constructor__(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Implementation
    protected void __constructor__(Context context, Intent intent) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Implementation
    protected void __constructor__(Looper looper, Context context) {
        handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        // The SDK keeps its own copy: later changes to the caller's option need another set.
        if (option != null) this.option = option.clone();
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    @Implementation
    protected void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    @Implementation
    protected void disableBackgroundLocation(boolean removeNotification) {
        // No foreground location service runs here, so there is nothing to leave.
    }

    @Implementation
    protected void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver() {
        if (!started) return;
        boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
        if (once) {
            started = false;
        } else {
            handler.postDelayed(fix, Math.max(1000L, option.getInterval()));
        }
        AMapLocation location = currentLocation();
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    /** The fix the setting describes now. */
    public static AMapLocation currentLocation() {
        Setting set = setting();
        int error = set.errorCode != null ? set.errorCode : intProperty("amapstub.errorCode", 0);
        if (error != 0) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(error);
            failed.setErrorInfo("stand-in location error " + error);
            return failed;
        }
        double lat = set.latitude != null ? set.latitude : doubleProperty("amapstub.latitude", StubGeo.DEFAULT_LATITUDE);
        double lng = set.longitude != null ? set.longitude : doubleProperty("amapstub.longitude", StubGeo.DEFAULT_LONGITUDE);
        StubGeo.Place place = StubGeo.place(lat, lng);
        String cityText = set.city != null ? set.city : System.getProperty("amapstub.city", place.city);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_WIFI);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setCountry("中国");
        location.setProvince(place.province);
        location.setCity(cityText);
        location.setCityCode(set.cityCode != null ? set.cityCode : System.getProperty("amapstub.cityCode", place.cityCode));
        location.setDistrict(place.district);
        location.setAdCode(place.adCode);
        location.setStreet(place.road);
        location.setNumber(place.number);
        location.setAddress(set.address != null ? set.address : System.getProperty("amapstub.address", place.formatted()));
        return location;
    }

    /** Where the device is now (the default point while the setting makes fixes fail), latitude first. */
    public static double[] devicePosition() {
        AMapLocation l = currentLocation();
        return l.getErrorCode() == 0 ? new double[]{l.getLatitude(), l.getLongitude()}
                : new double[]{StubGeo.DEFAULT_LATITUDE, StubGeo.DEFAULT_LONGITUDE};
    }

    private static double doubleProperty(String name, double fallback) {
        String v = System.getProperty(name);
        return v == null || v.trim().isEmpty() ? fallback : Double.parseDouble(v.trim());
    }

    private static int intProperty(String name, int fallback) {
        String v = System.getProperty(name);
        return v == null || v.trim().isEmpty() ? fallback : Integer.parseInt(v.trim());
    }
}
