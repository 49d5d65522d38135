// Part of the stand-in for the Baidu map/search SDK (not served by any registry): the stand-in's own small place
// list, which its geocoding, POI, suggestion, route and location stand-ins answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name, city, district, address;
        public final LatLng location;

        Place(String name, String city, String district, String address, double lat, double lng) {
            this.name = name;
            this.city = city;
            this.district = district;
            this.address = address;
            this.location = new LatLng(lat, lng);
        }

        /** City, district and street, as a formatted address. */
        public String fullAddress() {
            return city + district + address;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = fullAddress();
            info.location = location;
            return info;
        }
    }

    public static final List<Place> ALL = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("钟楼", "西安市", "碑林区", "东大街与西大街交汇处", 34.261100, 108.947000),
            new Place("西安站", "西安市", "新城区", "环城北路44号", 34.278200, 108.961100),
            new Place("西安北站", "西安市", "未央区", "元朔路", 34.376300, 108.938300),
            new Place("大雁塔", "西安市", "雁塔区", "雁塔路", 34.219800, 108.964100),
            new Place("高新软件园", "西安市", "雁塔区", "软件园路", 34.196200, 108.871000),
            // Xi'an Metro line 1 from its western end to 北大街, and line 2's 安远门
            new Place("后卫寨站", "西安市", "未央区", "西宝公路", 34.274800, 108.781200),
            new Place("三桥站", "西安市", "未央区", "三桥新街", 34.278600, 108.810800),
            new Place("皂河站", "西安市", "未央区", "大庆路西段", 34.279700, 108.832700),
            new Place("枣园站", "西安市", "莲湖区", "枣园东路", 34.279000, 108.848000),
            new Place("汉城路站", "西安市", "莲湖区", "汉城南路", 34.278800, 108.861900),
            new Place("开远门站", "西安市", "莲湖区", "大庆路", 34.278500, 108.879700),
            new Place("劳动路站", "西安市", "莲湖区", "劳动北路", 34.278400, 108.896400),
            new Place("玉祥门站", "西安市", "莲湖区", "环城西路北段", 34.274000, 108.920800),
            new Place("洒金桥站", "西安市", "莲湖区", "莲湖路", 34.271700, 108.933200),
            new Place("北大街站", "西安市", "莲湖区", "北大街与莲湖路交汇处", 34.270000, 108.946600),
            new Place("安远门站", "西安市", "新城区", "北关正街", 34.281000, 108.944800),
            new Place("天安门", "北京市", "东城区", "东长安街", 39.915119, 116.403963),
            new Place("北京站", "北京市", "东城区", "毛家湾胡同甲13号", 39.909652, 116.433863),
            new Place("北京西站", "北京市", "丰台区", "莲花池东路118号", 39.901015, 116.327931),
            new Place("北京南站", "北京市", "丰台区", "永外大街车站路12号", 39.871287, 116.385703),
            new Place("国贸", "北京市", "朝阳区", "建国门外大街1号", 39.914260, 116.466830),
            new Place("三里屯", "北京市", "朝阳区", "三里屯路19号", 39.938950, 116.461200),
            new Place("望京SOHO", "北京市", "朝阳区", "阜通东大街6号", 39.996440, 116.480620),
            new Place("国家体育场", "北京市", "朝阳区", "国家体育场南路1号", 39.999300, 116.397400),
            new Place("中关村", "北京市", "海淀区", "中关村大街27号", 39.986900, 116.316900),
            new Place("颐和园", "北京市", "海淀区", "新建宫门路19号", 40.000000, 116.275500),
            new Place("北京首都国际机场", "北京市", "顺义区", "首都机场路", 40.079900, 116.603100),
            new Place("北京大兴国际机场", "北京市", "大兴区", "大兴机场高速", 39.509800, 116.410500),
            new Place("天津站", "天津市", "河北区", "新纬路1号", 39.136100, 117.210200),
            new Place("天津西站", "天津市", "红桥区", "西站前街", 39.158000, 117.163400),
            new Place("石家庄站", "石家庄市", "桥西区", "中华南大街", 38.010900, 114.479900),
            new Place("济南西站", "济南市", "槐荫区", "齐州路", 36.669800, 116.896600),
            new Place("南京南站", "南京市", "雨花台区", "玉兰路98号", 31.968600, 118.797900),
            new Place("外滩", "上海市", "黄浦区", "中山东一路", 31.240200, 121.490500),
            new Place("人民广场", "上海市", "黄浦区", "人民大道", 31.231700, 121.475200),
            new Place("陆家嘴", "上海市", "浦东新区", "陆家嘴环路", 31.239700, 121.499800),
            new Place("上海虹桥站", "上海市", "闵行区", "申贵路1500号", 31.194200, 121.326400),
            new Place("上海浦东国际机场", "上海市", "浦东新区", "启航路900号", 31.144300, 121.808300),
            new Place("西湖", "杭州市", "西湖区", "龙井路1号", 30.243100, 120.155100),
            new Place("杭州东站", "杭州市", "上城区", "天城路1号", 30.290600, 120.212700),
            new Place("广州塔", "广州市", "海珠区", "阅江西路222号", 23.106500, 113.324500),
            new Place("广州南站", "广州市", "番禺区", "石壁街道", 22.988700, 113.269100),
            new Place("深圳北站", "深圳市", "龙华区", "致远中路", 22.609800, 114.029000),
            new Place("世界之窗", "深圳市", "南山区", "深南大道9037号", 22.540400, 113.973300)));

    private static Handler mainHandler;

    private Places() {
    }

    /** Searches answer later on the main thread, as the SDK's do. */
    public static void post(Runnable answer) {
        post(answer, 0);
    }

    /** The same, after the delay in milliseconds (a network's round trip). */
    public static synchronized void post(Runnable answer, long delay) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(answer, delay);
    }

    /** "北京" and "北京市" name the same city; an empty city matches every city. */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        c = c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
        return place.city.startsWith(c);
    }

    /** Places whose name or address holds the keyword, those in the given city first. */
    public static List<Place> search(String keyword, String city) {
        List<Place> inCity = new ArrayList<>(), others = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return inCity;
        }
        String k = keyword.trim();
        for (Place p : ALL) {
            if (p.name.contains(k) || p.fullAddress().contains(k)) {
                (inCity(p, city) ? inCity : others).add(p);
            }
        }
        inCity.addAll(others);
        return inCity;
    }

    /** Places within the radius (metres) of the point, nearest first. */
    public static List<Place> near(final LatLng point, double radius) {
        List<Place> result = new ArrayList<>();
        for (Place p : ALL) {
            if (DistanceUtil.getDistance(point, p.location) <= radius) {
                result.add(p);
            }
        }
        Collections.sort(result, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return result;
    }

    /**
     * The point of an address: the place that the address names, else the middle of the district that it names,
     * else the middle of the city; null when neither the city nor the address names a known city.
     */
    public static LatLng geocode(String city, String address) {
        String a = address == null ? "" : address.trim();
        List<Place> cityPlaces = new ArrayList<>();
        for (Place p : ALL) {
            if (inCity(p, city) && (city != null && !city.trim().isEmpty() || a.contains(p.city.replace("市", "")))) {
                cityPlaces.add(p);
            }
        }
        if (a.isEmpty() || cityPlaces.isEmpty()) {
            return cityPlaces.isEmpty() ? null : centre(cityPlaces);
        }
        for (Place p : cityPlaces) {
            if (a.contains(p.name) || a.contains(p.address) || p.fullAddress().contains(a)) {
                return p.location;
            }
        }
        List<Place> district = new ArrayList<>();
        for (Place p : cityPlaces) {
            if (a.contains(p.district)) {
                district.add(p);
            }
        }
        return centre(district.isEmpty() ? cityPlaces : district);
    }

    private static LatLng centre(List<Place> places) {
        double lat = 0, lng = 0;
        for (Place p : places) {
            lat += p.location.latitude;
            lng += p.location.longitude;
        }
        return new LatLng(lat / places.size(), lng / places.size());
    }
}
