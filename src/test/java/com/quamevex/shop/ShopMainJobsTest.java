package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;

import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** SH1–SH19: the shop's main screen, home, orders and messages. */
public class ShopMainJobsTest extends AppTestBase {

    @Test
    public void explore() {
        Activity login = StartJobsTest.login(this, "1", "13800000001", "123456");
        Activity main = next(login);
        System.out.println("MAIN " + main + " " + texts(main.getWindow().getDecorView()));
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
        System.out.println("TOAST " + lastToast());
    }
}
