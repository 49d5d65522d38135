/*
 * Computes the great-circle distance between two longitude/latitude points with the haversine
 * formula on a sphere of radius 6378137 m. The result is rounded to two decimals, in kilometres or
 * in metres.
 */
package com.obdavel.xianyidian.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class GeoUtils {
    /**
     * 这个函数将返回一个浮点形数字,保留两位小数
     */
    public static float roundToTwoDecimals(double f) {
        BigDecimal b = new BigDecimal(f);
        // new BigDecimal(double) keeps the exact binary value, so 1.005, stored as 1.00499…,
        // rounds half-up to 1.0. floatValue then narrows the result.
        return b.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String formatTwoDecimals(float value) {
        // DecimalFormat rounds HALF_EVEN by default, so its result can differ from
        // roundToTwoDecimals.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * @return km
     */
    public static float getDistanceKm(double myLongitude,double myLatitude,double targetLongitude,double targetLatitude){
        double Lat1 = rad(myLatitude);
        double Lat2 = rad(targetLatitude);

        double a = Lat1 - Lat2;
        double b = rad(myLongitude)-rad(targetLongitude);
        // The term inside sqrt is the haversine of the central angle, and asin recovers half of
        // that angle.
        double distance = 2*asin(sqrt(pow(Math.sin(a/2),2) + cos(Lat1)*cos(Lat2)*pow(Math.sin(b/2),2)));
        distance = distance * 6378137;
        // Math.round returns a long, and dividing by 10000 is integer division, so this keeps
        // whole metres only. For example, 1234.567 m becomes 1234, and 1.23 km after the /1000
        // below.
        distance = Math.round(distance * 10000) / 10000;
        return roundToTwoDecimals(distance/1000);
    }

    public static float getDistanceMeters(double myLongitude,double myLatitude,double targetLongitude,double targetLatitude){
        double Lat1 = rad(myLatitude);	// / 180 * PI
        double Lat2 = rad(targetLatitude);

        double a = Lat1 - Lat2;
        double b = rad(myLongitude)-rad(targetLongitude);
        double distance = 2*asin(sqrt(pow(Math.sin(a/2),2) + cos(Lat1)*cos(Lat2)*pow(Math.sin(b/2),2)));
        distance = distance * 6378137;
        distance = Math.round(distance * 10000) / 10000;
        // Because of the truncation above, the metre result has no fractional part.
        return roundToTwoDecimals(distance);//保留两个小数
    }

    private static double rad(double d) {
        return d * Math.PI / 180;
    }
}
