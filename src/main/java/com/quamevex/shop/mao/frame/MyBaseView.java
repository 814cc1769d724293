/*
 * Minimal view contract: any implementing view can hand back an Android Context.
 */
package com.quamevex.shop.mao.frame;

import android.content.Context;

public interface MyBaseView {
    Context getContext();
}
