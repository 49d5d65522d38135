// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): a location fix and its address.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    float radius;
    int locType;
    String addrStr;
    String city;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these six values go through a Parcel in this stub, whereas the SDK's BDLocation
        // carries many more, such as speed and altitude.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
        out.writeInt(locType);
        out.writeString(addrStr);
        out.writeString(city);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation l = new BDLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.radius = in.readFloat();
            l.locType = in.readInt();
            l.addrStr = in.readString();
            l.city = in.readString();
            return l;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
