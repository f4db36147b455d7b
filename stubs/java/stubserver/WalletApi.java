// Stand-in for the app's server, which cannot be had: the customer's wallet, recharges and order
// payments. Third-party payments (WeChat, Alipay) stay unpaid unless a test marks them paid.
package stubserver;

import static stubserver.StubServer.map;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.State.Account;
import stubserver.State.Order;
import stubserver.State.Recharge;
import stubserver.State.Trade;
import stubserver.State.WalletRecord;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * Statement business types (the app's Consts.balance_list): 2 recharge, 3 balance payment,
 * 4 refund. A paid trade or recharge takes effect on the next request ({@link #settle}).
 */
final class WalletApi {
    static final String TOTAL = "EXPRESS_ORDER_TOTAL_AMOUNT", TIP = "EXPRESS_ORDER_TIPFEE_AMOUNT";
    private static final Set<String> THIRD_PARTY = Set.of("alipay", "wxpay", "ADAPAY_A_NATIVE", "ADAPAY_WX_T_MINIAPP");

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "customer/wallet/info", false, r -> {
            Account a = r.account();
            return map(
                    "balanceAmount", String.valueOf(a.balance),
                    "arrearsAmount", String.valueOf(OrderApi.owed(r.state, a)),
                    "isSubAccount", a.isSubAccount, "totalRechargeAmount", String.valueOf(a.totalRecharge),
                    "totalUsedAmount", String.valueOf(a.totalUsed));
        });
        s.on("POST", "customer/wallet/detail/page", false, WalletApi::statement);
        s.on("POST", "customer/wallet/detail/*", false, r -> {
            for (WalletRecord w : r.state.walletRecords) {
                if (w.id.equals(r.param) && w.customerId == r.account().id) return w;
            }
            throw new ApiError(1000, "记录不存在");
        });
        s.on("POST", "customer/recharge-rule", false, r -> {
            List<Object> rules = new ArrayList<>();
            for (int i = 0; i < r.state.rechargeRules.size(); i++) {
                long[] rule = r.state.rechargeRules.get(i);
                rules.add(map("id", String.valueOf(i + 1), "rechargeRuleId", "1",
                        "rechargeAmount", String.valueOf(rule[0]), "giftAmount", rule[1] == 0 ? null : String.valueOf(rule[1])));
            }
            return map("ruleName", "充值优惠", "rechargeDetailRules", rules);
        });
        s.on("GET", "customer/queryCustomerPaymentMethod", false, r -> map("paymentType", r.state.paymentType,
                "wxAppId", "wx-stub-app", "wxPrimevalId", "gh_stubpay", "wxXcxPath", "pages/pay/index"));
        s.on("POST", "customer/wallet/recharge", false, WalletApi::recharge);
        s.on("POST", "customer/wallet/recharge-call-back", false, r -> {
            Recharge rc = r.state.recharges.get(String.valueOf(r.str("orderNo")));
            if (rc == null || rc.customerId != r.account().id) throw new ApiError(1107, "充值记录不存在");
            if (!rc.paid) throw new ApiError(1134, "支付未完成");
            return "充值成功";
        });
        s.on("POST", "orders/expressOrder/pre-paid", false, WalletApi::prePaid);
        s.on("POST", "orders/expressOrder/pay/paid-callback", false, WalletApi::paidCallback);
        s.on("GET", "no-auth/pay/*", true, r -> {
            Trade t = r.state.trades.get(r.param);
            Recharge rc = r.state.recharges.get(r.param);
            boolean paid = t != null ? t.paid : rc != null && rc.paid;
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>"
                    + (t == null && rc == null ? "未知的支付单" : paid ? "已支付" : "待支付（模拟收银台）")
                    + "</h3></body></html>";
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Object statement(Req r) {
        Account a = r.account();
        long type = r.num("businessType", -1);
        List<WalletRecord> all = new ArrayList<>();
        for (WalletRecord w : r.state.walletRecords) {
            if (w.customerId == a.id && (type == -1 || w.businessType == type)) all.add(0, w);
        }
        return map("balanceAmount", String.valueOf(a.balance), "record", AccountApi.page(r, all));
    }

    private static Object recharge(Req r) {
        Account a = r.account();
        State.Station st = AccountApi.station(r);
        if ("1".equals(a.isSubAccount) || !st.onlineRecharge) {
            throw new ApiError(2405, st.contacts.get(0));   // the app shows msg as the number to call
        }
        long amount = Req.toLong(r.need("amount"), 0, "amount");
        if (amount <= 0 || amount > 10_000_00) throw new ApiError(1000, "充值金额应在 0.01-10000 元");
        String channel = r.need("channelTypeEnum");
        if (!THIRD_PARTY.contains(channel)) throw new ApiError(1131, "不支持的支付方式 " + channel);
        Recharge rc = new Recharge();
        rc.orderNo = number("R", r.state);
        rc.channel = channel;
        rc.amount = amount;
        for (long[] rule : r.state.rechargeRules) {
            if (rule[0] == amount) rc.gift = rule[1];
        }
        rc.customerId = a.id;
        r.state.recharges.put(rc.orderNo, rc);
        return map("orderNo", rc.orderNo, "payUrl", payUrl(r, channel, rc.orderNo), "prePaidResult", "WAIT_PAY");
    }

    private static Object prePaid(Req r) {
        Account a = r.account();
        Order o = OrderApi.order(r, String.valueOf(r.str("orderNo")));
        String type = r.str("tradeAmountType") == null ? TOTAL : r.str("tradeAmountType");
        long amount;
        if (TOTAL.equals(type)) {
            if (!OrderApi.WAIT_PAY.equals(o.expressStatus) || o.sourceOrderSpecial == 2) {
                throw !"0".equals(o.realPayFee) ? new ApiError(1132, "订单已支付") : new ApiError(1110, "订单当前状态不可支付");
            }
            amount = o.due;
            if (r.str("tradeAmount") != null && r.num("tradeAmount", 0) != amount) {
                throw new ApiError(1000, "支付金额与订单不符（应付 " + amount + "）");
            }
        } else if (TIP.equals(type)) {
            if (!OrderApi.TAKEN_OR_WAITING.contains(o.expressStatus)) throw new ApiError(1110, "订单当前状态不可加小费");
            amount = r.num("tradeAmount", 0);
            if (amount <= 0) throw new ApiError(1000, "小费金额无效");
        } else {
            throw new ApiError(1000, "不支持的 tradeAmountType " + type);
        }
        String channel = r.need("channelTypeEnum");
        Map<String, Object> m = new LinkedHashMap<>();
        if ("balance".equals(channel)) {
            Trade t = payFromBalance(r.state, a, o, amount, type);
            m.put("tradeNo", t.tradeNo);
            m.put("prePaidResult", "SUCCESS");
            return m;
        }
        if (!THIRD_PARTY.contains(channel)) throw new ApiError(1131, "不支持的支付方式 " + channel);
        Trade t = trade(r.state, a, o, amount, type, channel);
        m.put("tradeNo", t.tradeNo);
        m.put("payUrl", payUrl(r, channel, t.tradeNo));
        m.put("prePaidResult", "WAIT_PAY");
        return m;
    }

    private static Object paidCallback(Req r) {
        int id = r.account().id;
        String orderNo = r.str("orderNo"), tradeNo = r.str("tradeNo"), type = r.str("tradeAmountType");
        Trade found = null;
        for (Trade t : r.state.trades.values()) {
            if (t.customerId == id && t.orderNo.equals(orderNo) && (tradeNo != null ? t.tradeNo.equals(tradeNo)
                    : type == null || t.amountType.equals(type))) found = t;
        }
        if (found == null) throw new ApiError(1107, "支付记录不存在");
        if (!found.paid) throw new ApiError(1134, "支付未完成");
        return "支付成功";
    }

    /** Debits the wallet (2403 when it does not cover the amount) and applies the payment. */
    static Trade payFromBalance(State st, Account a, Order o, long amount, String type) {
        if (a.balance < amount) throw new ApiError(2403, "余额不足");
        record(st, a, -amount, 3, TIP.equals(type) ? "小费支付" : "余额支付", o.orderNo, 0, 0);
        Trade t = trade(st, a, o, amount, type, "balance");
        t.paid = true;
        settle(st, st.now());
        return t;
    }

    private static Trade trade(State st, Account a, Order o, long amount, String type, String channel) {
        Trade t = new Trade();
        t.tradeNo = number("T", st);
        t.orderNo = o.orderNo;
        t.amountType = type;
        t.channel = channel;
        t.amount = amount;
        t.customerId = a.id;
        st.trades.put(t.tradeNo, t);
        return t;
    }

    /** Applies trades and recharges that are paid but not yet applied. */
    static void settle(State st, long now) {
        for (Trade t : st.trades.values()) {
            if (!t.paid || t.applied) continue;
            Order o = st.orders.get(t.orderNo);
            Account a = st.account(t.customerId);
            if (o == null || a == null) continue;
            t.applied = true;
            if (TIP.equals(t.amountType)) {
                o.totalTipFee = String.valueOf(Long.parseLong(o.totalTipFee) + t.amount);
                o.realPayFee = String.valueOf(Long.parseLong(o.realPayFee) + t.amount);
            } else if (OrderApi.WAIT_PAY.equals(o.expressStatus)) {
                o.paidAt = now;
                o.timePay = String.valueOf(now);
                o.realPayFee = String.valueOf(t.amount);
                o.paidChannel = t.channel;
                o.due = 0;
                OrderApi.status(o, OrderApi.WAIT_TAKE);
            } else {
                record(st, a, t.amount, 4, "订单已关闭，支付退回", o.orderNo, 0, 0);
            }
        }
        for (Recharge rc : st.recharges.values()) {
            if (!rc.paid || rc.applied) continue;
            Account a = st.account(rc.customerId);
            if (a == null) continue;
            rc.applied = true;
            a.totalRecharge += rc.amount;
            record(st, a, rc.amount + rc.gift, 2, "在线充值", rc.orderNo, rc.amount, rc.gift);
        }
    }

    /** Changes the balance by delta and writes the statement line. */
    static void record(State st, Account a, long delta, int type, String name, String businessNo,
                       long recharged, long reward) {
        a.balance += delta;
        if (type == 3 || type == 4) a.totalUsed -= delta;
        WalletRecord w = new WalletRecord();
        w.id = String.valueOf(st.nextId());
        w.customerId = a.id;
        w.businessNo = businessNo;
        w.businessType = type;
        w.businessTypeName = name;
        w.remark = name;
        w.happenAmount = String.valueOf(Math.abs(delta));
        w.happenTime = String.valueOf(st.now());
        w.rechargeAmount = String.valueOf(recharged);
        w.rewardAmount = String.valueOf(reward);
        st.walletRecords.add(w);
    }

    /** WeChat channels get a mini-program page path; Alipay gets the checkout URL of this server. */
    private static String payUrl(Req r, String channel, String no) {
        return channel.toUpperCase().contains("WX") ? "pages/pay/index?tradeNo=" + no : r.base() + "/api/no-auth/pay/" + no;
    }

    private static String number(String prefix, State st) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(st.now())) + st.nextId();
    }
}
