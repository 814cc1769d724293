package com.quamevex.shop.mao.bean.old;

import com.quamevex.shop.mao.bean.DataBean;

/**
 * The older screens' name for the same envelope as DataBean.
 */
public class ResultBean<T> extends DataBean<T> {
}
