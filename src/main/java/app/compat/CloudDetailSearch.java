/*
 * Builds a cloud request that looks up one item by id and turns the JSON reply into a single
 * CloudItemDetail. getParams assembles and signs the query fields, getUrl picks http or https from
 * the global protocol setting, and parseResponse reads only the first entry of data.list.
 */
package app.compat;

import android.content.Context;

import com.amap.api.col._3l.j9;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.ServiceSettings;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudDetailSearch extends BaseRequest {

    public CloudDetailSearch(Context ctx, SearchOptions options) {
        super(ctx, options, 1);
    }


    @Override
    public final Map getParams() {
        // Hashtable rejects null keys and values, so a null layerId or id throws
        // NullPointerException here.
        Map params = new Hashtable(16);
        params.put("key", j9.m(context));
        params.put("layerId", ((SearchOptions)options).layerId);
        params.put("output", "json");
        params.put("id", ((SearchOptions)options).id);
        // ts and scode are computed before being put into the map, so scode covers only key,
        // layerId, output and id.
        String ts = com.bumptech.glide.d_2.h();
        String scode = com.bumptech.glide.d_2.c(context, ts, MapUtil.toQueryString(params));
        params.put("ts", ts);
        params.put("scode", scode);
        return params;
    }


    @Override
    public final String getUrl() {
        // Protocol value 1 selects plain http; any other value selects https, and the same path
        // suffix is appended to either base.
        String nearbyUrl = ServiceSettings.getInstance().getProtocol() == 1 ? "http://restsdk.amap.com/rest/me/cpoint" : "https://restsdk.amap.com/rest/me/cpoint";
        return nearbyUrl.concat("/datasearch/id");
    }

    @Override
    public final String getCacheKey() {
        return null;
    }


    @Override
    public final Object parseResponse(String response) {
        CloudItemDetail detail = null;
        // An empty reply returns null right away without any JSON parsing.
        if (response.equals("")) {
            return detail;
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                JSONObject data = jo.optJSONObject("data");
                JSONArray array = null;
                if (data != null) {
                    array = data.optJSONArray("list");
                }

                // A missing data object, a missing list or an empty list all leave detail null;
                // entries after the first are ignored.
                if (array != null && array.length() > 0) {
                    jo = array.getJSONObject(0);
                    // only hand out the detail once it has been fully filled
                    CloudItemDetail item = BaseRequest.buildItemDetail(jo);
                    BaseRequest.fillItemDetail(item, jo);
                    detail = item;
                }
            } catch (JSONException ex) {
                // Parse failures are printed and swallowed, so callers get null instead of an
                // exception.
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return detail;
        }
    }

}
