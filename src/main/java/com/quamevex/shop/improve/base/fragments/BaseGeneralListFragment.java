package com.quamevex.shop.improve.base.fragments;

import com.quamevex.shop.base.BaseFragment;
import com.quamevex.shop.interf.OnTabReselectListener;

/**
 * List page inside a tab pager; a second tap on its tab calls onTabReselect.
 */
public abstract class BaseGeneralListFragment extends BaseFragment implements OnTabReselectListener {
}
