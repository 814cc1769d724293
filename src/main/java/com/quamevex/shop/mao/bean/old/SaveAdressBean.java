package com.quamevex.shop.mao.bean.old;

/**
 * Answer of saving a mailing address; no field is read.
 */
public class SaveAdressBean {
}
