package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** SH1–SH19: the shop's main screen, home, orders and messages. */
public class ShopMainJobsTest extends AppTestBase {

    @Test
    public void explore() {
        Activity login = StartJobsTest.login(this, "1", "13800000001", "123456");
        FragmentActivity main = (FragmentActivity) next(login);
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println("DOT " + main.findViewById(R.id.nav_item_messageCenter).findViewById(R.id.nav_tv_dot).getVisibility());
        main.findViewById(R.id.nav_item_order).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + f.isVisible());
        View v = main.findViewById(R.id.main_container);
        System.out.println("ORDER " + texts(v));
        main.findViewById(R.id.nav_item_messageCenter).performClick();
        settle();
        System.out.println("MSG " + texts(v));
        System.out.println("DOT " + main.findViewById(R.id.nav_item_messageCenter).findViewById(R.id.nav_tv_dot).getVisibility());
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        System.out.println("ME " + texts(main.getWindow().getDecorView()));
        System.out.println("TOAST " + lastToast());
    }
}
