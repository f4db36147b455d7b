/*
 * Holds a nearby search result together with an untyped item list.
 */
package app.compat;

import com.amap.api.services.nearby.NearbySearchResult;

import java.util.ArrayList;

public final class NearbyResultHolder {
    public NearbySearchResult result;
    public ArrayList items;
}
