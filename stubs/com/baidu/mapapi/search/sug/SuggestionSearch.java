// Stand-in for the Baidu search SDK's SuggestionSearch (not served by any registry): places of the stand-in's own
// list (com.baidu.mapapi.search.core.Places) that match a keyword, those in the hinted city first, answered on the
// main thread once the request's round trip is over, with no list when nothing matches.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    /** The network's round trip, in milliseconds. */
    private static final long ROUND_TRIP = 300;

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || listener == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        for (Places.Place p : Places.search(option.keyword, option.city)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = p.name;
            info.city = p.city;
            info.district = p.district;
            info.pt = p.location;
            result.suggestions.add(info);
        }
        if (result.suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            result.suggestions = null;
        }
        final OnGetSuggestionResultListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGetSuggestionResult(result);
            }
        }, ROUND_TRIP);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
