package com.quamevex.shop.mao.bean.old;

/**
 * Answer of the password calls; no field is read.
 */
public class Shop {
}
