// Stand-in for the map renderer's camera reports (AMap's GL thread, which cannot run here): camera moves reach the app's camera listener.
package stubshadows;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Without a renderer the SDK's camera never moves and never reports. Here, as the renderer would,
 * each moveCamera puts the camera where the update says and then tells the camera listener that
 * it stopped there (on the main looper); a user's drag of the map is {@link #drag(AMap, double, double)}.
 * Applied where a test asks for it (@Config(shadows = ShadowAMapCamera.class)).
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMapCamera {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMap.OnCameraChangeListener listener;
    private CameraPosition camera;

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        AbstractCameraUpdateMessage m = update == null ? null : update.getCameraUpdateFactoryDelegate();
        if (m != null && m.cameraPosition != null) {
            camera = m.cameraPosition;
        } else if (m != null && m.bounds != null) {
            LatLng centre = new LatLng((m.bounds.southwest.latitude + m.bounds.northeast.latitude) / 2,
                    (m.bounds.southwest.longitude + m.bounds.northeast.longitude) / 2);
            camera = new CameraPosition(centre, camera == null ? 18 : camera.zoom, 0, 0);
        }
        stopped();
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The user drags the map until its centre is at the point, and lets go. */
    public static void drag(AMap map, double latitude, double longitude) {
        ShadowAMapCamera shadow = Shadow.extract(map);
        float zoom = shadow.camera == null ? 18 : shadow.camera.zoom;
        shadow.camera = new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0);
        if (shadow.listener != null) shadow.listener.onCameraChange(shadow.camera);
        shadow.stopped();
    }

    private void stopped() {
        CameraPosition at = camera;
        handler.post(() -> {
            if (listener != null && at != null) listener.onCameraChangeFinish(at);
        });
    }
}
