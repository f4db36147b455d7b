// Stand-in for the app's server, which cannot be had: accounts, SMS codes, login, profile,
// stations, address book, app version and file upload.
package stubserver;

import static stubserver.StubServer.map;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State.Account;
import stubserver.State.Address;
import stubserver.State.Session;
import stubserver.State.SmsCode;
import stubserver.State.Station;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

final class AccountApi {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long CODE_LIFE_MS = 5 * 60_000L;
    private static final int ADDRESS_LIMIT = 50;

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.on("POST", "no-auth-v2/verification-code/send-v2", true, AccountApi::sendCode);
        s.on("POST", "no-auth-v2/verification-code/check", true, r -> {
            SmsCode c = code(r, null, false);
            c.checked = true;
            return "校验成功";
        });
        s.on("POST", "no-auth-v2/customer/update-password", true, AccountApi::updatePassword);
        s.on("POST", "no-auth-v2/customer/login/with-smscode", true, AccountApi::loginBySms);
        s.on("POST", "no-auth-v2/customer/login/with-password", true, AccountApi::loginByPassword);
        s.on("POST", "customer/logout", false, r -> {
            r.state.sessions.remove(r.header("token"));
            return "退出成功";
        });
        s.on("POST", "customer/app-cancelled", false, AccountApi::deleteAccount);
        s.on("GET", "anon/refresh/token", false, AccountApi::refreshToken);
        s.on("GET", "customer/info", false, AccountApi::info);
        s.on("POST", "customer/update", false, AccountApi::update);
        s.on("POST", "customer/refcode-set", false, AccountApi::setRefCode);
        s.on("POST", "customer/update-distribution-prove-flag", false, r -> {
            long flag = r.num("distributionProveFlag", 0);
            if (flag != 1 && flag != 2) throw new ApiError(1000, "distributionProveFlag 应为 1 或 2");
            r.account().distributionProveFlag = (int) flag;
            return "设置成功";
        });
        s.on("PUT", "customer/starAppAutoOrder", false, r -> {
            long on = r.num("starAppAutoOrder", 0);
            if (on != 1 && on != 2) throw new ApiError(1000, "starAppAutoOrder 应为 1 或 2");
            r.account().starAppAutoOrder = (int) on;
            return null;
        });
        s.on("PUT", "customer/starAppAutoOrderTime", false, r -> {
            long seconds = r.num("delaySeconds", -1);
            if (seconds < 0) throw new ApiError(1000, "发单延时无效 " + seconds);
            r.account().starAutoOrderTime = (int) seconds;
            return null;
        });
        s.on("GET", "customer/getBaseAutoOrderTimeList", false, AccountApi::autoOrderTimes);
        s.on("POST", "no-auth-v2/check-service-info", true, r -> {
            Station st = r.state.stations.get(r.need("serviceNo").trim());
            if (st == null) return null;                      // no such station: an empty result
            Account a = r.session == null ? null : r.session.account;
            return agent(st, a != null && a.joinedStations.contains(st.serviceNo));
        });
        s.on("POST", "no-auth-v2/customer-agent-switch-list", true, r -> {
            List<Object> list = new ArrayList<>();
            if (r.session != null) {
                for (String no : r.session.account.joinedStations) list.add(agent(r.state.stations.get(no), true));
            }
            return list;
        });
        s.on("POST", "no-auth-v2/customer-switch-agent", true, r -> bindStation(r, false));
        s.on("POST", "no-auth-v2/customer-join-agent", true, r -> bindStation(r, true));
        s.on("GET", "customer/get-station-contact-info", false, r -> station(r).contacts);
        s.on("GET", "no-auth/getPartnerRecruitmentH5Url", true, r -> map(
                "customerH5Url", r.base() + "/h5/partner/customer", "workerH5Url", r.base() + "/h5/partner/worker"));
        s.on("POST", "appversion/queryLatestVersion", true, AccountApi::latestVersion);
        s.on("POST", "common/upload", false, AccountApi::upload);
        s.on("GET", "no-auth/files/*", true, r -> {
            State.Blob b = r.state.files.get(r.param);
            if (b == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, b.contentType, b.bytes);
        });

        s.on("POST", "customer/address-book/page", false, AccountApi::addressPage);
        s.on("POST", "customer/address-book/add", false, r -> saveAddress(r, false));
        s.on("POST", "customer/address-book/edit", false, r -> saveAddress(r, true));
        s.on("POST", "customer/address-book/delete/*", false, r -> {
            Address ad = address(r, (int) Req.toLong(r.param, 0, "id"));
            r.state.addresses.remove(ad.id);
            return null;
        });
        s.on("POST", "customer/address-book/top", false, r -> {
            Address ad = address(r, (int) r.num("id", 0));
            ad.isTop = 1;
            ad.topTime = r.state.now();
            return null;
        });
        s.on("POST", "customer/address-book/set-default", false, r -> {
            makeDefault(r.state, address(r, (int) r.num("id", 0)));
            return null;
        });
        s.on("GET", "customer/address-book/get-default", false, r -> {
            for (Address ad : r.state.addresses.values()) {
                if (ad.customerId == r.account().id && ad.addressType == 1 && ad.isDefault == 1) return ad;
            }
            throw new ApiError(3404, "暂无默认地址");
        });
        s.on("POST", "customer/address-book/address-analyzing", false, r -> analyze(r.need("addressInfo")));
    }

    // ---- SMS codes and login ----

    private static Object sendCode(Req r) {
        State st = r.state;
        String verification = r.str("captchaVerification");
        Long until = verification == null ? null : st.captchaPasses.remove(verification);
        if (until == null || until < st.now()) throw new ApiError(6112, "请先完成滑块验证");
        String phone = phone(r.str("phone"));
        String purpose = r.need("smsBusinessTypeEnum");
        if (!List.of("CUSTOMER_LOGIN", "MODIFY_PHONE", "CUSTOMER_MODIFY_PASSWORD").contains(purpose)) {
            throw new ApiError(1000, "不支持的短信类型 " + purpose);
        }
        // A phone change first verifies the caller's own number, then sends to the new one.
        if (purpose.equals("MODIFY_PHONE") && st.accounts.containsKey(phone)
                && (r.session == null || !r.session.account.phone.equals(phone))) {
            throw new ApiError(1139, "该手机号已被使用");
        }
        if (purpose.equals("CUSTOMER_MODIFY_PASSWORD") && !st.accounts.containsKey(phone)) {
            throw new ApiError(1004, "账号不存在");
        }
        SmsCode c = new SmsCode();
        c.uuid = UUID.randomUUID().toString();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%04d", RANDOM.nextInt(10000));
        c.expiresAt = st.now() + CODE_LIFE_MS;
        st.smsCodes.put(c.uuid, c);
        // The code is only printed to the server's standard output; no text message goes to the
        // phone.
        System.out.println("SMS code for " + phone + ": " + c.code);
        return map("codeUuid", c.uuid);
    }

    /** The unused, unexpired code named by the body's codeUuid, codeValue and phone. */
    private static SmsCode code(Req r, String purpose, boolean consume) {
        String uuid = r.str("codeUuid");
        if (uuid == null) throw new ApiError(1152, "缺少验证码标识");
        SmsCode c = r.state.smsCodes.get(uuid);
        if (c == null || c.used || !c.phone.equals(r.str("phone")) || (purpose != null && !purpose.equals(c.purpose))) {
            throw new ApiError(1002, "验证码错误");
        }
        if (c.expiresAt < r.state.now()) throw new ApiError(1001, "验证码已过期");
        if (!c.code.equals(r.str("codeValue"))) throw new ApiError(1002, "验证码错误");
        if (consume) c.used = true;
        return c;
    }

    private static Object updatePassword(Req r) {
        String password = r.str("password");
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new ApiError(1006, "密码长度应为6-20位");
        }
        Account a = r.state.accounts.get(r.str("phone"));
        if (a == null) throw new ApiError(1004, "账号不存在");
        code(r, "CUSTOMER_MODIFY_PASSWORD", true);
        a.setPassword(password);
        return "密码设置成功";
    }

    private static Object loginBySms(Req r) {
        State st = r.state;
        SmsCode c = code(r, "CUSTOMER_LOGIN", true);
        Account a = st.accounts.get(c.phone);
        boolean first = a == null;
        if (first) {
            a = new Account();
            a.id = st.nextId();
            a.phone = c.phone;
            a.nickName = "用户" + c.phone.substring(7);
            a.createTime = st.now();
            st.accounts.put(a.phone, a);
        }
        return map(
                "token", newSession(st, a, null), "serviceNo", a.lastServiceNo,
                "serviceName", a.lastServiceNo == null ? null : st.stations.get(a.lastServiceNo).name,
                "firstLogin", first);
    }

    private static Object loginByPassword(Req r) {
        Account a = r.state.accounts.get(r.str("phone"));
        if (a == null) throw new ApiError(1004, "账号不存在");
        if (!a.hasPassword(r.str("password"))) throw new ApiError(1007, "账号或密码错误");
        String serviceNo = "1".equals(a.isSubAccount) ? a.lastServiceNo : null;
        return loginData(r.state, a, newSession(r.state, a, serviceNo), serviceNo);
    }

    private static Object bindStation(Req r, boolean join) {
        if (r.session == null) throw new ApiError(1016, "请先登录");
        Station st = station(r, r.need("serviceNo"));
        Account a = r.session.account;
        if (!join && !a.joinedStations.contains(st.serviceNo)) throw new ApiError(3202, "尚未加入该服务商");
        a.joinedStations.add(st.serviceNo);
        a.lastServiceNo = st.serviceNo;
        return loginData(r.state, a, newSession(r.state, a, st.serviceNo), st.serviceNo);
    }

    private static Map<String, Object> loginData(State st, Account a, String token, String serviceNo) {
        Map<String, Object> m = map("token", token, "isSubAccount", a.isSubAccount, "phone", a.phone);
        if (serviceNo != null) {
            Station s = st.stations.get(serviceNo);
            m.put("serviceNo", s.serviceNo);
            m.put("serviceName", s.name);
            m.put("cityCode", s.cityCode);
        }
        return m;
    }

    static String newSession(State st, Account a, String serviceNo) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        Session s = new Session();
        s.account = a;
        s.serviceNo = serviceNo;
        st.sessions.put(token, s);
        return token;
    }

    private static Object refreshToken(Req r) {
        Account a = r.account();
        return map(
                "token", newSession(r.state, a, r.session.serviceNo), "clientType", "CUSTOMER_APP",
                "phone", a.phone, "userName", a.nickName, "userId", a.id);
    }

    private static Object deleteAccount(Req r) {
        Account a = r.account();
        for (State.Order o : r.state.orders.values()) {
            if (o.customerId.equals(String.valueOf(a.id)) && OrderApi.TAKEN_OR_WAITING.contains(o.expressStatus)) {
                throw new ApiError(1110, "有进行中的订单，暂不能注销");
            }
        }
        r.state.accounts.remove(a.phone);
        r.state.sessions.values().removeIf(s -> s.account == a);
        r.state.addresses.values().removeIf(ad -> ad.customerId == a.id);
        return "账号已注销";
    }

    // ---- profile ----

    private static Object info(Req r) {
        Account a = r.account();
        Station st = r.session.serviceNo == null ? null : r.state.stations.get(r.session.serviceNo);
        Map<String, Object> m = map(
                "id", String.valueOf(a.id), "accountNo", a.phone, "phone", a.phone, "nickName", a.nickName,
                "avatarUrl", a.avatarUrl, "genderType", a.genderType, "goodsInfoDef", a.goodsInfoDef,
                "goodsWeightDef", a.goodsWeightDef, "isSubAccount", a.isSubAccount,
                "isSetPassword", a.passwordHash != null, "referralCode", a.referralCode,
                "referralCodeUrl", a.referralCode == null ? null : r.base() + "/h5/invite?code=" + a.referralCode,
                "agentName", st == null ? null : st.name, "city", st == null ? null : st.city,
                "cityCode", st == null ? null : st.cityCode,
                "contactNumber", st == null ? null : st.contacts.get(0), "customerType", 1, "status", 1,
                "distributionProveFlag", a.distributionProveFlag, "picOrderFlag", 1, "batchOrderFlag", 1,
                "maxBillNumber", r.state.maxBatchOrders, "starAutoOrder", a.starAppAutoOrder,
                "starAppAutoOrder", a.starAppAutoOrder, "starAutoOrderTime", a.starAutoOrderTime,
                "starAutoOrderTimeText", autoOrderText(r.state, a.starAutoOrderTime),
                "createTime", String.valueOf(a.createTime));
        if (a.updatePhoneTime > 0) m.put("updatePhoneTime", String.valueOf(a.updatePhoneTime));
        return m;
    }

    private static Object update(Req r) {
        Account a = r.account();
        String phone = r.str("phone");
        if (phone != null && !phone.equals(a.phone)) {
            phone(phone);
            if (r.state.accounts.containsKey(phone)) throw new ApiError(1139, "该手机号已被使用");
            SmsCode proof = null;
            for (SmsCode c : r.state.smsCodes.values()) {
                if (c.phone.equals(phone) && c.purpose.equals("MODIFY_PHONE") && c.checked && !c.used
                        && c.expiresAt >= r.state.now()) proof = c;
            }
            if (proof == null) throw new ApiError(1002, "请先验证新手机号");
            proof.used = true;
            r.state.accounts.remove(a.phone);
            a.phone = phone;
            a.updatePhoneTime = r.state.now();
            r.state.accounts.put(phone, a);
        }
        if (r.str("nickName") != null) a.nickName = r.str("nickName");
        if (r.str("avatarUrl") != null) a.avatarUrl = r.str("avatarUrl");
        if (r.str("genderType") != null) a.genderType = (int) r.num("genderType", 0);
        if (r.str("goodsInfoDef") != null) a.goodsInfoDef = r.str("goodsInfoDef");
        if (r.str("goodsWeightDef") != null) a.goodsWeightDef = r.str("goodsWeightDef");
        return "修改成功";
    }

    private static Object setRefCode(Req r) {
        Account a = r.account();
        String code = r.need("referralCode").trim();
        if (a.referralCode != null) throw new ApiError(3205, "已绑定邀请码 " + a.referralCode);
        for (Station st : r.state.stations.values()) {
            if (st.referralCode.equalsIgnoreCase(code)) {
                a.referralCode = st.referralCode;
                return map("referralCode", a.referralCode, "agentName", st.name);
            }
        }
        throw new ApiError(3204, "邀请码不存在");
    }

    private static Object autoOrderTimes(Req r) {
        int pageNo = (int) Req.toLong(r.query.get("pageNo"), 1, "pageNo");
        int pageSize = (int) Req.toLong(r.query.get("pageSize"), 10, "pageSize");
        List<Object> list = new ArrayList<>();
        List<Object[]> all = r.state.autoOrderTimes;
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            list.add(map(
                    "id", i + 1, "autoSecond", all.get(i)[0], "autoText", all.get(i)[1], "isort", i + 1,
                    "status", 1));
        }
        return page(list, pageNo, pageSize, all.size());
    }

    private static String autoOrderText(State st, long seconds) {
        for (Object[] t : st.autoOrderTimes) {
            if (((Integer) t[0]) == seconds) return (String) t[1];
        }
        return null;
    }

    // ---- stations ----

    private static Station station(Req r, String serviceNo) {
        Station st = r.state.stations.get(serviceNo.trim());
        if (st == null) throw new ApiError(3201, "未找到服务商 " + serviceNo);
        return st;
    }

    /** The station the caller's token is bound to. */
    static Station station(Req r) {
        r.account();
        if (r.session.serviceNo == null) throw new ApiError(3203, "请先选择服务商");
        return r.state.stations.get(r.session.serviceNo);
    }

    private static Map<String, Object> agent(Station st, boolean joined) {
        return map("isJoin", joined, "name", st.name, "serviceNo", st.serviceNo);
    }

    // ---- app version, upload, files ----

    private static Object latestVersion(Req r) {
        String sent = r.need("version");
        String latest = r.state.latestVersion != null ? r.state.latestVersion : sent;
        // The package served is a short text, not an installable APK, although its name and
        // content type present it as one.
        String url = store(r, "app-" + latest + ".apk", "application/vnd.android.package-archive",
                () -> ("stand-in package for version " + latest).getBytes(StandardCharsets.UTF_8));
        return map(
                "version", latest, "summary", r.state.versionSummary, "description", r.state.versionDescription,
                "forceUpdate", r.state.forceUpdate, "downloadUrl", url);
    }

    private static Object upload(Req r) {
        String type = r.header("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (b == null || !b.find()) throw new ApiError(1141, "请以 multipart/form-data 上传文件");
        String text = new String(r.body, StandardCharsets.ISO_8859_1);   // byte-preserving
        String delimiter = "--" + b.group(1);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (content.isEmpty()) continue;
            String name = fn.find() ? fn.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : "file";
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            return store(r, r.state.nextId() + "-" + name, ct.find() ? ct.group(1).trim() : "application/octet-stream",
                    () -> bytes);
        }
        throw new ApiError(1141, "未收到文件");
    }

    /** Keeps a file of this server under the name (unless one is kept already) and returns its URL. */
    static String store(Req r, String name, String contentType, Supplier<byte[]> bytes) {
        if (!r.state.files.containsKey(name)) {
            State.Blob blob = new State.Blob();
            blob.contentType = contentType;
            blob.bytes = bytes.get();
            r.state.files.put(name, blob);
        }
        return r.base() + "/api/no-auth/files/" + name;
    }

    // ---- address book ----

    private static Object addressPage(Req r) {
        Account a = r.account();
        int type = (int) r.num("addressType", 0);
        String key = r.str("searchKey");
        List<Address> all = new ArrayList<>();
        for (Address ad : r.state.addresses.values()) {
            if (ad.customerId != a.id || (type != 0 && ad.addressType != type)) continue;
            if (key != null && !(ad.name + ad.phone + ad.address + ad.addressDetail + ad.addressExtra).contains(key)) continue;
            all.add(ad);
        }
        all.sort(Comparator.<Address>comparingInt(x -> -x.isTop).thenComparingLong(x -> -x.topTime)
                .thenComparingInt(x -> -x.id));
        return page(r, all);
    }

    private static Object saveAddress(Req r, boolean edit) {
        Account a = r.account();
        JsonObject j = r.json();
        Address ad;
        if (edit) {
            ad = address(r, (int) r.num("id", 0));
        } else {
            ad = new Address();
            ad.customerId = a.id;
            ad.addressType = (int) r.num("addressType", 0);
            if (ad.addressType != 1 && ad.addressType != 2) throw new ApiError(1000, "addressType 应为 1 或 2");
            long count = r.state.addresses.values().stream()
                    .filter(x -> x.customerId == a.id && x.addressType == ad.addressType).count();
            if (count >= ADDRESS_LIMIT) throw new ApiError(3407, "地址簿最多添加" + ADDRESS_LIMIT + "条");
        }
        String phone = r.need("phone");
        int comma = phone.indexOf(',');
        ad.phone = comma < 0 ? phone : phone.substring(0, comma);
        ad.extension = comma < 0 ? null : phone.substring(comma + 1);
        ad.name = r.str("name");
        ad.address = r.str("address");
        ad.location = r.need("location");
        MapApi.lngLat(ad.location);
        ad.addressDetail = r.str("addressDetail");
        ad.addressExtra = r.str("addressExtra");
        if (!edit) {
            ad.id = r.state.nextId();
            r.state.addresses.put(ad.id, ad);
        }
        if (j.has("isDefault") && r.num("isDefault", 0) == 1) makeDefault(r.state, ad);
        return null;
    }

    private static Address address(Req r, int id) {
        Address ad = r.state.addresses.get(id);
        if (ad == null || ad.customerId != r.account().id) throw new ApiError(1020, "地址不存在");
        return ad;
    }

    private static void makeDefault(State st, Address chosen) {
        for (Address ad : st.addresses.values()) {
            if (ad.customerId == chosen.customerId && ad.addressType == chosen.addressType) ad.isDefault = 0;
        }
        chosen.isDefault = 1;
    }

    /**
     * Splits pasted text such as "张三 13800000000 浙江省杭州市西湖区文三路1号" into name, phone and
     * address: the phone is the first 11-digit mobile number (or a landline like 0571-88880000),
     * labels like "收件人:" are dropped, the name is the first short piece without digits, the
     * address is the rest.
     */
    static Map<String, Object> analyze(String pasted) {
        Map<String, Object> m = new HashMap<>();
        String text = pasted.replace('\u3000', ' ');
        Matcher p = Pattern.compile("(?<!\\d)(1\\d{10}|0\\d{2,3}-?\\d{7,8})(?!\\d)").matcher(text);
        String rest = text;
        if (p.find()) {
            m.put("phone", p.group(1).replace("-", ""));
            rest = text.substring(0, p.start()) + " " + text.substring(p.end());
        }
        rest = rest.replaceAll("(收件人|收货人|寄件人|联系人|姓名|名字|手机号码|手机号|手机|电话|联系电话|详细地址|收货地址|所在地区|地址)\\s*[:：]?", " ");
        String name = null;
        StringBuilder address = new StringBuilder();
        for (String piece : rest.split("[\\s,，;；、]+")) {
            if (piece.isEmpty()) continue;
            if (name == null && piece.length() <= 4 && !piece.matches(".*\\d.*")) {
                name = piece;
            } else {
                address.append(piece);
            }
        }
        if (name != null) m.put("name", name);
        if (address.length() > 0) m.put("address", address.toString());
        return m;
    }

    // ---- helpers ----

    static Map<String, Object> page(List<?> list, int pageNo, int pageSize, int total) {
        return map("list", list, "pageNo", pageNo, "pageSize", pageSize, "total", total);
    }

    /** The page of all that the body's pageNo and pageSize (each at least 1; 1 and 10 when absent) ask for. */
    static Map<String, Object> page(Req r, List<?> all) {
        int pageNo = (int) Math.max(1, r.num("pageNo", 1));
        int pageSize = (int) Math.max(1, r.num("pageSize", 10));
        List<?> list = new ArrayList<>(all.subList(Math.min(all.size(), (pageNo - 1) * pageSize),
                Math.min(all.size(), pageNo * pageSize)));
        return page(list, pageNo, pageSize, all.size());
    }

    private static String phone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) throw new ApiError(1138, "手机号不正确");
        return phone;
    }

    static String hash(int accountId, String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest((accountId + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
