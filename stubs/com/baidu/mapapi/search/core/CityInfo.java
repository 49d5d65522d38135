// Stand-in for the Baidu search SDK's CityInfo (not served by any registry): a city that holds search matches.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
