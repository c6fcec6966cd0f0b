/*
 * Events arrive on the main thread, are read by type from event.obj1 and event.obj2, and become
 * calls on mView. Positions come from the user repository, with the origin last stored by type 106
 * as the fallback. onCreate must run before any event is received, and onDestory stops delivery.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Turns the order screen's navigation requests (MapEvent 101 to 108, 7 and 8) into calls on the
 * navigation view. It listens from onCreate until onDestory.
 */
public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {

    private final ANavigateContract.View mView;
    private final UserRepository mUserRepository;

    /**
     * The origin of the last order-points request, used when no position is known yet.
     */
    private LatLng mOrderOrigin;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void onCreate() {
        // The registration check keeps a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The last located position, else the origin given with the order points.
     */
    private LatLng currentLatLng() {
        LatLng latLng = mUserRepository.getLatLng();
        // For example, with no position yet but an order origin A stored by type 106, locate and
        // navigate use A; once the repository has a position, that position wins.
        return latLng != null ? latLng : mOrderOrigin;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 101:
                // A missing flag leaves the traffic line as it is; when present, obj1 must be a
                // Boolean.
                if (event.obj1 != null) {
                    mView.showTrafficLine((Boolean) event.obj1);
                }
                break;
            case 103:
                mView.locate(currentLatLng());
                break;
            case 105: {
                LatLng origin = currentLatLng();
                // Without a destination or any known position, nothing is navigated.
                if (event.obj1 != null && origin != null) {
                    mView.navigate(origin, (LatLng) event.obj1);
                }
                break;
            }
            case 106:
                if (event.obj1 != null) {
                    // A null obj1 keeps the earlier stored origin, yet setOrderPoint still
                    // receives obj1 and obj2 as passed, nulls included.
                    mOrderOrigin = (LatLng) event.obj1;
                }
                mView.setOrderPoint((LatLng) event.obj1, (LatLng) event.obj2);
                break;
            case 108: {
                // An explicit point in obj1 wins over the current position.
                LatLng latLng = event.obj1 != null ? (LatLng) event.obj1 : currentLatLng();
                if (latLng != null) {
                    mView.cruise(latLng);
                }
                break;
            }
            case 7:
                mView.showOrigin((LatLng) event.obj1);
                break;
            case 8:
                mView.showDest((LatLng) event.obj1);
                break;
            // Other types, including 102, 104 and 107, are ignored.
            default:
                break;
        }
    }
}
