package cn.valrivan.navconfig.bean;

import java.util.List;

/**
 * The server's route configuration: which route planning rule the app uses (1 the map SDK's ride
 * search, 2 the server's driving plan, 3 the proxy URLs below, tried in turn) and the proxy URLs.
 */
public class NavConfigBean {

    private Integer appRoutePlanningRules;
    private ApiProxyUrlMap apiProxyUrlMap;

    public Integer getAppRoutePlanningRules() {
        return appRoutePlanningRules;
    }

    public ApiProxyUrlMap getApiProxyUrlMap() {
        return apiProxyUrlMap;
    }

    /**
     * Route URLs are "TYPE@url" strings; reverse geocode URLs are plain.
     */
    public static class ApiProxyUrlMap {

        private List<String> driveUrls;
        private List<String> walkUrls;
        private List<String> cyclingUrls;
        private List<String> reGeoUrls;

        public List<String> getDriveUrls() {
            return driveUrls;
        }

        public List<String> getWalkUrls() {
            return walkUrls;
        }

        public List<String> getCyclingUrls() {
            return cyclingUrls;
        }

        public List<String> getReGeoUrls() {
            return reGeoUrls;
        }
    }
}
