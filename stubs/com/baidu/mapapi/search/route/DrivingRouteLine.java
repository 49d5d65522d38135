// Stand-in for the Baidu search SDK's DrivingRouteLine (not served by any registry): a driving route as steps of
// way points, with its stops between start and end, its length in metres and its time in seconds.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine implements Parcelable {

    public static class DrivingStep {
        final List<LatLng> wayPoints = new ArrayList<>();

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    final List<DrivingStep> steps = new ArrayList<>();
    final List<LatLng> wayPoints = new ArrayList<>();
    int distance;
    int duration;

    DrivingRouteLine() {
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** The stops that the route passes between its start and its end, in order. */
    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(distance);
        out.writeInt(duration);
        writePoints(out, wayPoints);
        out.writeInt(steps.size());
        for (DrivingStep step : steps) {
            writePoints(out, step.wayPoints);
        }
    }

    private static void writePoints(Parcel out, List<LatLng> points) {
        out.writeInt(points.size());
        for (LatLng p : points) {
            out.writeDouble(p.latitude);
            out.writeDouble(p.longitude);
        }
    }

    private static void readPoints(Parcel in, List<LatLng> points) {
        for (int j = in.readInt(); j > 0; j--) {
            points.add(new LatLng(in.readDouble(), in.readDouble()));
        }
    }

    public static final Creator<DrivingRouteLine> CREATOR = new Creator<DrivingRouteLine>() {
        @Override
        public DrivingRouteLine createFromParcel(Parcel in) {
            DrivingRouteLine line = new DrivingRouteLine();
            line.distance = in.readInt();
            line.duration = in.readInt();
            readPoints(in, line.wayPoints);
            for (int i = in.readInt(); i > 0; i--) {
                DrivingStep step = new DrivingStep();
                readPoints(in, step.wayPoints);
                line.steps.add(step);
            }
            return line;
        }

        @Override
        public DrivingRouteLine[] newArray(int size) {
            return new DrivingRouteLine[size];
        }
    };
}
