package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quamevex.shop.mao.activity.agent.bank.BankCardInfoActivity;
import com.quamevex.shop.mao.activity.agent.income.qrcode.QRCodeIncomeActivity;
import com.quamevex.shop.mao.activity.agent.income.user.UserIncomeActivity;
import com.quamevex.shop.mao.activity.agent.refund.QRCodeRefundActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** AG-A12..A19, AG-B1..B7, AG-C1/C2: the agent's profile-menu screens and the older agent pages. */
public class AgentMoreJobsTest extends AppTestBase {

    private <T extends Activity> T open(Class<T> type) {
        StartJobsTest.login(this, "3", "13800000002", "123456");
        return start(type, new Intent(app, type));
    }

    @Test
    public void bankCardInfo() {
        Activity a = open(BankCardInfoActivity.class);
        System.out.println(texts(a.getWindow().getDecorView()));
    }

    @Test
    public void incomes() {
        Activity a = open(UserIncomeActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        System.out.println(rv.getAdapter().getItemCount() + " " + texts(rv));
        Activity b = start(QRCodeIncomeActivity.class, new Intent(app, QRCodeIncomeActivity.class));
        rv = b.findViewById(R.id.recyclerView);
        System.out.println(rv.getAdapter().getItemCount() + " " + texts(rv));
        Activity c = start(QRCodeRefundActivity.class, new Intent(app, QRCodeRefundActivity.class));
        rv = c.findViewById(R.id.recyclerView);
        System.out.println(rv.getAdapter().getItemCount() + " " + texts(rv));
    }
}
