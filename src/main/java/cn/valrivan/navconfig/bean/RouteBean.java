package cn.valrivan.navconfig.bean;

import java.util.List;

/**
 * A planned route: its distance, its duration and its steps, each step a polyline of
 * "lng,lat;lng,lat" points.
 */
public class RouteBean {

    private String distance;
    private String duration;
    private List<Ride> steps;

    public RouteBean(String distance, String duration, List<Ride> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public List<Ride> getSteps() {
        return steps;
    }

    public static class Ride {

        private String polyline;

        public Ride(String polyline) {
            this.polyline = polyline;
        }

        public String getPolyline() {
            return polyline;
        }
    }
}
