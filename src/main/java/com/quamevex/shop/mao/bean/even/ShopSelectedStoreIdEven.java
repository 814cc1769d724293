package com.quamevex.shop.mao.bean.even;

/**
 * 商家管理界面，门店切换
 */

public class ShopSelectedStoreIdEven {
}
