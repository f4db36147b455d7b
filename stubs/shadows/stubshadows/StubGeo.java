// Stand-in for the place data behind AMap's location and search services (which cannot be had): places computed from coordinates.
package stubshadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.MapApi;

/**
 * A small fixed geography shared by the AMap shadows: a few cities, each with some districts and
 * their centres. A point belongs to the district whose centre is nearest; its road and house
 * number are built from its coordinates, so the same point always gets the same address and
 * nearby points get nearby addresses.
 */
public final class StubGeo {
    /** The app's own fallback point (LocalAddressInfo / AddressMapActivity): Nanshan, Shenzhen. */
    public static final double DEFAULT_LATITUDE = 22.532924;
    public static final double DEFAULT_LONGITUDE = 113.947673;

    private static final String[] ORDINALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] ROAD_KINDS = {"路", "街", "大道"};
    private static final String[] ORIENTATIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /** province, city, city code (phone area code), city adcode, city centre lat, lng, then districts. */
    private static final City[] CITIES = {
            new City("广东省", "深圳市", "0755", "440300", 22.5429, 114.0596,
                    new District("罗湖区", "440303", 22.5484, 114.1315),
                    new District("福田区", "440304", 22.5410, 114.0550),
                    new District("南山区", "440305", 22.5333, 113.9305),
                    new District("宝安区", "440306", 22.5553, 113.8830),
                    new District("龙岗区", "440307", 22.7211, 114.2470),
                    new District("龙华区", "440309", 22.6969, 114.0450)),
            new City("广东省", "广州市", "020", "440100", 23.1291, 113.2644,
                    new District("越秀区", "440104", 23.1290, 113.2670),
                    new District("海珠区", "440105", 23.0840, 113.3180),
                    new District("天河区", "440106", 23.1250, 113.3610),
                    new District("白云区", "440111", 23.1580, 113.2730)),
            new City("北京市", "北京市", "010", "110100", 39.9042, 116.4074,
                    new District("东城区", "110101", 39.9280, 116.4160),
                    new District("西城区", "110102", 39.9120, 116.3660),
                    new District("朝阳区", "110105", 39.9210, 116.4430),
                    new District("海淀区", "110108", 39.9590, 116.2980)),
            new City("上海市", "上海市", "021", "310100", 31.2304, 121.4737,
                    new District("黄浦区", "310101", 31.2310, 121.4840),
                    new District("徐汇区", "310104", 31.1880, 121.4370),
                    new District("静安区", "310106", 31.2290, 121.4480),
                    new District("浦东新区", "310115", 31.2210, 121.5440)),
            new City("浙江省", "杭州市", "0571", "330100", 30.2741, 120.1551,
                    new District("上城区", "330102", 30.2420, 120.1690),
                    new District("拱墅区", "330105", 30.3190, 120.1420),
                    new District("西湖区", "330106", 30.2590, 120.1300),
                    new District("滨江区", "330108", 30.2080, 120.2120)),
    };

    private StubGeo() {
    }

    /** What a reverse geocode of one point gives. */
    public static final class Place {
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String road;
        public final String number;

        Place(City c, District d, String road, String number) {
            this.province = c.province;
            this.city = c.name;
            this.cityCode = c.cityCode;
            this.district = d.name;
            this.adCode = d.adCode;
            this.road = road;
            this.number = number;
        }

        /** Road and number, as AMap's POI snippet / tip address: "南山三路127号". */
        public String street() {
            return road + number;
        }

        /** Province, city and district, as AMap's tip district: "广东省深圳市南山区" ("北京市东城区" for a municipality). */
        public String region() {
            return (province.equals(city) ? "" : province) + city + district;
        }

        /** The full formatted address: region then street. */
        public String formatted() {
            return region() + street();
        }
    }

    private static final class City {
        final String province, name, cityCode, adCode;
        final double latitude, longitude;
        final District[] districts;

        City(String province, String name, String cityCode, String adCode, double latitude, double longitude, District... districts) {
            this.province = province;
            this.name = name;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.districts = districts;
        }
    }

    private static final class District {
        final String name, adCode;
        final double latitude, longitude;

        District(String name, String adCode, double latitude, double longitude) {
            this.name = name;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** Reverse geocode: the district with the nearest centre, road and number from the coordinates. */
    public static Place place(double latitude, double longitude) {
        City bestCity = CITIES[0];
        District best = bestCity.districts[0];
        double bestDistance = Double.MAX_VALUE;
        for (City c : CITIES) {
            for (District d : c.districts) {
                double m = meters(latitude, longitude, d.latitude, d.longitude);
                if (m < bestDistance) {
                    bestDistance = m;
                    bestCity = c;
                    best = d;
                }
            }
        }
        String prefix = best.name.replaceAll("(新区|区)$", "");
        // A new road about every 220 m north-south, a new house number about every 20 m east-west.
        String road = prefix + ORDINALS[(int) Math.floorMod((long) Math.floor(latitude * 500), 9L)]
                + ROAD_KINDS[(int) Math.floorMod((long) Math.floor(longitude * 200), 3L)];
        String number = (Math.floorMod((long) Math.floor(longitude * 5000), 400L) + 1) + "号";
        return new Place(bestCity, best, road, number);
    }

    /**
     * The centre of a city named by name ("深圳市" or "深圳"), city code ("0755") or adcode
     * ("440300", or a district's), or null when the text names none of the cities here.
     */
    public static double[] cityCentre(String city) {
        if (city == null || city.trim().isEmpty()) return null;
        String t = city.trim();
        for (City c : CITIES) {
            boolean districtCode = false;
            for (District d : c.districts) districtCode |= d.adCode.equals(t);
            if (c.name.equals(t) || c.name.startsWith(t) || c.cityCode.equals(t) || c.adCode.equals(t) || districtCode) {
                return new double[]{c.latitude, c.longitude};
            }
        }
        return null;
    }

    /** The centre of the next city in the table after the one holding the point (for "elsewhere" answers). */
    public static double[] otherCityCentre(double latitude, double longitude) {
        String name = place(latitude, longitude).city;
        for (int i = 0; i < CITIES.length; i++) {
            if (CITIES[i].name.equals(name)) {
                City next = CITIES[(i + 1) % CITIES.length];
                return new double[]{next.latitude, next.longitude};
            }
        }
        return new double[]{CITIES[0].latitude, CITIES[0].longitude};
    }

    /** Great-circle distance in metres, as the app server's stand-in measures it. */
    public static double meters(double lat1, double lng1, double lat2, double lng2) {
        return MapApi.km(new double[]{lng1, lat1}, new double[]{lng2, lat2}) * 1000;
    }

    /** The point the given distance (m) away on the given bearing (degrees clockwise from north). */
    public static double[] offset(double latitude, double longitude, double meters, double bearingDegrees) {
        double b = Math.toRadians(bearingDegrees);
        double dLat = meters * Math.cos(b) / 111320.0;
        double dLng = meters * Math.sin(b) / (111320.0 * Math.cos(Math.toRadians(latitude)));
        return new double[]{round6(latitude + dLat), round6(longitude + dLng)};
    }

    /** Bearing from the first point to the second, in degrees clockwise from north. */
    public static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** "东", "东北"... for a bearing. */
    public static String orientation(double bearingDegrees) {
        return ORIENTATIONS[(int) Math.floorMod(Math.round(bearingDegrees / 45.0), 8L)];
    }

    /**
     * count points spread around a centre within range metres: the i-th lies at
     * range * ((i + 1) / (count + 1))^2 (so they come nearest first) on a golden-angle bearing
     * turned by seed.
     */
    public static List<double[]> spread(double latitude, double longitude, int range, int count, int seed) {
        List<double[]> points = new ArrayList<>();
        double turn = Math.floorMod(seed, 360);
        for (int i = 0; i < count; i++) {
            double f = (i + 1.0) / (count + 1.0);
            points.add(offset(latitude, longitude, range * f * f, turn + i * 137.508));
        }
        return points;
    }

    /** A stable id for a result: prefix and eight hex digits from the text. */
    public static String id(String prefix, String text) {
        return prefix + String.format(Locale.ROOT, "%08X", text.hashCode());
    }

    public static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }
}
