// Stand-in for the device's AMap location (AMapLocationClient), which cannot be had: delivers a fix from a setting.
package stubshadows;

import android.app.Application;
import android.content.Context;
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
 * The device is "at" a point set by a test (setLocation, setErrorCode; each
 * test starts unset) or by a run (system properties amapstub.latitude, amapstub.longitude,
 * amapstub.city, amapstub.cityCode, amapstub.address, amapstub.errorCode). Unset parts fall back
 * to the app's own default point in Nanshan, Shenzhen, and city, city code and address unset are
 * reverse geocoded from the point (StubGeo). The setting is read at each fix, so a change takes
 * effect on the next one.
 * <p>
 * Like the SDK, fixes reach the listeners on the main looper. With a once-location option,
 * startLocation gives one fix and stops; otherwise it gives one at once and then one every
 * interval until stopLocation.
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

    /** A non-zero AMap location error code (for example 12, no location permission) makes the fixes fail with it; 0 clears it. */
    public static void setErrorCode(int errorCode) {
        setting().errorCode = errorCode;
    }

    @Implementation
    protected void __constructor__(Context context) {
        handler = new Handler(Looper.getMainLooper());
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
        int error = errorCode();
        if (error != 0) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(error);
            failed.setErrorInfo("stand-in location error " + error);
            return failed;
        }
        double[] point = point();
        StubGeo.Place place = StubGeo.place(point[0], point[1]);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_WIFI);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setCountry("中国");
        location.setProvince(place.province);
        location.setCity(System.getProperty("amapstub.city", place.city));
        location.setCityCode(System.getProperty("amapstub.cityCode", place.cityCode));
        location.setDistrict(place.district);
        location.setAdCode(place.adCode);
        location.setStreet(place.road);
        location.setNumber(place.number);
        location.setAddress(System.getProperty("amapstub.address", place.formatted()));
        return location;
    }

    /** Where the device is now (the default point while the setting makes fixes fail), latitude first. */
    public static double[] devicePosition() {
        return errorCode() == 0 ? point() : new double[]{StubGeo.DEFAULT_LATITUDE, StubGeo.DEFAULT_LONGITUDE};
    }

    /** The error code the setting gives the fixes (0: they succeed). */
    private static int errorCode() {
        Setting set = setting();
        return set.errorCode != null ? set.errorCode : intProperty("amapstub.errorCode", 0);
    }

    /** The point the setting puts the device at, latitude first. */
    private static double[] point() {
        Setting set = setting();
        return new double[]{
                set.latitude != null ? set.latitude : doubleProperty("amapstub.latitude", StubGeo.DEFAULT_LATITUDE),
                set.longitude != null ? set.longitude : doubleProperty("amapstub.longitude", StubGeo.DEFAULT_LONGITUDE)};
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
