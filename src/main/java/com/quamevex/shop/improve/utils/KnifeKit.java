/*
 * Thin wrappers around ButterKnife: bind ties a target's fields to views, and unbind skips null
 * and Unbinder.EMPTY.
 */
package com.quamevex.shop.improve.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static void unbind(Unbinder unbinder) {
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
