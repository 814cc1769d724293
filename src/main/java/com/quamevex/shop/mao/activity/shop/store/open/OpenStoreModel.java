package com.quamevex.shop.mao.activity.shop.store.open;

/**
 * Model with no requests; it only fills the presenter's model type.
 */
public class OpenStoreModel implements OpenStoreContract.IOpenStoreModel {
}
