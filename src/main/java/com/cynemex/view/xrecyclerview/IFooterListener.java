/*
 * Footer states that a list footer switches between during paged loading.
 */
package com.cynemex.view.xrecyclerview;

public interface IFooterListener {

    void initView();

    void loading();

    void loadComplete();

    void loadFailed();

    void hideView();
}
