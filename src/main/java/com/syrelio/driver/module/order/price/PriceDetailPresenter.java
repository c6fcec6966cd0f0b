/*
 * Loads fare breakdowns for one order and hands each result to the view. The order uuid must be
 * set through setOrderUuid before any of the three fetch methods runs, because each one reads the
 * stored uuid when it builds its request. Each fetch subscribes to a repository observable through
 * RxUtil.applySchedulers and adds the subscription to the inherited mSubscriptions. On success it
 * passes the OrderCostEntity to mView.setDisplay, and on failure it calls showNetworkError with
 * the view and user repository. getPriceRules reads from the config repository with no network
 * call.
 */
package com.syrelio.driver.module.order.price;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 车费明细 Presenter
 */

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

  /**
   * Stays null until setOrderUuid is called, and the fetch methods pass it to the repository
   * unchecked.
   */
  private       String                   mOrderUuid;
  private       PriceDetailContract.View mView;
  private       OrderRepository          mOrderRepository;
  private       UserRepository           mUserRepository;
  private       ConfigRepository         mConfigRepository;

  @Inject
  public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                              UserRepository userRepository, ConfigRepository configRepository) {
    mView = view;
    mOrderRepository = orderRepository;
    mUserRepository = userRepository;
    mConfigRepository = configRepository;
  }

  @Override
  public void setOrderUuid(String orderUuid) {
    mOrderUuid = orderUuid;
  }

  @Override
  public String getOrderUuid() {
    return mOrderUuid;
  }

  @Override
  public void getRealtimeFare() {
    // The subscription is stored in mSubscriptions instead of being dropped, so the base presenter
    // keeps hold of every request in flight.
    mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
      .compose(RxUtil.<OrderCostEntity>applySchedulers())
      .subscribe(new Action1<OrderCostEntity>() {
        @Override
        public void call(OrderCostEntity entity) {
          KLog.i("RealtimeFare", mOrderUuid);
          mView.setDisplay(entity);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
          // The error goes to the shared BasePresenter handler together with mUserRepository, so
          // this screen has no failure handling of its own.
          showNetworkError(e,R.string.network_error,mView,mUserRepository);
          KLog.i("RealtimeFare", e.getLocalizedMessage() + "," + mOrderUuid);
        }
      }));
  }

  @Override
  public void reqOrderFare() {
    // Reads the uuid through getOrderUuid, which returns the same field that getRealtimeFare and
    // reqFareItems read directly.
    mSubscriptions.add(mOrderRepository.orderFare(getOrderUuid())
      .compose(RxUtil.<OrderCostEntity>applySchedulers())
      .subscribe(new Action1<OrderCostEntity>() {
        @Override
        public void call(OrderCostEntity entity) {
          mView.setDisplay(entity);
          KLog.i("order", "" + getOrderUuid());
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          showNetworkError(throwable,R.string.network_error,mView,mUserRepository);
          KLog.i("order", "" + throwable.getLocalizedMessage());
        }
      }));
  }

  @Override
  public void reqFareItems() {
    // Uses the same display path as the other two fetches, so whichever response arrives last
    // decides what the view shows.
    mSubscriptions.add(mOrderRepository.reqFareItems(mOrderUuid)
      .compose(RxUtil.<OrderCostEntity>applySchedulers())
      .subscribe(new Action1<OrderCostEntity>() {
        @Override
        public void call(OrderCostEntity entity) {
          mView.setDisplay(entity);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(final Throwable throwable) {
          showNetworkError(throwable,R.string.network_error,mView,mUserRepository);
        }
      }));
  }

  @Override
  public String getPriceRules() {
    // Returns the value synchronously from configuration, with no scheduler and no subscription.
    return  mConfigRepository.getPriceRules();
  }
}
