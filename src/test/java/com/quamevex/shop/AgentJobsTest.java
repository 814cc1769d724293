package com.quamevex.shop;

import android.app.Activity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** AG-A1–AG-A11: the agent's main screen, stores, salespeople, messages, profile. */
public class AgentJobsTest extends AppTestBase {

    @Test
    public void explore() {
        Activity login = StartJobsTest.login(this, "3", "13800000002", "123456");
        Activity main = next(login);
        System.out.println("MAIN " + main + " " + texts(main.getWindow().getDecorView()));
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
        System.out.println("TOAST " + lastToast());
    }
}
