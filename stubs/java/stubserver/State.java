// Stand-in for the app's server, which cannot be had: the in-memory state of StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in server knows, public so that a test can read it and change it (for
 * example set {@code trades.get(tradeNo).paid = true} or {@code recharges.get(orderNo).paid = true}
 * to play the payment provider). Access it while holding the lock on this object: the server
 * handles each request inside {@code synchronized (state)}. Amounts are in fen (1/100 yuan), times
 * in epoch milliseconds. Classes whose fields are sent to the app keep the app's JSON names.
 */
public final class State {

    public final Map<String, Account> accounts = new LinkedHashMap<>();      // by phone
    public final Map<String, Session> sessions = new HashMap<>();            // by token
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();      // by codeUuid
    public final Map<String, Captcha> captchas = new HashMap<>();            // by captcha token
    public final Map<String, Long> captchaPasses = new HashMap<>();          // verification -> expiry
    public final Map<String, Station> stations = new LinkedHashMap<>();      // by serviceNo
    public final Map<Integer, Worker> workers = new LinkedHashMap<>();       // by worker id
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();    // by address id
    public final Map<String, Order> orders = new LinkedHashMap<>();          // by orderNo
    public final Map<String, Trade> trades = new LinkedHashMap<>();          // by tradeNo
    public final Map<String, Recharge> recharges = new LinkedHashMap<>();    // by recharge orderNo
    public final List<WalletRecord> walletRecords = new ArrayList<>();
    public final Map<String, Blob> files = new HashMap<>();                  // by file name

    /** Recharge offers: {rechargeAmount, giftAmount}. */
    public final List<long[]> rechargeRules = new ArrayList<>(List.of(
            new long[]{5000, 0}, new long[]{10000, 500}, new long[]{20000, 1500}, new long[]{50000, 5000}));
    /** Delay choices for third-platform auto orders: {seconds, text}. */
    public final List<Object[]> autoOrderTimes = new ArrayList<>(List.of(
            new Object[]{0, "立即发单"}, new Object[]{60, "1分钟后发单"}, new Object[]{180, "3分钟后发单"},
            new Object[]{300, "5分钟后发单"}, new Object[]{600, "10分钟后发单"}));
    /** Goods kinds: {id, name}. */
    public final List<Object[]> goods = new ArrayList<>(List.of(
            new Object[]{1, "文件"}, new Object[]{2, "餐饮"}, new Object[]{3, "鲜花"}, new Object[]{4, "蛋糕"},
            new Object[]{5, "数码"}, new Object[]{6, "生鲜"}, new Object[]{7, "服饰"}, new Object[]{8, "其他"}));

    /** Newest app version; null means the version the app sends (so no update is offered). */
    public String latestVersion;
    public int forceUpdate;                       // 1 = update is mandatory
    public String versionSummary = "发现新版本";
    public String versionDescription = "修复已知问题";
    public int routePlanningRule = 3;             // 1 AMap ride search, 2 drivingPlan, 3 proxy URLs
    public int paymentType = 4;                   // 4 WeChat + Alipay, 3 Alipay only
    public long clockOffsetMs;                    // added to the wall clock (tests move time on)
    public long payWindowMs = 15 * 60_000L;       // unpaid orders close after this
    public long takeAfterMs = 20_000L;            // paid order is taken by a courier after this
    public long pickupAfterMs = 60_000L;          // courier reaches the sender after this
    public long deliverAfterMs = 120_000L;        // courier reaches the receiver after this
    public long cancelDeductionFen = 300;         // kept once a courier has taken the order
    public long minPicOrderBalanceFen = 1000;     // balance needed for photo and batch orders
    public int maxBatchOrders = 10;

    private int seq = 1000;

    public State() {
        station("10001", "城东服务站", "330100", "杭州市", "TV101", "0571-88000001");
        station("10002", "城西服务站", "330100", "杭州市", "TV102", "0571-88000002");
        station("20001", "滨江服务站", "330100", "杭州市", "TV201", "0571-88000003");
        worker(501, "王师傅", "13900000501");
        worker(502, "李师傅", "13900000502");
        worker(503, "张师傅", "13900000503");
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    public synchronized int nextId() {
        return ++seq;
    }

    public Account account(int id) {
        for (Account a : accounts.values()) {
            if (a.id == id) return a;
        }
        return null;
    }

    /**
     * Files an order pushed by a third platform (a shop platform) for the account with this phone,
     * as the real backend does when such an order arrives: it waits, unpaid, until the customer
     * sends it (starOrderPrePaid) or the auto-order setting sends it. The caller fills the address,
     * goods and source fields of {@code o}; price, numbers and status are set here.
     */
    public Order addThirdPlatformOrder(String phone, Order o) {
        synchronized (this) {
            Account a = accounts.get(phone);
            if (a == null) throw new IllegalArgumentException("no account " + phone);
            OrderApi.Quote q = OrderApi.quote(o.fromLocation, o.toLocation, o.goodsWeight, "0", 2, 1);
            OrderApi.fill(this, o, a, q, now());
            o.sourceOrderSpecial = 2;
            o.externalTimeCreateOrder = now();
            o.starTotalAmount = o.payTotalFee;
            o.due = q.perOrder;
            orders.put(o.orderNo, o);
            return o;
        }
    }

    private void station(String no, String name, String cityCode, String city, String refCode, String contact) {
        Station s = new Station();
        s.serviceNo = no;
        s.name = name;
        s.cityCode = cityCode;
        s.city = city;
        s.referralCode = refCode;
        s.contacts.add(contact);
        stations.put(no, s);
    }

    private void worker(int id, String name, String phone) {
        Worker w = new Worker();
        w.id = id;
        w.name = name;
        w.phone = phone;
        workers.put(id, w);
    }

    public static final class Account {
        public int id;
        public String phone, passwordHash, nickName, avatarUrl, goodsInfoDef, goodsWeightDef;
        public int genderType;
        public String referralCode;                        // the invitation code bound by refcode-set
        public String isSubAccount = "0";
        public int distributionProveFlag = 2, starAppAutoOrder = 2, starAutoOrderTime;
        public long createTime, updatePhoneTime;
        public final Set<String> joinedStations = new LinkedHashSet<>();
        public String lastServiceNo;
        public long balance, totalRecharge, totalUsed;
        public final Map<Integer, Long> blockedWorkers = new LinkedHashMap<>(); // worker id -> since

        /** Whether this is the login password, as login/with-password checks it. */
        public boolean hasPassword(String password) {
            return passwordHash != null && passwordHash.equals(AccountApi.hash(id, password));
        }

        /** Sets the login password as update-password stores it. */
        public void setPassword(String password) {
            passwordHash = AccountApi.hash(id, password);
        }
    }

    public static final class Session {
        public Account account;
        public String serviceNo;                           // null until a station is chosen
    }

    public static final class SmsCode {
        public String uuid, phone, purpose, code;
        public long expiresAt;
        public boolean checked, used;
    }

    public static final class Captcha {
        public String token, secretKey;
        public int holeX, holeY;
        public long expiresAt;
    }

    public static final class Station {
        public String serviceNo, name, cityCode, city, referralCode;
        public boolean onlineRecharge = true;                // false: recharge answers 2405
        public final List<String> contacts = new ArrayList<>();
    }

    public static final class Worker {
        public int id;
        public String name, phone;
    }

    /** An address book entry; field names are those of the app's LocalAddressInfo. */
    public static final class Address {
        public int id, customerId, addressType, isDefault, isTop;
        public long topTime;
        public String phone, extension, name, address, location, addressDetail, addressExtra;
    }

    /** An order; the non-transient fields are sent as the app's order list and detail beans. */
    public static final class Order {
        public String id, orderNo, customerId, customerNickName, customerPhone, customerNote;
        public int customerType = 1, orderType = 1, orderCreationType, expressStatusSort;
        public String expressStatus, goodsInfo, goodsWeight, photoOrderImg;
        public String fromName, fromPhone, fromLocation, fromAddress, fromAddressDetail, fromAddressExtra;
        public String toName, toPhone, toLocation, toAddress, toAddressDetail, toAddressExtra;
        public String planRouteMileageNum, planRouteMinuteNum;
        public String distanceFee, weightFee, tipFee, totalTipFee, payTotalFee, prePayFee, totalPrePayFee;
        public String realPayFee = "0", refundFee = "0", refundAmount = "0", arrearsFee = "0";
        public String cancelCustomerDeductionsAmount = "0", customerTotalOverflowAmount = "0";
        public List<Object> expressOrderOverflowList = new ArrayList<>();
        public int appointmentType, orderOneToMany, orderNum, sourceOrderSpecial;
        public String appointmentTime, specialDeliveryOrderDesc;
        public String timeCreateOrder, timePayEnd, timePay, timeTake, timePickup, timeComplete, timeCancel;
        public String timeRemaining, cancelReason;
        public boolean cancelPlan;
        public Boolean isBlockWorker;
        public String expressWorkerId, expressWorkerName, expressWorkerPhone;
        public String sourceOrderNo, sourceOrderPlatform, sourceOrderSeq, starTotalAmount;
        public long externalTimeCreateOrder;
        /** Amount still to pay to start the order, the courier's start point, and state times. */
        public transient long due, payEndAt, paidAt, takeAt, pickupAt;
        public transient String paidChannel;
        public transient double[] workerStart;
    }

    /** A payment for an order: "balance" trades are paid at once, other channels wait for a test. */
    public static final class Trade {
        public String tradeNo, orderNo, amountType, channel;
        public long amount;
        public int customerId;
        public boolean paid, applied;
    }

    /** A wallet top-up: unpaid until a test marks it paid; the next request credits the wallet. */
    public static final class Recharge {
        public String orderNo, channel;
        public long amount, gift;
        public int customerId;
        public boolean paid, applied;
    }

    /** A wallet statement line; field names are those of the app's wallet ListBean. */
    public static final class WalletRecord {
        public String id, businessNo, businessTypeName, happenAmount, happenTime;
        public String rechargeAmount, rewardAmount, remark;
        public int businessType;
        public transient int customerId;
    }

    public static final class Blob {
        public String contentType;
        public byte[] bytes;
    }
}
