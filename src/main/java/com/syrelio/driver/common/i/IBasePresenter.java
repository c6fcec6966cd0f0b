/*
 * Two no-argument hooks; implementers decide what subscribing and unsubscribing do.
 */
package com.syrelio.driver.common.i;

/**
 * Presenter的基类接口，跟随View的生命周期订阅和解除订阅
 */
public interface IBasePresenter {

    void subscribe();

    void unsubscribe();
}
