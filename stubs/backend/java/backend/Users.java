/*
 * Part of the stand-in backend: users, sessions, profiles and KYC, messages and device tokens, and
 * the outside services the app calls by absolute URL (bank-branch search, ID-card OCR, chat link).
 * No SMS is sent: the code for a phone is its last six digits (also printed on the console), good
 * once within five minutes of a /tw/sms/code request for that phone.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class Users {

    /** A registered user; the fields the app's UserInfo reads, plus what the backend checks. */
    static final class User {
        String userId;
        String userToken;
        String nickname;
        String avatar;
        String phone;
        String email;
        String realName;
        String tranAccount;
        String accountGroup = "CM-STD";
        String accountLevel = "标准账户";
        int certStatus;
        int bankCardStatus;
        String bankName;
        String bankCard;
        int isNew = 1;
        transient String password;
        transient String mt4Password;
        transient String idNum;
        transient String bankBranch;
        transient final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
        transient final Set<String> devices = ConcurrentHashMap.newKeySet();
        transient final Set<String> read = ConcurrentHashMap.newKeySet();
        transient final Set<String> attended = ConcurrentHashMap.newKeySet();
        transient final List<Map<String, String>> appsFlyer = new CopyOnWriteArrayList<>();
    }

    /** com.quadatia.entity.Msg; msgTypeId names its list, user is set on a notice to one user. */
    static final class Msg {
        String id;
        String msgId;
        String msgTypeId;
        String type;
        String family;
        String title;
        String description;
        String image;
        String ex_link;
        String created;
        transient User user;
    }

    interface UserHandler {
        Object handle(User user) throws Exception;
    }

    private static final String PHONE = "\\d{8,15}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String BAD_CODE = "验证码错误或已过期";
    private static final Map<String, User> BY_TOKEN = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_PHONE = new ConcurrentHashMap<>();
    private static final Map<String, Long> SMS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();
    private static final List<Msg> MESSAGES = new CopyOnWriteArrayList<>();
    private static final AtomicInteger SEQ = new AtomicInteger(10000);

    static User byToken(String token) {
        return BY_TOKEN.get(token);
    }

    static Object withUser(Backend.Req req, UserHandler h) throws Exception {
        User u = req.user();
        return u == null ? Backend.fail(401, "用户未登录") : h.handle(u);
    }

    static void register() {
        for (JsonElement e : Backend.data.getAsJsonArray("messages")) {
            add(Backend.GSON.fromJson(e, Msg.class));
        }
        Backend.on("/tw/sms/code", Users::smsCode);
        Backend.on("/tw/user/register", Users::signUp);
        Backend.on("/tw/user/login", Users::login);
        Backend.on("/tw/user/free-login", req -> !codeOk(req.get("mobile", ""), req.get("verCode"))
                ? Backend.fail(400, BAD_CODE) : phoneLogin(req.get("mobile")));
        Backend.on("/tw/user/jpush/login", req -> req.get("loginToken", "").matches(PHONE)
                ? phoneLogin(req.get("loginToken")) : Backend.fail(400, "一键登录失败，请使用验证码登录"));
        Backend.on("/tw/user/resetPassword", Users::resetPassword);
        Backend.on("/device/register", req -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            DEVICES.put(token, new HashMap<>(req.params));
            return token;
        });
        Backend.on("/tw/user/findUserDetail", req -> withUser(req, u -> u));
        Backend.on("/tw/user/update-nickname", req -> withUser(req, u -> nickname(u, req.get("nickname", "").trim())));
        Backend.on("/tw/user/email/update", req -> withUser(req, u -> email(u, req.get("email", ""))));
        Backend.on("/tw/user/setPassword", req -> withUser(req, u -> setPassword(u, req)));
        Backend.on("/tw/user/mobile/reset", req -> withUser(req, u -> mobile(u, req.get("mobile", ""), req.get("verCode"))));
        Backend.on("/tw/user/mt4-password/reset", req -> withUser(req, u -> mt4(u, req)));
        Backend.on("/tw/user/addDeviceToken", req -> withUser(req, u -> u.devices.add(device(req))));
        Backend.on("/tw/user/deleteDeviceToken", req -> withUser(req, u -> u.devices.remove(device(req))));
        Backend.on("/tw/user/addAppFlyer", req -> withUser(req, u -> u.appsFlyer.add(new HashMap<>(req.params))));
        Backend.on("/tw/user/addExtraAttend", req -> withUser(req, u -> u.attended.add(LocalDate.now().toString()) ? 10 : 0));
        Backend.on("/tw/user/chat_no", req -> withUser(req, u -> "cm-service" + (Integer.parseInt(u.userId) % 8 + 1)));
        Backend.on("/tw/user/encrypt", req -> withUser(req, Users::encrypt));
        for (String kind : new String[]{"avatar", "upload-img/idcard-front", "upload-img/idcard-behind",
                "upload-img/idcard-hand", "upload-img/bankcard-front"}) {
            Backend.on("/tw/user/" + kind + "/upload-full", req -> withUser(req, u -> upload(u, kind, req.files.get("file"))));
        }
        Backend.on("/tw/user/getIDCardInfo", req -> withUser(req, u -> idCardInfo(u, u.uploads.get(req.get("idFrontImg", "")))));
        Backend.on("/tw/user/v2/realname", req -> withUser(req, u -> realName(u, req)));
        Backend.on("/tw/user/v2/updateBankInfo", req -> withUser(req, u -> bankInfo(u, req)));
        Backend.on("/tw/user/findMessages", req -> messages(req.user(), req.get("msgType")));
        Backend.on("/tw/user/findMessages2", req -> bundle(messages(req.user(), req.get("msgType")),
                (req.getInt("currentPage", 1) - 1) * req.getInt("pageSize", 20), req.getInt("pageSize", 20)));
        Backend.on("/tw/user/findMessage", req -> message(req.user(), "msgId", req.get("msgId")));
        Backend.on("/tw/user/updateHit", req -> withUser(req, u -> u.read.add(req.get("msgId", "")) ? "已读" : "已读过"));
        Backend.on("/api/getMsgListByType", req -> messages(req.user(), req.get("msg_type_id")));
        Backend.on("/api/getMsgListByType2", req -> slice(messages(req.user(), req.get("msg_type_id")),
                (req.getInt("page", 1) - 1) * req.getInt("page_size", 20), req.getInt("page_size", 20)));
        Backend.on("/api/getMsgById", req -> message(req.user(), "id", req.get("id")));
        Backend.on("/place/v2/search", Users::branches);
        Backend.on("/ai_market/ai_ocr_universal/taiwan_person_id_card/v1", Users::ocr);
        // the service links the app's screens pass, and any link on the chat host H5Activity hands to the service screen
        for (String link : new String[] {"/chat", "/online", "/service", "/JVaVY", "cschat-ccs.aliyun.com"}) {
            // Unlike the outside chat service these links name, this never serves a chat page. It
            // answers 301 and sends the app to /chat on the host that was asked, with the user id,
            // or guest when no one is signed in, as the visitor.
            Backend.on(link, req -> {
                User u = req.user();
                Backend.Raw r = new Backend.Raw(301, "text/plain", new byte[0]);
                r.headers.put("Location", "https://" + req.host + "/chat/#/room?visitor=" + (u == null ? "guest" : u.userId));
                return r;
            });
        }
    }

    private static boolean codeOk(String phone, String code) {
        Long until = SMS.get(phone);
        if (until == null || until < System.currentTimeMillis() || !code(phone).equals(code)) {
            return false;
        }
        SMS.remove(phone);
        return true;
    }

    /** The failure for a password under six characters or, when phone is given, a wrong code; or null. */
    private static Backend.Envelope refused(String password, String phone, String code) {
        if (password.length() < 6) {
            return Backend.fail(400, "密码至少6位");
        }
        return phone == null || codeOk(phone, code) ? null : Backend.fail(400, BAD_CODE);
    }

    private static String code(String phone) {
        return phone.substring(Math.max(0, phone.length() - 6));
    }

    private static Object smsCode(Backend.Req req) {
        String phone = req.get("phone", "");
        String type = req.get("type", "");
        if (!phone.matches(PHONE)) {
            return Backend.fail(400, "手机号格式错误");
        }
        boolean known = BY_PHONE.containsKey(phone);
        if (known && (type.equals("Register") || type.equals("UpdatePhoneNumber"))) {
            return Backend.fail(409, "该手机号已注册");
        }
        if (!known && type.equals("ResetPassword")) {
            return Backend.fail(404, "该手机号未注册");
        }
        SMS.put(phone, System.currentTimeMillis() + 300_000);
        System.out.println("SMS code for " + phone + " (" + type + "): " + code(phone));
        return new Backend.Envelope(true, 0, "验证码已发送", null);
    }

    private static User create(String phone, String name, String password) {
        User u = new User();
        int n = SEQ.incrementAndGet();
        u.userId = String.valueOf(n);
        u.tranAccount = String.valueOf(8_000_000 + n);
        u.phone = phone;
        u.nickname = name == null || name.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : name;
        u.password = password;
        BY_PHONE.put(phone, u);
        Trading.account(u);
        return u;
    }

    private static User signIn(User u, int isNew) {
        u.userToken = UUID.randomUUID().toString().replace("-", "");
        u.isNew = isNew;
        BY_TOKEN.put(u.userToken, u);
        return u;
    }

    private static synchronized Object signUp(Backend.Req req) {
        String phone = req.get("phone", "");
        String password = req.get("password", "");
        if (!phone.matches(PHONE)) {
            return Backend.fail(400, "手机号格式错误");
        }
        if (BY_PHONE.containsKey(phone)) {
            return Backend.fail(409, "该手机号已注册");
        }
        Backend.Envelope no = refused(password, phone, req.get("validateCode"));
        return no != null ? no : signIn(create(phone, req.get("name"), password), 1);
    }

    private static synchronized Object phoneLogin(String phone) {
        User u = BY_PHONE.get(phone);
        return u != null ? signIn(u, 0) : signIn(create(phone, null, null), 1);
    }

    private static Object login(Backend.Req req) {
        String name = req.get("loginName", "");
        User u = BY_PHONE.get(name);
        if (u == null) {
            u = BY_PHONE.values().stream().filter(x -> x.tranAccount.equals(name)).findFirst().orElse(null);
        }
        if (u == null) {
            return Backend.fail(404, "账号不存在");
        }
        if (u.password == null || !u.password.equals(req.get("password"))) {
            return Backend.fail(403, "密码错误");
        }
        return signIn(u, 0);
    }

    private static Object resetPassword(Backend.Req req) {
        User u = BY_PHONE.get(req.get("phoneNo", ""));
        String password = req.get("newPwd", "");
        if (u == null) {
            return Backend.fail(404, "该手机号未注册");
        }
        Backend.Envelope no = refused(password, u.phone, req.get("code"));
        u.password = no == null ? password : u.password;
        return no != null ? no : Backend.ok(null);
    }

    private static Object setPassword(User u, Backend.Req req) {
        String password = req.get("newPwd", "");
        if (u.password != null && !u.password.equals(req.get("origin"))) {
            return Backend.fail(403, "原密码错误");
        }
        Backend.Envelope no = password.equals(req.get("verifyPwd")) ? refused(password, null, null)
                : Backend.fail(400, "两次输入的密码不一致");
        u.password = no == null ? password : u.password;
        return no != null ? no : Backend.ok(null);
    }

    private static Object nickname(User u, String nickname) {
        if (nickname.isEmpty() || nickname.length() > 20) {
            return Backend.fail(400, "昵称长度为1-20个字");
        }
        u.nickname = nickname;
        return Backend.ok(null);
    }

    private static Object email(User u, String email) {
        if (!email.matches(EMAIL)) {
            return Backend.fail(400, "邮箱格式错误");
        }
        u.email = email;
        return email;
    }

    private static synchronized Object mobile(User u, String mobile, String code) {
        if (!mobile.matches(PHONE)) {
            return Backend.fail(400, "手机号格式错误");
        }
        if (BY_PHONE.containsKey(mobile)) {
            return Backend.fail(409, "该手机号已注册");
        }
        if (!codeOk(mobile, code)) {
            return Backend.fail(400, BAD_CODE);
        }
        BY_PHONE.remove(u.phone);
        u.phone = mobile;
        BY_PHONE.put(mobile, u);
        return Backend.ok(null);
    }

    private static Object mt4(User u, Backend.Req req) {
        String password = req.get("password", "");
        if (!u.tranAccount.equals(req.get("accountNumber"))) {
            return Backend.fail(400, "交易账号不符");
        }
        Backend.Envelope no = refused(password, u.phone, req.get("verCode"));
        u.mt4Password = no == null ? password : u.mt4Password;
        return no != null ? no : Backend.ok(null);
    }

    private static String device(Backend.Req req) {
        return req.get("projectId", "") + "/" + req.get("deviceToken", "");
    }

    /** com.quadatia.entity.EncryptService: the visitor's details for the chat page, and their signature. */
    private static Object encrypt(User u) {
        String cinfo = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("userId=" + u.userId + "&name=" + u.nickname + "&tel=" + u.phone).getBytes(StandardCharsets.UTF_8));
        return Map.of("cinfo", cinfo, "key",
                UUID.nameUUIDFromBytes((cinfo + u.userToken).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
    }

    /** com.quadatia.entity.UploadResult, plus the image's address. */
    private static Object upload(User u, String kind, byte[] image) {
        if (image == null || image.length == 0) {
            return Backend.fail(400, "请选择图片");
        }
        String id = String.valueOf(SEQ.incrementAndGet());
        // The address is built from the new id on a fixed host. The image itself is kept only in
        // the user's uploads map, and that map is what realName and bankInfo check for the ids
        // they are given.
        String url = "https://images.tradeportal.example/upload/" + id + ".jpg";
        u.uploads.put(id, image);
        if (kind.equals("avatar")) {
            u.avatar = url;
        }
        return Map.of("id", id, "url", url);
    }

    /** The ID number read from an image: a letter and nine digits taken from its bytes. */
    private static String idNumber(byte[] image) {
        // Unlike a real card reader, which reads the number printed on the card, this derives it
        // from the image bytes. The letter comes from the length modulo 26 and the nine digits
        // from the array hash, so the same file always gives the same number.
        return String.format("%c%09d", (char) ('A' + image.length % 26), (Arrays.hashCode(image) & 0x7fffffff) % 1_000_000_000);
    }

    private static Object idCardInfo(User u, byte[] image) {
        // The name is always the user's nickname, not text read from the card.
        return image == null ? Backend.fail(404, "图片不存在，请重新上传") : Map.of("name", u.nickname, "idcard", idNumber(image));
    }

    private static Object ocr(Backend.Req req) {
        byte[] image = Base64.getMimeDecoder().decode(req.get("IMAGE", ""));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", image.length == 0 ? 400 : 200);
        r.put("image_type", req.getInt("IMAGE_TYPE", 0));
        r.put("image_size", image.length);
        r.put("id_number", image.length == 0 ? "" : idNumber(image));
        return json(r);
    }

    private static Backend.Raw json(Object value) {
        return new Backend.Raw(200, "application/json; charset=utf-8", Backend.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Object realName(User u, Backend.Req req) {
        String name = req.get("realName", "").trim();
        String id = req.get("idNum", "").toUpperCase();
        String email = req.get("email", "");
        if (name.isEmpty()) {
            return Backend.fail(400, "请填写真实姓名");
        }
        if (!id.matches("[A-Z]\\d{9}")) {
            return Backend.fail(400, "身份证号码有误");
        }
        if (!u.uploads.containsKey(req.get("idFrontImg", "")) || !u.uploads.containsKey(req.get("idBehindImg", ""))) {
            return Backend.fail(400, "请上传身份证正反面照片");
        }
        if (!email.isEmpty() && !email.matches(EMAIL)) {
            return Backend.fail(400, "邮箱格式错误");
        }
        if (BY_PHONE.values().stream().anyMatch(x -> x != u && id.equals(x.idNum))) {
            return Backend.fail(409, "该身份证号已被其他账户认证");
        }
        u.realName = name;
        u.idNum = id;
        u.email = email.isEmpty() ? u.email : email;
        u.certStatus = 1;
        return Backend.ok(null);
    }

    private static Object bankInfo(User u, Backend.Req req) {
        if (u.certStatus != 1) {
            return Backend.fail(400, "请先完成实名认证");
        }
        if (!req.get("cardNo", "").matches("\\d{10,19}")) {
            return Backend.fail(-5, "银行卡号有误");
        }
        if (req.get("bankName", "").isEmpty() || req.get("bankBranch", "").isEmpty()) {
            return Backend.fail(400, "请填写开户银行及分行");
        }
        if (!u.uploads.containsKey(req.get("cardImg", ""))) {
            return Backend.fail(400, "请上传银行卡照片");
        }
        u.bankCard = req.get("cardNo");
        u.bankName = req.get("bankName");
        u.bankBranch = req.get("bankBranch");
        u.bankCardStatus = 2;
        return Backend.ok(null);
    }

    private static void add(Msg m) {
        m.id = m.id == null ? String.valueOf(SEQ.incrementAndGet()) : m.id;
        m.msgId = m.msgId == null ? m.id : m.msgId;
        m.type = m.type == null ? "Content" : m.type;
        m.created = m.created == null ? Funds.date(System.currentTimeMillis() / 1000) : m.created;
        MESSAGES.add(0, m);
    }

    /** A message to one user, in the trade-notice list (msgTypeId 3). */
    static void notice(User u, String title, String description) {
        Msg m = new Msg();
        m.user = u;
        m.msgTypeId = "3";
        m.title = title;
        m.description = description;
        add(m);
    }

    /** The messages u may see, newest first, of one msgTypeId (or all), each with its read state. */
    private static List<JsonObject> messages(User u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (Msg m : MESSAGES) {
            if ((m.user == null || m.user == u) && (type == null || type.isEmpty() || type.equals(m.msgTypeId))) {
                JsonObject o = Backend.GSON.toJsonTree(m).getAsJsonObject();
                o.addProperty("read", u != null && u.read.contains(m.msgId));
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("created").getAsString()).reversed());
        return out;
    }

    private static Object message(User u, String field, String value) {
        for (JsonObject o : messages(u, null)) {
            if (o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return Backend.fail(404, "消息不存在");
    }

    static <T> List<T> slice(List<T> all, int from, int size) {
        int start = Math.max(0, Math.min(all.size(), from));
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + Math.max(0, size))));
    }

    /** A page of a list and the list's length: {total, list}. */
    static Map<String, Object> bundle(List<?> all, int from, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("list", slice(all, from, size));
        return m;
    }

    /** Branches of the bank named by query in the city named by region, of the kind named by tag. */
    private static Object branches(Backend.Req req) {
        String bank = req.get("query", "");
        String city = req.get("region", "");
        Map<String, Object> r = new LinkedHashMap<>();
        List<Map<String, String>> results = new ArrayList<>();
        // Unlike a real place search, which returns places it finds, this builds names from the
        // query and region plus these five fixed suffixes. The tag only picks which suffixes are
        // kept, and it defaults to 银行.
        String[][] branches = {{"分行营业部", "银行,营业部"}, {"中山支行", "银行,支行"}, {"信义支行", "银行,支行"},
                {"民生支行", "银行,支行"}, {"自助服务区", "ATM"}};
        for (String[] b : branches) {
            if (Arrays.asList(b[1].split(",")).contains(req.get("tag", "银行"))) {
                results.add(Map.of("name", bank + city + b[0]));
            }
        }
        boolean ok = !bank.isEmpty() && !city.isEmpty();
        r.put("status", ok ? 0 : 2);
        r.put("message", ok ? "ok" : "Parameter Invalid");
        r.put("results", ok ? results : List.of());
        return json(r);
    }
}
