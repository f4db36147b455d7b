// Stand-in for AMap's input tips web service (Inputtips), which cannot be had: tips computed from the keyword.
package stubshadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers on the main looper like the SDK, with code 1000 and up to ten tips whose names all
 * contain the keyword, nearest first around the query's location, else the centre of the query's
 * city, else the device position. Unless the query is limited to its city, the last two tips lie
 * in another city. District, adcode and address are the reverse geocode of each tip's point
 * (StubGeo). An empty keyword answers 1901 (invalid parameter) with an empty list.
 */
@Implements(value = Inputtips.class, isInAndroidSdk = false)
public class ShadowInputtips {
    private static final int COUNT = 10;
    private static final int ELSEWHERE = 2;
    private static final String[] SUFFIXES = {"", "(东门)", "大厦", "广场", "地铁站", "公交站", "花园", "中心",
            "停车场", "(西门)"};

    private InputtipsQuery query;
    private Inputtips.InputtipsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    protected void __constructor__(Context context, InputtipsQuery query) {
        this.query = query;
    }

    @Implementation
    protected void setInputtipsListener(Inputtips.InputtipsListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void requestInputtipsAsyn() {
        List<Tip> tips = tips(query);
        int code = tips == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        List<Tip> answer = tips == null ? new ArrayList<>() : tips;
        handler.post(() -> {
            if (listener != null) listener.onGetInputtips(answer, code);
        });
    }

    /** The tips for a query, or null when it has no keyword. */
    public static List<Tip> tips(InputtipsQuery q) {
        String keyword = q == null || q.getKeyword() == null ? "" : q.getKeyword().trim();
        if (keyword.isEmpty()) return null;
        double[] centre;
        if (q.getLocation() != null) {
            centre = new double[]{q.getLocation().getLatitude(), q.getLocation().getLongitude()};
        } else {
            centre = StubGeo.cityCentre(q.getCity());
            if (centre == null) centre = ShadowAMapLocationClient.devicePosition();
        }
        int seed = keyword.hashCode();
        int local = q.getCityLimit() ? COUNT : COUNT - ELSEWHERE;
        List<double[]> points = new ArrayList<>(StubGeo.spread(centre[0], centre[1], 5000, local, seed));
        if (local < COUNT) {
            double[] other = StubGeo.otherCityCentre(centre[0], centre[1]);
            points.addAll(StubGeo.spread(other[0], other[1], 5000, COUNT - local, seed));
        }
        List<Tip> tips = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            StubGeo.Place place = StubGeo.place(p[0], p[1]);
            Tip tip = new Tip();
            tip.setID(StubGeo.id("B0", keyword + "|" + p[0] + "," + p[1]));
            tip.setName(keyword + SUFFIXES[i % SUFFIXES.length]);
            tip.setDistrict(place.region());
            tip.setAdcode(place.adCode);
            tip.setAddress(place.street());
            tip.setPostion(new LatLonPoint(p[0], p[1]));
            tips.add(tip);
        }
        return tips;
    }
}
