/*
 * Bottom sheet that shows an order's timeline entries in a ListView through
 * OrderTimelineTraceAdapter. initViews builds the adapter over the list field. setData refills
 * that same list in place and notifies the adapter, which it null-checks because the adapter
 * exists only after initViews.
 */
package com.talvaro.saas.customer.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.OrderTimelineTraceAdapter;
import com.talvaro.saas.customer.bean.OrderTimeline;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class OrderTimelineTraceDialog extends BaseBottomSheetDialog {
    private OrderTimelineTraceAdapter adapter;
    /**
     * Owned by the dialog and shared with the adapter; it is never reassigned, so refills stay
     * visible to the adapter.
     */
    private final ArrayList<OrderTimeline> list = new ArrayList<>();

    public OrderTimelineTraceDialog(@NotNull Context context) {
        super(context, R.layout.order_timeline_trace_dialog);
    }

    @Override // com.talvaro.saas.customer.dialog.BaseBottomSheetDialog
    public void initListeners() {
        ((RelativeLayout) findViewById(R.id.closeBtn)).setOnClickListener(view -> dismiss());
    }

    @Override // com.talvaro.saas.customer.dialog.BaseBottomSheetDialog
    public void initViews() {
        Context context = getContext();
        adapter = new OrderTimelineTraceAdapter(context, list);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override // com.talvaro.saas.customer.dialog.BaseBottomSheetDialog
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    /**
     * If this runs before initViews, the data waits in list, which initViews then hands to the
     * adapter.
     */
    public final void setData(@NotNull List<OrderTimeline> data) {
        list.clear();
        list.addAll(data);
        OrderTimelineTraceAdapter orderTimelineTraceAdapter = adapter;
        if (orderTimelineTraceAdapter != null) {
            orderTimelineTraceAdapter.notifyDataSetChanged();
        }
    }
}
