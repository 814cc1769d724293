package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;

import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** SH20–SH33: the shop's user tab, settings, store list, categories, QR code, mailing addresses. */
public class ShopUserJobsTest extends AppTestBase {

    @Test
    public void explore() {
        Activity login = StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity main = next(login);
        main.findViewById(R.id.nav_item_me).performClick();
        settle();
        System.out.println("MAIN " + main + " " + texts(main.getWindow().getDecorView()));
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
        System.out.println("TOAST " + lastToast());
    }
}
