// Stand-in for the Baidu map SDK's MyLocationData (not served by any registry): the user's point shown on a map.
package com.baidu.mapapi.map;

public final class MyLocationData {
    final double latitude;
    final double longitude;
    final float accuracy;

    private MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        accuracy = b.accuracy;
    }

    public static final class Builder {
        private double latitude, longitude;
        private float accuracy;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
