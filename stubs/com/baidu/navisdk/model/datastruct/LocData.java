// Stand-in for the Baidu navigation SDK's LocData (not served by any registry): a location fix.
package com.baidu.navisdk.model.datastruct;

public class LocData {
    public double longitude;
    public double latitude;
    public float speed;
    public float bearing;
    public float accuracy;
    public long time;
    public int locType;
}
