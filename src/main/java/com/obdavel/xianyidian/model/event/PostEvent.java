/*
 * Builds one statistics record. The constructor copies the event id, uid, scene, tag, state and
 * optional string map, then stamps the record with the current location from MemoryDataStore and
 * the current time. eventToJOSNObj turns the record into a JSONObject, using the plain form when
 * the map is null and the key/value form otherwise. Both forms write the same base keys, and the
 * key/value form adds an "ext" object built from the map. Setters may change fields before
 * serialisation, and the JSON holds whatever values are present when it is built.
 */
package com.obdavel.xianyidian.model.event;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PostEvent {
    private String event_id;
    private String scene;
    private HashMap<String, String> stringMap;
    private double latitude;
    private double longtitude;
    private long time;
    private String ext;
    private BDLocation location;
    private String tag;
    private int state;
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public PostEvent(String event_id, int uid, String scene, String tag, int state, HashMap<String, String> stringMap) {
        this.event_id = event_id;
        this.uid = uid;
        this.scene = scene;
        this.tag = tag;
        this.state = state;
        this.stringMap = stringMap;
        // The location is read only once, here. If the store returns null, latitude and longtitude
        // keep their default 0.0 and are still written as lat 0 and lon 0.
        location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longtitude = location.getLongitude();
        }
        // The time is stored in whole seconds, not milliseconds, so a clock reading of 1999 ms
        // becomes 1.
        this.time = System.currentTimeMillis() / 1000;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public HashMap<String, String> getStringMap() {
        return stringMap;
    }

    public void setStringMap(HashMap<String, String> stringMap) {
        this.stringMap = stringMap;
    }

    /**
     * A null map selects the plain form. An empty but non-null map still selects the key/value
     * form and produces an empty ext object.
     */
    public JSONObject eventToJOSNObj() {
        if (getStringMap() == null) {
            return getEventJOSNobj();
        } else {
            return getEventKVJOSNobj();
        }
    }

    private JSONObject getEventJOSNobj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", event_id);
            jsonObject.put("t", time);
            jsonObject.put("uid", uid);
            jsonObject.put("lat", latitude);
            jsonObject.put("lon", longtitude);
            jsonObject.put("project", "xian");
            // scene and tag are written only when non-null and non-empty, so an unset value leaves
            // its key out rather than writing an empty string.
            if (!TextUtils.isEmpty(scene)) {
                jsonObject.put("scene", scene);
            }
            if (!TextUtils.isEmpty(tag)) {
                jsonObject.put("tag", tag);
            }
            // A state of 0 counts as unset and is left out; any other value, including a negative
            // one, is written.
            if (state != 0) {
                jsonObject.put("state", state);
            }
        } catch (JSONException e) {
            // On a JSONException the error is logged and the partly filled object is returned, so
            // callers never receive null.
            Logger.e("ShareSDK Statistics", "json error in PostObjEvent getEventJOSNobj");
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject getEventKVJOSNobj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", event_id);
            jsonObject.put("t", time);
            jsonObject.put("uid", uid);
            jsonObject.put("lat", latitude);
            jsonObject.put("lon", longtitude);
            jsonObject.put("project", "xian");
            if (!TextUtils.isEmpty(scene)) {
                jsonObject.put("scene", scene);
            }
            if (!TextUtils.isEmpty(tag)) {
                jsonObject.put("tag", tag);
            }
            if (state != 0) {
                jsonObject.put("state", state);
            }
            // at most 10 entries go into "ext"
            JSONObject json = new JSONObject();
            int i = 1;
            // The keys come from a HashMap, so which entries land in the first ten depends on hash
            // iteration order, not insertion order.
            Set<String> keys = getStringMap().keySet();
            for (String key : keys) {
                // i counts from 1 and is checked before each copy. With 12 keys, keys 1 to 10 are
                // copied; at the eleventh, i is 11, which exceeds 10, and the loop stops.
                if (i++ > 10)
                    break;
                json.put(key, getStringMap().get(key));
            }
            jsonObject.put("ext", json);
            return jsonObject;
        } catch (JSONException e) {
            Logger.e("ShareSDK Statistics", "json error in PostObjEvent getEventJOSNobj");
            e.printStackTrace();
        }
        return jsonObject;
    }
}
