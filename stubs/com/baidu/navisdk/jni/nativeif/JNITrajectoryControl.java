// Stand-in for the Baidu navigation SDK's JNITrajectoryControl (not served by any registry): the navigation engine's trajectory recorder, a
// native library that can't be had here. This one keeps the recording in memory: its length is the sum of the
// great-circle distances between the recorded fixes.
package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class JNITrajectoryControl {
    public static final JNITrajectoryControl sInstance = new JNITrajectoryControl();

    private String currentUuid;
    private final Map<String, double[]> lastPoint = new HashMap<>();
    private final Map<String, Long> lengths = new HashMap<>();

    private JNITrajectoryControl() {
    }

    public synchronized String getCurrentUUID() {
        return currentUuid;
    }

    public synchronized int startRecord(String userId, String startPointName, int fromType, boolean switchOn) {
        currentUuid = UUID.randomUUID().toString();
        lengths.put(currentUuid, 0L);
        return 0;
    }

    public synchronized int recording(double longitude, double latitude, float speed, float bearing, float accuracy,
                                      long time, int locType) {
        if (currentUuid == null) {
            return -1;
        }
        double[] last = lastPoint.get(currentUuid);
        if (last != null) {
            long metres = Math.round(DistanceUtil.getDistance(new LatLng(last[1], last[0]), new LatLng(latitude, longitude)));
            lengths.put(currentUuid, lengths.get(currentUuid) + metres);
        }
        lastPoint.put(currentUuid, new double[]{longitude, latitude});
        return 0;
    }

    /** Length in metres. */
    public synchronized long getTrajectoryLength(String uuid) {
        Long length = uuid == null ? null : lengths.get(uuid);
        return length == null ? 0 : length;
    }

    public synchronized int endRecord(String endPointName, String uuid, int flag, Bundle result) {
        if (currentUuid == null) {
            return -1;
        }
        lastPoint.remove(currentUuid);
        return 0;
    }

    public synchronized void updateEndName(String uuid, String endPointName) {
    }
}
