// Stand-in for the app's server, which cannot be had: goods, pickup times, prices, orders and
// their courier, cancelling, blocked couriers and third-platform orders.
package stubserver;

import static stubserver.StubServer.map;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.State.Account;
import stubserver.State.Order;
import stubserver.State.Worker;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

/**
 * Price rule (fen): the mileage fee (里程费) is 800 for the first 3 km of straight-line distance,
 * then 200 per started km; 100 per started kg above 5 kg; plus the tip; plus 500 for special
 * (one-to-one) delivery. Without a destination (photo and batch orders) 5 km is assumed. A batch
 * costs that per order times orderNum. Order life: WAIT_PAY (closes after payWindowMs) -> paid ->
 * WAIT_TAKE -> a courier not blocked by the customer takes it after takeAfterMs -> WAIT_PICKUP ->
 * DISTRIBUTION after pickupAfterMs -> RECEIVED after deliverAfterMs; CANCELED when cancelled or
 * unpaid, REFUNDED when a cancelled order's payment went back.
 */
final class OrderApi {
    static final String WAIT_PAY = "WAIT_PAY", WAIT_TAKE = "WAIT_TAKE", WAIT_PICKUP = "WAIT_PICKUP",
            PICKING = "PICKING", DISTRIBUTION = "DISTRIBUTION", RECEIVED = "RECEIVED",
            CANCELED = "CANCELED", REFUNDED = "REFUNDED";
    static final List<String> SORT = List.of(WAIT_PAY, WAIT_TAKE, WAIT_PICKUP, PICKING, DISTRIBUTION,
            RECEIVED, CANCELED, REFUNDED);
    static final Set<String> UNDERWAY = Set.of(WAIT_PAY, WAIT_TAKE, WAIT_PICKUP, PICKING, DISTRIBUTION);
    static final Set<String> TAKEN_OR_WAITING = Set.of(WAIT_TAKE, WAIT_PICKUP, PICKING, DISTRIBUTION);
    private static final Set<String> TO_SENDER = Set.of(WAIT_PICKUP, PICKING);           // courier on the way to pick up
    private static final Set<String> CANCEL_PLAN = Set.of(WAIT_TAKE, WAIT_PICKUP, PICKING);
    private static final Set<String> CLOSED = Set.of(CANCELED, REFUNDED);
    static final long SPECIAL_FEE = 500;
    private static final List<String> COPIED = List.of("fromName", "fromPhone", "fromLocation", "fromAddress",
            "fromAddressDetail", "fromAddressExtra", "toName", "toPhone", "toLocation", "toAddress",
            "toAddressDetail", "toAddressExtra", "goodsInfo", "goodsWeight", "customerNote", "photoOrderImg",
            "appointmentTime");

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "no-auth-v2/baseGoods/list", true, OrderApi::goods);
        s.on("GET", "no-auth-v2/get-appointment-times", true, r -> appointmentTimes(r.state.now()));
        s.on("POST", "orders/expressOrder/calculate-price", false, r -> price(r, false));
        s.on("POST", "orders/expressOrder/calculate-price-sum", false, r -> price(r, true));
        s.on("POST", "orders/expressOrder/create", false, OrderApi::create);
        s.on("POST", "orders/expressOrder/create_batch_order", false, OrderApi::createBatch);
        s.on("POST", "orders/expressOrder/appListForCustomer", false, r -> list(r, true));
        s.on("POST", "orders/expressOrder/app-list-page", false, r -> list(r, false));
        s.on("POST", "orders/expressOrder/app-detail", false, r -> view(r.state, order(r, r.need("orderNo"))));
        s.on("GET", "orders/expressOrder/queryStarOrderCalculatePrice/*", false, r -> view(r.state, order(r, r.param)));
        s.on("POST", "orders/expressOrder/query-worker-location", false, OrderApi::workerLocation);
        s.on("GET", "orders/expressOrder/cancel-plan-calculate/*", false, r -> cancelPlan(r.state, order(r, r.param)));
        s.on("POST", "orders/expressOrder/cancel", false, OrderApi::cancel);
        s.on("POST", "orders/expressOrder/block-worker", false, r -> {
            r.account().blockedWorkers.put(worker(r).id, r.state.now());
            return "已拉黑";
        });
        s.on("POST", "orders/expressOrder/cancel-block-worker", false, r -> {
            r.account().blockedWorkers.remove(worker(r).id);
            return "已取消拉黑";
        });
        s.on("GET", "customer/userBlackListByCustomerId", false, OrderApi::blackList);
        s.on("GET", "customer/have-arrears", false, OrderApi::arrears);
        s.on("POST", "orders/expressOrder/starOrderPrePaid", false, r -> {
            Order o = order(r, r.need("orderNo"));
            if (o.sourceOrderSpecial != 2 || !WAIT_PAY.equals(o.expressStatus)) throw new ApiError(1110, "该订单不能发单");
            WalletApi.payFromBalance(r.state, r.account(), o, o.due, WalletApi.TOTAL);
            return null;
        });
    }

    // ---- price ----

    static final class Quote {
        double km;
        long distance, weight, tip, special, perOrder;
        int minutes, orderNum;
    }

    static Quote quote(String from, String to, String weightText, String tipText, int specialDelivery, int orderNum) {
        double[] a = MapApi.lngLat(from);
        Quote q = new Quote();
        q.km = to == null || to.isEmpty() ? 5.0 : Math.round(MapApi.km(a, MapApi.lngLat(to)) * 10) / 10.0;
        if (q.km > 50) throw new ApiError(1157, "超出配送范围（50公里）");
        BigDecimal kg;
        try {
            kg = new BigDecimal(weightText == null ? "" : weightText.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1000, "物品重量应为数字: " + weightText);
        }
        if (kg.signum() <= 0 || kg.intValue() > 100) throw new ApiError(1000, "物品重量应在 0-100 公斤");
        q.distance = 800 + (long) Math.ceil(Math.max(0, q.km - 3)) * 200;
        q.weight = Math.max(0, (long) Math.ceil(kg.doubleValue()) - 5) * 100;
        q.tip = Req.toLong(tipText, 0, "tipFee");
        if (q.tip < 0) throw new ApiError(1000, "小费不能为负");
        q.special = specialDelivery == 1 ? SPECIAL_FEE : 0;
        q.perOrder = q.distance + q.weight + q.tip + q.special;
        q.minutes = (int) Math.max(10, Math.round(q.km * 4));
        q.orderNum = Math.max(1, orderNum);
        return q;
    }

    private static Object price(Req r, boolean sum) {
        Quote q = quote(r.need("fromLocation"), r.str("toLocation"), r.need("goodsWeight"), r.str("tipFee"),
                (int) r.num("isSpecialDelivery", 2), (int) r.num("orderNum", 1));
        String total = String.valueOf(q.perOrder * (sum ? q.orderNum : 1));
        return map(
                "orderCreationType", r.num("orderCreationType", 0), "goodsWeight", r.str("goodsWeight"),
                "planRouteMileageNum", String.valueOf(q.km), "planRouteMinuteNum", String.valueOf(q.minutes),
                "distanceFee", String.valueOf(q.distance),
                "weightFee", String.valueOf(q.weight), "tipFee", String.valueOf(q.tip),
                "specialDeliveryAmount", q.special, "isSpecialDeliveryLabelShow", 1,
                "specialDeliveryLabelShowAmount", SPECIAL_FEE, "specialDeliveryDesc", "专人直送",
                "orderOneToMany", q.special > 0 ? 1 : 0, "payFee", String.valueOf(q.perOrder),
                "prePayFee", String.valueOf(q.perOrder), "payTotalFee", total, "totalPrePayFee", total,
                "orderTotalPrice", total, "customerTotalOverflowAmount", "0",
                "expressOrderOverflowList", List.of());
    }

    // ---- creating orders ----

    private static Object create(Req r) {
        Account a = r.account();
        AccountApi.station(r);
        boolean photo = r.str("photoOrderImg") != null;
        for (String k : photo ? List.of("fromLocation", "fromPhone", "goodsInfo", "goodsWeight")
                : List.of("fromLocation", "fromPhone", "toLocation", "toPhone", "goodsInfo", "goodsWeight")) {
            r.need(k);
        }
        int appointmentType = (int) r.num("appointmentType", 2);
        if (appointmentType == 1 && r.str("appointmentTime") == null) throw new ApiError(1112, "请选择预约取件时间");
        Quote q = quote(r.str("fromLocation"), r.str("toLocation"), r.str("goodsWeight"), r.str("tipFee"),
                r.num("oneToMany", 0) == 1 ? 1 : 2, 1);
        Order o = copy(r);
        o.appointmentType = appointmentType;
        o.orderCreationType = (int) r.num("orderCreationType", 0);
        long now = r.state.now();
        fill(r.state, o, a, q, now);
        o.due = q.perOrder;
        r.state.orders.put(o.orderNo, o);
        JsonObject j = r.server.gson.toJsonTree(view(r.state, o)).getAsJsonObject();
        j.addProperty("customerId", a.id);
        j.addProperty("orderTotalPrice", String.valueOf(o.due));
        j.addProperty("mileageFee", o.distanceFee);
        j.addProperty("payBeginTime", o.timeCreateOrder);
        j.addProperty("payEndTime", o.timePayEnd);
        j.addProperty("expireTime", o.timePayEnd);
        j.addProperty("payRemainingTime", o.timeRemaining);
        return j;
    }

    /** A batch ("one call") order is paid from the balance as it is created; data is null. */
    private static Object createBatch(Req r) {
        Account a = r.account();
        AccountApi.station(r);
        for (String k : List.of("fromLocation", "fromPhone", "goodsInfo", "goodsWeight")) r.need(k);
        int count = (int) r.num("orderNum", 0);
        if (count < 1 || count > r.state.maxBatchOrders) {
            throw new ApiError(1000, "一键呼单数量应为 1-" + r.state.maxBatchOrders);
        }
        Quote q = quote(r.str("fromLocation"), null, r.str("goodsWeight"), r.str("tipFee"),
                r.num("oneToMany", 0) == 1 ? 1 : 2, count);
        Order o = copy(r);
        o.orderCreationType = (int) r.num("orderCreationType", 0);
        o.appointmentType = (int) r.num("appointmentType", 2);
        fill(r.state, o, a, q, r.state.now());
        o.due = q.perOrder * count;
        o.payTotalFee = o.totalPrePayFee = String.valueOf(o.due);
        r.state.orders.put(o.orderNo, o);
        try {
            WalletApi.payFromBalance(r.state, a, o, o.due, WalletApi.TOTAL);
        } catch (ApiError e) {
            r.state.orders.remove(o.orderNo);                   // 2403: nothing is kept
            throw e;
        }
        return null;
    }

    private static Order copy(Req r) {
        Order o = new Order();
        try {
            for (String k : COPIED) Order.class.getField(k).set(o, r.str(k));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    /** Numbers, prices, owner and the unpaid state of a new order. */
    static void fill(State st, Order o, Account a, Quote q, long now) {
        int id = st.nextId();
        o.id = String.valueOf(id);
        o.orderNo = "E" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id;
        o.customerId = String.valueOf(a.id);
        o.customerNickName = a.nickName;
        o.customerPhone = a.phone;
        o.orderNum = q.orderNum;
        o.planRouteMileageNum = String.valueOf(q.km);
        o.planRouteMinuteNum = String.valueOf(q.minutes);
        o.distanceFee = String.valueOf(q.distance);
        o.weightFee = String.valueOf(q.weight);
        o.tipFee = o.totalTipFee = String.valueOf(q.tip);
        o.payTotalFee = o.prePayFee = o.totalPrePayFee = String.valueOf(q.perOrder);
        o.orderOneToMany = q.special > 0 ? 1 : 0;
        o.specialDeliveryOrderDesc = q.special > 0 ? "专人直送" : null;
        o.timeCreateOrder = String.valueOf(now);
        o.payEndAt = now + st.payWindowMs;
        o.timePayEnd = String.valueOf(o.payEndAt);
        status(o, WAIT_PAY);
    }

    // ---- reading orders ----

    /** The caller's order with this number (1107 when there is none). */
    static Order order(Req r, String orderNo) {
        Order o = r.state.orders.get(orderNo);
        if (o == null || !o.customerId.equals(String.valueOf(r.account().id))) throw new ApiError(1107, "订单不存在");
        return o;
    }

    /**
     * Fills the fields that depend on the moment of reading. A pushed order waiting to be sent has
     * time left until its auto-send delay runs out, else a whole pay window from each reading.
     */
    static Order view(State st, Order o) {
        long now = st.now();
        Account a = st.account(Integer.parseInt(o.customerId));
        long autoSendAt = a != null && a.starAppAutoOrder == 1 ? o.externalTimeCreateOrder + a.starAutoOrderTime * 1000L : 0;
        long remaining = o.sourceOrderSpecial != 2 ? o.payEndAt - now : autoSendAt > now ? autoSendAt - now : st.payWindowMs;
        o.timeRemaining = String.valueOf(WAIT_PAY.equals(o.expressStatus) ? Math.max(0, remaining) : 0);
        o.cancelPlan = CANCEL_PLAN.contains(o.expressStatus);
        o.isBlockWorker = o.expressWorkerId != null && a != null
                && a.blockedWorkers.containsKey(Integer.parseInt(o.expressWorkerId));
        return o;
    }

    private static Object list(Req r, boolean underwayEndpoint) {
        String id = String.valueOf(r.account().id);
        String status = r.str("expressStatus");
        boolean underway = "UNDERWAY".equalsIgnoreCase(status);
        long special = r.num("sourceOrderSpecial", 0);
        long begin = r.num("beginTimeStr", 0), end = r.num("endTimeStr", 0);
        String key = r.str("searchKey");
        List<Order> all = new ArrayList<>();
        for (Order o : r.state.orders.values()) {
            boolean unsentThirdParty = o.sourceOrderSpecial == 2 && WAIT_PAY.equals(o.expressStatus);
            long created = Long.parseLong(o.timeCreateOrder);
            if (!o.customerId.equals(id) || (special == 2) != unsentThirdParty) continue;
            if (status != null && !(underway ? UNDERWAY.contains(o.expressStatus)
                    : CANCELED.equals(status) ? CLOSED.contains(o.expressStatus)
                    : status.equals(o.expressStatus))) continue;
            if (!underway && ((begin > 0 && created < begin) || (end > 0 && created > end))) continue;
            if (key != null && !String.join("|", o.orderNo, o.fromName + "", o.fromPhone + "", o.fromAddress + "",
                    o.fromAddressDetail + "", o.toName + "", o.toPhone + "", o.toAddress + "", o.toAddressDetail + "",
                    o.goodsInfo + "", o.sourceOrderSeq + "").contains(key)) continue;
            all.add(view(r.state, o));
        }
        all.sort(Comparator.comparingLong((Order o) -> Long.parseLong(o.timeCreateOrder)).reversed());
        if (!underwayEndpoint) return AccountApi.page(r, all);
        // The ongoing list comes whole in expressOrderDTOList, without paging (the app shows it at once).
        return map(
                "expressOrderDTOList", all,
                "distributionCount", all.stream().filter(o -> WAIT_TAKE.equals(o.expressStatus)).count(),
                "waitPickupCount", all.stream().filter(o -> TO_SENDER.contains(o.expressStatus)).count(),
                "ongoingCount", all.size());
    }

    private static Object workerLocation(Req r) {
        Order o = order(r, r.need("orderNo"));
        State st = r.state;
        long now = st.now();
        double[] from = MapApi.lngLat(o.fromLocation);
        double[] to = o.toLocation == null ? from : MapApi.lngLat(o.toLocation);
        double[] at;
        if (TO_SENDER.contains(o.expressStatus)) {
            at = MapApi.between(o.workerStart, from, (double) (now - o.takeAt) / Math.max(1, st.pickupAfterMs));
        } else if (DISTRIBUTION.equals(o.expressStatus)) {
            at = MapApi.between(from, to, (double) (now - o.pickupAt) / Math.max(1, st.deliverAfterMs));
        } else {
            throw new ApiError(3409, "当前订单没有配送员位置");
        }
        return map("locTime", now, "location", MapApi.text(at));
    }

    // ---- the order's life in time ----

    /** Moves every order on to where it is at the state's current time. */
    static void advance(State st, long now) {
        for (Order o : st.orders.values()) {
            Account a = st.account(Integer.parseInt(o.customerId));
            if (WAIT_PAY.equals(o.expressStatus) && o.sourceOrderSpecial == 2) {
                if (a != null && a.starAppAutoOrder == 1 && a.balance >= o.due
                        && now >= o.externalTimeCreateOrder + a.starAutoOrderTime * 1000L) {
                    WalletApi.payFromBalance(st, a, o, o.due, WalletApi.TOTAL);
                }
            } else if (WAIT_PAY.equals(o.expressStatus) && now >= o.payEndAt) {
                close(o, o.payEndAt, "超时未支付");
            }
            if (WAIT_TAKE.equals(o.expressStatus) && now >= o.paidAt + st.takeAfterMs) {
                Worker w = null;
                for (Worker x : st.workers.values()) {
                    if (w == null && (a == null || !a.blockedWorkers.containsKey(x.id))) w = x;
                }
                if (w != null) {
                    o.takeAt = o.paidAt + st.takeAfterMs;
                    o.timeTake = String.valueOf(o.takeAt);
                    o.expressWorkerId = String.valueOf(w.id);
                    o.expressWorkerName = w.name;
                    o.expressWorkerPhone = w.phone;
                    double[] from = MapApi.lngLat(o.fromLocation);
                    o.workerStart = new double[]{from[0] + 0.008, from[1] + 0.006};
                    status(o, WAIT_PICKUP);
                }
            }
            if (TO_SENDER.contains(o.expressStatus) && now >= o.takeAt + st.pickupAfterMs) {
                o.pickupAt = o.takeAt + st.pickupAfterMs;
                o.timePickup = String.valueOf(o.pickupAt);
                status(o, DISTRIBUTION);
            }
            if (DISTRIBUTION.equals(o.expressStatus) && now >= o.pickupAt + st.deliverAfterMs) {
                o.timeComplete = String.valueOf(o.pickupAt + st.deliverAfterMs);
                status(o, RECEIVED);
            }
        }
    }

    static void status(Order o, String status) {
        o.expressStatus = status;
        o.expressStatusSort = SORT.indexOf(status) + 1;
    }

    private static void close(Order o, long when, String reason) {
        o.timeCancel = String.valueOf(when);
        o.cancelReason = reason;
        status(o, CANCELED);
    }

    // ---- cancelling ----

    /** {deduction, refund} for cancelling now, or null when the order can no longer be cancelled. */
    private static long[] cancelAmounts(State st, Order o) {
        long paid = Long.parseLong(o.realPayFee);
        if (WAIT_PAY.equals(o.expressStatus) || WAIT_TAKE.equals(o.expressStatus)) return new long[]{0, paid};
        if (WAIT_PICKUP.equals(o.expressStatus) || PICKING.equals(o.expressStatus)) {
            long deduction = Math.min(paid, st.cancelDeductionFen);
            return new long[]{deduction, paid - deduction};
        }
        return null;
    }

    private static Object cancelPlan(State st, Order o) {
        long[] amounts = cancelAmounts(st, o);
        return map(
                "expressStatus", o.expressStatus, "freeCancel", amounts != null && amounts[0] == 0,
                "cancelCustomerDeductionsAmount", String.valueOf(amounts == null ? 0 : amounts[0]),
                "cancelWorkerIncomeAmount", String.valueOf(amounts == null ? 0 : amounts[0]),
                "cancelAgentIncomeAmount", "0", "refundAmount", String.valueOf(amounts == null ? 0 : amounts[1]));
    }

    private static Object cancel(Req r) {
        Order o = order(r, r.need("orderNo"));
        long[] amounts = cancelAmounts(r.state, o);
        if (amounts == null) throw new ApiError(1110, "订单当前状态不可取消");
        if (amounts[0] > 0 && r.num("cancelCustomerDeductionsAmount", -1) != amounts[0]) {
            throw new ApiError(-2, "取消费用已变化，请重新确认");
        }
        close(o, r.state.now(), "用户取消");
        if (amounts[1] > 0) status(o, REFUNDED);                // the payment goes back at once
        o.cancelCustomerDeductionsAmount = String.valueOf(amounts[0]);
        o.refundAmount = o.refundFee = String.valueOf(amounts[1]);
        if (amounts[1] > 0 && "balance".equals(o.paidChannel)) {
            WalletApi.record(r.state, r.account(), amounts[1], 4, "订单退款", o.orderNo, 0, 0);
        }
        return null;
    }

    // ---- couriers, arrears, goods, times ----

    private static Worker worker(Req r) {
        Worker w = r.state.workers.get((int) r.num("workerId", 0));
        if (w == null) throw new ApiError(1015, "配送员不存在");
        return w;
    }

    private static Object blackList(Req r) {
        Account a = r.account();
        List<Object> list = new ArrayList<>();
        a.blockedWorkers.forEach((id, since) -> {
            Worker w = r.state.workers.get(id);
            list.add(map(
                    "workerId", id, "nickName", w.name, "phone", w.phone, "customerId", a.id, "blackType", 1,
                    "delFlag", 0, "createTime", since, "updateTime", since));
        });
        return list;
    }

    /** What the account still owes on its orders. */
    static long owed(State st, Account a) {
        long owed = 0;
        for (Order o : st.orders.values()) {
            if (o.customerId.equals(String.valueOf(a.id))) owed += Long.parseLong(o.arrearsFee);
        }
        return owed;
    }

    private static Object arrears(Req r) {
        Account a = r.account();
        long owed = owed(r.state, a);
        return map(
                "arrearsAmount", String.valueOf(owed), "isArrears", owed > 0,
                "balanceAmount", String.valueOf(a.balance),
                "minCreatePicOrderAmount", String.valueOf(r.state.minPicOrderBalanceFen),
                "balanceEnough", a.balance >= r.state.minPicOrderBalanceFen);
    }

    private static Object goods(Req r) {
        List<Object> list = new ArrayList<>();
        for (Object[] g : r.state.goods) {
            int id = (Integer) g[0];
            list.add(map("id", id, "name", g[1], "icon", icon(r, id, false), "activeIcon", icon(r, id, true)));
        }
        return list;
    }

    /** A plain coloured square per goods kind, kept as a file of this server. */
    private static String icon(Req r, int id, boolean active) {
        String name = "goods-" + id + (active ? "-active" : "") + ".png";
        return AccountApi.store(r, name, "image/png", () -> {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(active ? new Color(0xFF7A1A) : Color.getHSBColor(id / 9f, 0.15f, 0.85f));
            g.fillRect(0, 0, 48, 48);
            g.dispose();
            return Captcha.pngBytes(image);
        });
    }

    /** Today's and tomorrow's half-hour slots from 08:00 to 22:00, at least 30 minutes ahead. */
    static Object appointmentTimes(long now) {
        List<Object> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        for (String label : List.of("今天", "明天")) {
            List<Object> slots = new ArrayList<>();
            Calendar t = (Calendar) day.clone();
            t.set(Calendar.HOUR_OF_DAY, 8);
            t.set(Calendar.MINUTE, 0);
            t.set(Calendar.SECOND, 0);
            t.set(Calendar.MILLISECOND, 0);
            for (; t.get(Calendar.HOUR_OF_DAY) < 22 || (t.get(Calendar.HOUR_OF_DAY) == 22 && t.get(Calendar.MINUTE) == 0);
                 t.add(Calendar.MINUTE, 30)) {
                if (t.getTimeInMillis() < now + 30 * 60_000L) continue;
                slots.add(map(
                        "dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(t.getTime()),
                        "hourStr", String.format("%02d", t.get(Calendar.HOUR_OF_DAY)),
                        "minuteStr", String.format("%02d", t.get(Calendar.MINUTE)), "optional", 1,
                        "timeStamp", String.valueOf(t.getTimeInMillis())));
            }
            if (!slots.isEmpty()) {
                days.add(map("dateStr", new SimpleDateFormat("MM月dd日").format(day.getTime()),
                        "weekStr", label, "timeStrList", slots));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return map("immediatelyTake", "立即取件", "dayList", days);
    }
}
