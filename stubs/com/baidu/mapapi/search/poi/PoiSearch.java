// Stand-in for the Baidu search SDK's PoiSearch (not served by any registry): a paged city search over the
// stand-in's own place list (com.baidu.mapapi.search.core.Places), answered later on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Pages count from 0. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || listener == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        List<Places.Place> inCity = new ArrayList<>();
        for (Places.Place p : Places.search(option.keyword, option.city)) {
            if (Places.inCity(p, option.city)) {
                inCity.add(p);
            } else if (!containsCity(result.suggestCityList, p.city)) {
                CityInfo city = new CityInfo();
                city.city = p.city;
                result.suggestCityList.add(city);
            }
        }
        int from = option.pageNum * PAGE_CAPACITY;
        if (inCity.isEmpty() && !result.suggestCityList.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
        } else if (from < 0 || from >= inCity.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            for (Places.Place p : inCity.subList(from, Math.min(inCity.size(), from + PAGE_CAPACITY))) {
                result.allPoi.add(p.toPoiInfo());
            }
        }
        final OnGetPoiSearchResultListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static boolean containsCity(List<CityInfo> cities, String city) {
        for (CityInfo c : cities) {
            if (c.city.equals(city)) {
                return true;
            }
        }
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
