/*
 * Builds the rows of an order's event timeline, where each OrderTimeline pairs a title with the
 * timestamp string of one event. Companion.getOrderTimelines reads the event times from an
 * ExpressOrderAppDetailRequestBean and adds one row for each non-empty time. The rows follow a
 * fixed order by event kind, and the timestamps themselves are never parsed or compared. Callers
 * reach the builder through the static Companion field, and the private constructor makes that the
 * only instance.
 */
package com.talvaro.saas.customer.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

public final class OrderTimeline {

    public static final Companion Companion = new Companion();
    private String title;
    private String timestamp;

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public OrderTimeline(String title, String timestamp) {
        this.title = title;
        this.timestamp = timestamp;
    }

    public OrderTimeline() {

    }

    public static final class Companion {

        /**
         * A null bean returns an empty list instead of a new list. TextUtils.isEmpty
         * treats both null and "" as absent, so those events get no row.
         */
        public final List<OrderTimeline> getOrderTimelines(ExpressOrderAppDetailRequestBean bean) {
            if(bean==null){
                return Collections.emptyList();
            }
            String timeCreateOrder = bean.getTimeCreateOrder();
            String timePay = bean.getTimePay();
            String timeTake = bean.getTimeTake();
            String timePicking = bean.getTimePicking();
            String timePickup = bean.getTimePickup();
            bean.getTimeDistribution();
            String timeComplete = bean.getTimeComplete();
            String timeCancel = bean.getTimeCancel();

            // The caller gets a new ArrayList it may change, unlike the immutable empty list that
            // Collections.emptyList gives for a null bean.
            List<OrderTimeline> timelines = new ArrayList<OrderTimeline>();
            // Newest events first: cancel, complete, pickup, ... down to creation
            if (!TextUtils.isEmpty(timeCancel)) {
                String title = "取消时间";
                // The cancel row's title depends on payment. With a cancel time and an empty
                // timePay, the row gets the unpaid-cancel title. With both times present, it gets
                // the plain cancel title, and a pay row follows later in the list.
                if(TextUtils.isEmpty(timePay)){
                    title = "未支付取消时间";
                }
                timelines.add(new OrderTimeline(title,timeCancel));
            }
            if (!TextUtils.isEmpty(timeComplete)) {
                String title = "完成时间";
                timelines.add(new OrderTimeline(title, timeComplete));
            }
            if (!TextUtils.isEmpty(timePickup)) {
                String title = "取件时间";
                timelines.add(new OrderTimeline(title,timePickup));
            }
            if (!TextUtils.isEmpty(timePicking)) {
                String title = "就位时间";
                timelines.add(new OrderTimeline(title,timePicking));
            }
            if (!TextUtils.isEmpty(timeTake)) {
                String title = "接单时间";
                timelines.add(new OrderTimeline(title,timeTake));
            }
            if (!TextUtils.isEmpty(timePay)) {
                String title = "支付时间";
                timelines.add(new OrderTimeline(title,timePay));
            }
            if (!TextUtils.isEmpty(timeCreateOrder)) {
                String title = "创建时间";
                timelines.add(new OrderTimeline(title,timeCreateOrder));
            }
            // Example: a bean with only create, pay and take times yields three rows, in the order
            // take, pay, create. A bean whose times are all null or "" yields an empty but
            // changeable list.
            return timelines;
        }

        private Companion() {
        }
    }
}
