/*
 * Draws an order timeline in which the first entry stands out with the selected icon and black
 * text, while later entries show a plain marker and gray text.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.OrderTimeline;
import com.talvaro.saas.customer.utils.TimeUtil;

import java.util.List;

public final class OrderTimelineTraceAdapter extends IBaseAdapter<OrderTimeline> {

    /**
     * Set once in the constructor; position 0 uses selectedColor and every other position uses
     * normalColor.
     */
    private int selectedColor;
    private int normalColor;

    public OrderTimelineTraceAdapter(Context context, List<OrderTimeline> dataList) {
        super(context, dataList, R.layout.order_timeline_trace_adapter);
        this.selectedColor = Color.parseColor("#000000");
        this.normalColor = Color.parseColor("#666666");
    }

    @Override
    public void getConvertView(View view, List<OrderTimeline> dataList, int position) {
        View line1View = ViewHolder.getView(view, R.id.line1View);
        View line2View = ViewHolder.getView(view, R.id.line2View);
        ImageView selectImageView = (ImageView) ViewHolder.getView(view, R.id.selectImageView);
        View unselectView = ViewHolder.getView(view, R.id.unselectView);
        TextView titleView = (TextView) ViewHolder.getView(view, R.id.titleView);
        TextView timeView = (TextView) ViewHolder.getView(view, R.id.timeView);

        // The upper connector is hidden on the first row and the lower one on the last row. With
        // three entries, row 0 hides line1 and row 2 hides line2; a single entry hides both.
        line1View.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        line2View.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.INVISIBLE);

        selectImageView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        unselectView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        titleView.setTextColor(position == 0 ? selectedColor : normalColor);
        timeView.setTextColor(position == 0 ? selectedColor : normalColor);

        OrderTimeline timelineItem = dataList.get(position);
        String title = timelineItem.getTitle();
        String time = timelineItem.getTimestamp();

        titleView.setText(title);
        // The timestamp string is formatted by TimeUtil as yyyy-MM-dd HH:mm:ss.
        timeView.setText(TimeUtil.stampToDateString(time, "yyyy-MM-dd HH:mm:ss"));
    }
}
