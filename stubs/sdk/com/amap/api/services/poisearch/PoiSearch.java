package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HeldPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch: searches the stand-in's held places (HeldPlaces)
 * by keyword (in name or address) and city, and answers on the main looper.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        /**
         * city may be empty for all cities; "厦门" matches "厦门市".
         */
        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Pages count from 0.
         */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /**
     * Answers the listener on the main looper with code 1000, or 1901 for an empty keyword.
     */
    public void searchPOIAsyn() {
        final Query query = mQuery;
        final OnPoiSearchListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onPoiSearched(searchPOI(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onPoiSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public PoiResult searchPOI() throws AMapException {
        return searchPOI(mQuery);
    }

    private static PoiResult searchPOI(Query query) throws AMapException {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        // An empty or blank keyword fails here even when a category is given, whereas the SDK also
        // accepts a search by category alone.
        if (keyword.isEmpty()) {
            throw new AMapException("empty keyword", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        String city = query.getCity() == null ? "" : query.getCity().trim();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : HeldPlaces.all()) {
            boolean inCity = city.isEmpty() || item.getCityName().startsWith(city) || item.getAdCode().equals(city);
            // Only the keyword is matched, against the title and address line; the query's
            // category is stored but never used here, whereas the SDK also narrows its results by
            // place type.
            boolean matches = item.getTitle().contains(keyword) || item.getSnippet().contains(keyword);
            if (inCity && matches) found.add(item);
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), query.getPageNum() * size);
        int to = Math.min(found.size(), from + size);
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)), (found.size() + size - 1) / size);
    }
}
