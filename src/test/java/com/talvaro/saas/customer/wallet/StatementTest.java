/*
 * Checks the wallet statement: paging by load-more, the business-type filter, and a record's
 * detail page. record() adds wallet records straight into the stub state under its lock. The test
 * opens BalanceListActivity from the wallet and scrolls to the end to load more. It picks filter
 * items from the type dialog and opens the first row's detail through the adapter's click
 * listener. Amounts are stored in hundredths and shown divided by 100, so 8800 becomes 88.00元.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.BalanceDetailActivity;
import com.talvaro.saas.customer.activity.BalanceListActivity;
import com.talvaro.saas.customer.activity.MyWalletActivity;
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

    /**
     * Builds one record with an id from the stub's counter. The business number, type name and
     * remark come from the id or the type: id 7 gives NO7 and remark7, and type 3 gives type3.
     * Amounts and the time are stored as strings.
     */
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

    private static BalanceDetailActivity detailOfFirstRow(BalanceListActivity list, BalanceListAdapter adapter) {
        // Calls the adapter's item listener for row 0 with a null view, so no touch or layout is
        // needed. The detail page is then built from the intent that started.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(BalanceDetailActivity.class, detail).setup().get();
    }

    private static void pick(BalanceListActivity list, int item) {
        // The filter opens a dialog, and the item is looked up in the latest dialog, so that
        // dialog must be the one just opened.
        list.findViewById(R.id.businessType).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void statementPagesLoadMoreFiltersAndOpensDetails() {
        State.Account account = TestEnv.loggedIn("13800090002");
        synchronized (TestApp.SERVER.state) {
            account.balance = 8800;
        }
        // Adds 22 consumption records (type 3, amounts 100 to 121), one recharge of 10500 split as
        // 10000 recharged plus 500 reward, and one type 4 record of 300: 24 in all.
        for (int i = 0; i < 22; i++) {
            record(account, 3, 100 + i, 0, 0);
        }
        record(account, 2, 10500, 10000, 500);
        record(account, 4, 300, 0, 0);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.onBalanceListClick(null);
        BalanceListActivity list = Robolectric.buildActivity(BalanceListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec);
        BalanceListAdapter adapter = (BalanceListAdapter) rec.getAdapter();
        // The last row of a page that fits the screen is bound at once, which may already load page 2.
        TestEnv.waitUntil(() -> adapter.getData().size() >= 10);
        assertEquals("当前账户余额：88.00元", text(list, R.id.balanceAmount));
        // Scrolling to the last row binds it and loads the next page. Two scrolls take the list
        // from at least 10 rows to all 24.
        rec.scrollToPosition(adapter.getItemCount() - 1);
        TestEnv.waitUntil(() -> adapter.getData().size() >= 20);
        rec.scrollToPosition(adapter.getItemCount() - 1);
        TestEnv.waitUntil(() -> adapter.getData().size() == 24);

        pick(list, R.id.recharge);
        // The recharge filter leaves only the single type 2 record.
        TestEnv.waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("充值", text(list, R.id.businessType));
        BalanceDetailActivity recharge = detailOfFirstRow(list, adapter);
        // The main amount is the recharged part, 100.00. The reward, 5.00元, is item 1, and the
        // total received, 105.00元, is item 2.
        TestEnv.waitUntil(() -> "100.00".equals(text(recharge, R.id.amountTextView)));
        assertEquals("5.00元", text(recharge, R.id.item1AmountTextView));
        assertEquals("105.00元", text(recharge, R.id.item2AmountTextView));
        assertEquals("到账金额: ", text(recharge, R.id.item2TitleTextView));
        assertEquals("充值时间: ", text(recharge, R.id.item3TitleTextView));
        assertEquals("+", text(recharge, R.id.amountSymbolTextView));

        pick(list, R.id.consumption_return);
        // Both conditions must hold, so the rows from the previous filter cannot pass the wait.
        TestEnv.waitUntil(() -> adapter.getData().size() == 1 && adapter.getItem(0).getBusinessType() == 4);
        BalanceDetailActivity refund = detailOfFirstRow(list, adapter);
        // The type 4 record shows with a plus sign, as 3.00, with its remark row.
        assertEquals("+", text(refund, R.id.amountSymbolTextView));
        assertEquals("3.00", text(refund, R.id.amountTextView));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.remarkItemView).getVisibility());

        pick(list, R.id.consumption);
        // The check that row 0 is type 3 keeps the detail from being read off the previous
        // filter's single row.
        TestEnv.waitUntil(() -> adapter.getData().size() >= 10 && adapter.getItem(0).getBusinessType() == 3);
        BalanceDetailActivity spending = detailOfFirstRow(list, adapter);
        assertEquals("-", text(spending, R.id.amountSymbolTextView));
        // A consumption shows its business number, such as NO5, as the third item and hides the
        // remark row.
        assertEquals(adapter.getItem(0).getBusinessNo(), text(spending, R.id.item3AmountTextView));
        assertEquals(View.GONE, spending.findViewById(R.id.remarkItemView).getVisibility());
    }
}
