// Stand-in for AMap's POI search web service (PoiSearch), which cannot be had: POIs computed from the query.
package stubshadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers on the main looper like the SDK, with code 1000 and a page of POIs:
 * <ul>
 * <li>around a bound's centre within its radius; without a bound, around the query's location,
 * else the centre of the query's city, else the device position (ShadowAMapLocationClient);</li>
 * <li>with a keyword, every name contains it; without one, the names are buildings on the road
 * found at each point;</li>
 * <li>nearest first; city, district, codes and snippet ("road + number") are the reverse geocode
 * of each POI's own point (StubGeo).</li>
 * </ul>
 * No query, or neither keyword, category nor bound, answers 1901 (invalid parameter) with no result.
 */
@Implements(value = PoiSearch.class, isInAndroidSdk = false)
public class ShadowPoiSearch {
    private static final String[] SUFFIXES = {"", "(东门)", "(西门)", "(南门)", "(北门)", "大厦", "广场", "停车场",
            "地铁站", "公交站", "服务中心", "营业厅"};
    private static final String[] BUILDINGS = {"大厦", "广场", "花园", "中心", "公寓", "小区", "商务楼", "科技园"};

    private PoiSearch.Query query;
    private PoiSearch.SearchBound bound;
    private PoiSearch.OnPoiSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
        this.bound = bound;
    }

    @Implementation
    protected void searchPOIAsyn() {
        // Like the SDK, the query and bound are taken when the search starts.
        PoiSearch.Query q = query == null ? null : query.clone();
        PoiSearch.SearchBound b = bound == null ? null : bound.clone();
        PoiResult result = search(q, b);
        int code = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    /** The answer for a query and bound, or null when they ask for nothing. */
    public static PoiResult search(PoiSearch.Query q, PoiSearch.SearchBound b) {
        if (q == null) return null;
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        String category = q.getCategory() == null ? "" : q.getCategory().trim();
        LatLonPoint boundCentre = b == null ? null : b.getCenter();
        if (keyword.isEmpty() && category.isEmpty() && boundCentre == null) return null;

        double[] centre;
        boolean measured = true;
        int range;
        if (boundCentre != null) {
            centre = new double[]{boundCentre.getLatitude(), boundCentre.getLongitude()};
            range = b.getRange() > 0 ? b.getRange() : 3000;
        } else if (q.getLocation() != null) {
            centre = new double[]{q.getLocation().getLatitude(), q.getLocation().getLongitude()};
            range = 5000;
        } else {
            centre = StubGeo.cityCentre(q.getCity());
            if (centre == null) centre = ShadowAMapLocationClient.devicePosition();
            measured = false;
            range = 8000;
        }
        String seedText = keyword + "|" + category + "|" + centre[0] + "," + centre[1] + "|" + range;
        // How many places match: 20 to 59, fixed by the query.
        int total = 20 + Math.floorMod(seedText.hashCode(), 40);
        int pageSize = q.getPageSize() > 0 ? q.getPageSize() : 20;
        int pageNum = Math.max(1, q.getPageNum());
        List<double[]> points = StubGeo.spread(centre[0], centre[1], range, total, seedText.hashCode());

        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
            double[] p = points.get(i);
            StubGeo.Place place = StubGeo.place(p[0], p[1]);
            String title;
            if (!keyword.isEmpty()) {
                title = i < SUFFIXES.length ? keyword + SUFFIXES[i] : keyword + "(" + place.road + "店)";
            } else {
                title = place.road + BUILDINGS[i % BUILDINGS.length];
            }
            PoiItem item = new PoiItem(StubGeo.id("B0", seedText + "#" + i), new LatLonPoint(p[0], p[1]), title, place.street());
            item.setProvinceName(place.province);
            item.setCityName(place.city);
            item.setCityCode(place.cityCode);
            item.setAdName(place.district);
            item.setAdCode(place.adCode);
            item.setDistance(measured ? (int) Math.round(StubGeo.meters(centre[0], centre[1], p[0], p[1])) : -1);
            pois.add(item);
        }
        int pageCount = (total + pageSize - 1) / pageSize;
        return PoiResult.createPagedResult(q, b, Collections.<String>emptyList(), Collections.emptyList(), pageSize, pageCount, pois);
    }
}
