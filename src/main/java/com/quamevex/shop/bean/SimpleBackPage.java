package com.quamevex.shop.bean;

import com.quamevex.shop.agent.fragment.AgentMemberListFragment;
import com.quamevex.shop.agent.fragment.AgentStoreInfoFragment;
import com.quamevex.shop.agent.fragment.AgentStoreListBySellerFragment;
import com.quamevex.shop.agent.fragment.AgentStoreListFragment;
import com.quamevex.shop.agent.fragment.AgentSubInfoFragment;
import com.quamevex.shop.agent.fragment.ProFitListFragment;
import com.quamevex.shop.improve.user.fragments.FragmentWith;
import com.quamevex.shop.improve.user.fragments.UpdateShopInfoFragmentDetail;

/**
 * Pages that SimpleBackActivity can host: the value travels in the intent, the title goes to the
 * title bar and the class is the fragment created with the caller's Bundle as its arguments.
 */
public enum SimpleBackPage {

    SUB_AGENT_INFO(1, "代理商信息", AgentSubInfoFragment.class),
    AGENT_MEMBER_LIST(2, "业务员列表", AgentMemberListFragment.class),
    AGENT_STORE_LIST(3, "店铺列表", AgentStoreListFragment.class),
    AGENT_SELLER_INFO(4, "业务员店铺", AgentStoreListBySellerFragment.class),
    AGENT_STORE_INFO(5, "店铺信息", AgentStoreInfoFragment.class),
    AGENT_ORDER_BACK_LIST(6, "返现列表", ProFitListFragment.class),
    MY_SHOP_INFORMATION_UPDATE(7, "店铺信息", UpdateShopInfoFragmentDetail.class),
    WITH_CASH(8, "提现中心", FragmentWith.class);

    private int value;
    private String title;
    private Class<?> clz;

    SimpleBackPage(int value, String title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * Returns null for a value no page has.
     */
    public static SimpleBackPage getPageByValue(int value) {
        for (SimpleBackPage page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
