/*
 * Backs the change-address screen with location defaults from the user repository and an
 * asynchronous POI keyword search. searchAddr stores the query and starts the search. Later,
 * onPoiSearched converts matching results to AddressVO objects and hands them to the view, showing
 * a toast when there is nothing to show or the search failed. The stored query is what ties a
 * callback to the most recent request.
 */
package com.syrelio.driver.module.order.address;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeAddrPresenter extends BasePresenter implements ChangeAddrContract.Presenter, PoiSearch.OnPoiSearchListener {
    ChangeAddrContract.View mView;

    UserRepository mUserRepository;
    /**
     * Holds the most recent query. Every searchAddr call replaces it, and onPoiSearched compares
     * incoming results against it.
     */
    private PoiSearch.Query query;

    @Inject
    public ChangeAddrPresenter(ChangeAddrContract.View view, UserRepository repo) {
        mView = view;
        mUserRepository = repo;
    }

    @Override
    public String getCurrentCity() {
        String city = mUserRepository.getCity();
        // A null or empty stored city falls back to a fixed default city name, so callers always
        // get a non-empty string. getProvince follows the same rule.
        return TextUtils.isEmpty(city) ? "厦门" : city;
    }

    @Override
    public String getProvince() {
        String province = mUserRepository.getProvince();
        return TextUtils.isEmpty(province) ? "福建" : province;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mUserRepository.getHistoryAddr();
    }

    @Override
    public void searchAddr(String strCity, String keyword) {
        // The city is converted with TypeUtils.getValue before use. Only the first page of at most
        // 10 results is requested, so further matches are never fetched.
        query = new PoiSearch.Query(keyword, "", TypeUtils.getValue(strCity));
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mView.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000: search succeeded
        if (rCode == 1000) {
            // A missing result or missing query counts as no results rather than as an error.
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result whose query differs from the stored one belongs to an older search. It
                // is dropped without updating the view or showing a toast.
                if (poiResult.getQuery().equals(query)) {
                    List<AddressVO> addressVOList = new ArrayList<>();
                    List<PoiItem> poiItemList = poiResult.getPois();
                    if (poiItemList != null && poiItemList.size() > 0) {
                        for (PoiItem item : poiItemList) {
                            AddressVO vo = new AddressVO();
                            vo.setAddress(item.getTitle());
                            vo.setAddressDetail(item.getSnippet());
                            LatLonPoint latLonPoint = item.getLatLonPoint();
                            vo.setLat(latLonPoint.getLatitude());
                            vo.setLng(latLonPoint.getLongitude());
                            addressVOList.add(vo);
                        }
                    }
                    // The view receives the list even when it is empty, so it can clear earlier
                    // results; the toast then explains the empty list.
                    mView.showSearchedAddr(addressVOList);
                    if (addressVOList.isEmpty()) {
                        mView.toast(R.string.order_search_no_result);
                    }
                }
            } else {
                mView.toast(R.string.order_search_no_result);
            }
        } else {
            // Any code other than 1000 is reported as a search error.
            mView.toast(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
