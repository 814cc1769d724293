package com.quamevex.shop.mao.bean.old;

/**
 * Answer of changing the withdraw account; no field is read.
 */
public class WithdrawalStatus {
}
