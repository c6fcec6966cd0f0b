/*
 * Presenter for the map screen that turns a route request into an asynchronous search through
 * AMapManager and passes each result to the view. The view and manager are injected through the
 * constructor. Each search subscription is added to mSubscriptions from BasePresenter, and
 * subscribe/unsubscribe only delegate to that base class. A failed search is logged and never
 * reaches the view.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;

import javax.inject.Inject;

import rx.functions.Action1;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {

    private final AMapContract.View mView;
    private final AMapManager mAMapManager;

    @Inject
    public AMapPresenter(AMapContract.View view, AMapManager aMapManager){
        mView = view;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void routeSearch(LatLonPoint originPoint, LatLonPoint destPoint) {
        // Every call starts a new search and adds its subscription; earlier searches are not
        // cancelled, so each one that succeeds calls routeShow().
        mSubscriptions.add(mAMapManager.routeSearch(originPoint, destPoint)
                .compose(RxUtil.<DriveRouteResult>applySchedulers())
                .subscribe(new Action1<DriveRouteResult>() {
                    @Override
                    public void call(DriveRouteResult result) {
                        mView.routeShow(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the view keeps showing whatever route it drew
                        // last.
                        KLog.e(throwable);
                    }
                }));
    }
}
