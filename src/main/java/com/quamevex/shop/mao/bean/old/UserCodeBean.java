package com.quamevex.shop.mao.bean.old;

import com.quamevex.shop.improve.GetUserCodeBean;

/**
 * The invoice record an invoice application answers with; same shape as GetUserCodeBean.
 */
public class UserCodeBean extends GetUserCodeBean {
}
