package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.BalanceDetailActivity;
import com.talvaro.saas.customer.activity.BalanceListActivity;
import com.talvaro.saas.customer.adapter.BalanceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** The statement: pages with load more, the business-type filter, and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {

    private static void record(State.Account a, int type, long amount, long recharged, long reward) {
        State st = TestApp.SERVER.state;
        synchronized (st) {
            State.WalletRecord w = new State.WalletRecord();
            w.id = String.valueOf(st.nextId());
            w.customerId = a.id;
            w.businessNo = "NO" + w.id;
            w.businessType = type;
            w.businessTypeName = "type" + type;
            w.remark = "remark" + w.id;
            w.happenAmount = String.valueOf(amount);
            w.happenTime = String.valueOf(st.now());
            w.rechargeAmount = String.valueOf(recharged);
            w.rewardAmount = String.valueOf(reward);
            st.walletRecords.add(w);
        }
    }

    @Test
    public void statementPagesLoadMoreFiltersAndOpensDetails() {
        State.Account account = TestEnv.loggedIn("13800090002");
        synchronized (TestApp.SERVER.state) {
            account.balance = 8800;
        }
        for (int i = 0; i < 22; i++) {
            record(account, 3, 100 + i, 0, 0);
        }
        record(account, 2, 10500, 10000, 500);
        BalanceListActivity list = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec);
        BalanceListAdapter adapter = (BalanceListAdapter) rec.getAdapter();
        TestEnv.waitUntil(() -> adapter.getData().size() == 10);
        assertEquals("当前账户余额：88.00元", ((TextView) list.findViewById(R.id.balanceAmount)).getText().toString());

        rec.scrollToPosition(adapter.getItemCount() - 1);
        TestEnv.waitUntil(() -> adapter.getData().size() == 20);
        rec.scrollToPosition(adapter.getItemCount() - 1);
        TestEnv.waitUntil(() -> adapter.getData().size() == 23);

        list.findViewById(R.id.businessType).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.recharge).performClick();
        TestEnv.waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("充值", ((TextView) list.findViewById(R.id.businessType)).getText().toString());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        BalanceDetailActivity recharge = Robolectric.buildActivity(BalanceDetailActivity.class, detail).setup().get();
        TextView amount = recharge.findViewById(R.id.amountTextView);
        TestEnv.waitUntil(() -> "100.00".equals(amount.getText().toString()));
        assertEquals("5.00元", ((TextView) recharge.findViewById(R.id.item1AmountTextView)).getText().toString());
        assertEquals("105.00元", ((TextView) recharge.findViewById(R.id.item2AmountTextView)).getText().toString());
        assertEquals("+", ((TextView) recharge.findViewById(R.id.amountSymbolTextView)).getText().toString());
    }
}
