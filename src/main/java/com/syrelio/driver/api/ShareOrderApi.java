package com.syrelio.driver.api;

/**
 * Retrofit service for shared-ride orders. The app makes those calls by hand in ShareOrderState
 * (".../token/shareorder/*.weiba"), so no method is declared here.
 */
public interface ShareOrderApi {
}
