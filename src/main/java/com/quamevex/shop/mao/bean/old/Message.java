package com.quamevex.shop.mao.bean.old;

/**
 * Answer of sending feedback; no field is read.
 */
public class Message {
}
