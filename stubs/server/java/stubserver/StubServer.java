package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the hospital's server, whose real one cannot be had: used by the tests and the
 * start command. It serves every path the app requests on a loopback port (form-encoded POSTs,
 * replies in the envelope {"result":"0000","msg":...}), keeps users, sessions, codes, patients,
 * bookings, messages, follows, cloud reports, recharge orders and photos in memory, and loads the
 * hospital's data from stubs/server/seed.json. Payment is a billing stand-in: orders stay unpaid
 * unless a test calls markPaid.
 */
public final class StubServer {
    static final long MINUTE = 60_000L;
    static final long RAND_LIFE = MINUTE, CODE_LIFE = 5 * MINUTE, SESSION_LIFE = 30 * MINUTE;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter D8 = DateTimeFormatter.BASIC_ISO_DATE;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String id, mobile, pwd, nick, realName, email = "", idCard = "", address = "", province = "", city = "", district = "", photo = "";
        final List<Patient> patients = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final Set<String> follows = new HashSet<>(), hidden = new HashSet<>();
        final List<Cloud> cloud = new ArrayList<>();
    }
    static final class Patient {
        String id, name, mobile = "", idCard = "", cardId = "", cardType = "";
        String newMobile, newIdCard, newCardId;   // changes waiting for the SMS code
        boolean active;
        JsonObject his;
    }
    static final class Session { String token; User user; long seen; final Map<String, JsonObject[]> viewed = new HashMap<>(); }
    static final class Code { final String code; final long time; Code(String c, long t) { code = c; time = t; } }
    static final class Slot { String id, date, sign; JsonObject doc; int count; final Map<Integer, Booking> taken = new HashMap<>(); }
    static final class Booking { String id; User user; Patient p; Slot slot; int no, state; long created; }
    static final class Order { String no, charge; Integer balanceFee; User user; Patient p; int fee, type, payWay, payState = 1, hisState; long created; }
    static final class Msg { int id, state; String subject, content, patient; long time; }
    static final class Cloud { int id; String kind, patientId; JsonObject his, rep; long time; }
    static final class Raw { final String type; final byte[] bytes; Raw(String t, byte[] b) { type = t; bytes = b; } }
    static final class Fail extends Exception { final String code; Fail(String c, String m) { super(m); code = c; } }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject seed, hospital;
    private final String hid, hname;
    private final LocalDate base = LocalDate.now(ZONE);
    private final Random random = new Random();
    private long offset;
    private volatile boolean down;
    private int seq = 100000;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> rands = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>(), lastCodes = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, Slot> slots = new LinkedHashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();

    public static StubServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new StubServer();
    }

    private StubServer() throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(new File("stubs/server/seed.json").toPath()), UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        hospital = seed.getAsJsonObject("hospital");
        hid = s(hospital, "hospitalId");
        hname = s(hospital, "hospitalName");
        // dates in the seed are offsets from today
        for (JsonElement h : seed.getAsJsonArray("his")) {
            JsonObject his = h.getAsJsonObject();
            for (String list : new String[]{"lis", "ris", "mzCosts", "zyCosts", "health"})
                for (JsonElement e : his.getAsJsonArray(list)) e.getAsJsonObject().addProperty("date", day(e.getAsJsonObject().get("day").getAsInt()));
            for (JsonElement e : his.getAsJsonArray("stays")) {
                e.getAsJsonObject().addProperty("startDate", day(e.getAsJsonObject().get("start").getAsInt()));
                e.getAsJsonObject().addProperty("endDate", day(e.getAsJsonObject().get("end").getAsInt()));
            }
        }
        // 14 days of half-day slots: A morning, P afternoon, B both, - none
        for (JsonObject d : list(seed, "doctors")) {
            String days = s(d, "days");
            for (int i = 0; i < days.length(); i++)
                for (String sign : new String[]{"A", "P"})
                    if (days.charAt(i) == sign.charAt(0) || days.charAt(i) == 'B') {
                        Slot sl = new Slot();
                        sl.doc = d;
                        sl.date = day(i);
                        sl.sign = sign;
                        sl.count = d.get("numbers").getAsInt();
                        sl.id = s(d, "userId") + sl.date + sign;
                        slots.put(sl.id, sl);
                    }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the mobile (null if none). */
    public synchronized String smsCode(String mobile) {
        Code c = lastCodes.get(mobile);
        return c == null ? null : c.code;
    }

    /** The code drawn on the last captcha image for the mobile (null if none). */
    public synchronized String captcha(String mobile) {
        Code c = captchas.get(mobile);
        return c == null ? null : c.code;
    }

    /** Billing: an order is paid only when a test says so. */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        o.payState = 3;
        o.hisState = 1;
        o.balanceFee = (int) Math.round(balance(o.p)[o.type] * 100);   // in fen, as the fee
        message(o.user, "充值成功", o.p.name + product(o) + money(o.fee / 100.0) + "元已到账，余额" + money(o.balanceFee / 100.0) + "元。", o.p.name);
    }

    /** The hospital sends the user of the mobile a notice, as it does after bookings and payments. */
    public synchronized void sendMessage(String mobile, String subject, String content) {
        message(users.get(mobile), subject, content, "");
    }

    /** Publishes a new version of the app; installFlag "1" makes the update forced. */
    public synchronized void release(String versionName, String installFlag) {
        JsonObject v = seed.getAsJsonObject("version");
        v.addProperty("versionName", versionName);
        v.addProperty("installFlag", installFlag);
    }

    /** While down, every request fails with HTTP 503, as when the network is lost. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Moves the server's clock on, for the rules that expire (codes, sessions). */
    public synchronized void passTime(long millis) {
        offset += millis;
    }

    // ------------------------------------------------------------------ HTTP

    private final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            else form(new String(body, UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                String data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (part.substring(0, h).contains("filename=")) files.put(name.group(1), data.getBytes(ISO_8859_1));
                else params.put(name.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String first(String... names) {
            for (String n : names) if (!p(n).isEmpty()) return p(n);
            return "";
        }

        int i(String name) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        Object reply;
        int status = 200;
        try {
            Req q = new Req(ex);
            synchronized (this) {
                reply = route(q);
            }
        } catch (Fail f) {
            reply = o("result", f.code, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = o("error", e.toString());
            status = 500;
        }
        byte[] out = reply == null ? new byte[0] : reply instanceof Raw ? ((Raw) reply).bytes : reply.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof Raw ? ((Raw) reply).type : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(reply == null ? 404 : status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ------------------------------------------------------------------ dispatcher

    private Object route(Req q) throws Fail {
        String path = q.path;
        if (path.startsWith("/img/")) return png(placeholder(path.substring(5)));
        if (path.startsWith("/photo/")) {
            byte[] b = photos.get(path.substring(7).replaceAll("\\..*", ""));
            return b == null ? null : new Raw(b.length > 1 && b[0] == (byte) 0xFF ? "image/jpeg" : "image/png", b);
        }
        if (path.startsWith("/apk/")) return new Raw("application/vnd.android.package-archive", apk(path));
        if (path.startsWith("/cashier/")) return cashier(q);
        switch (path) {
            case "/getRandom.htm": case "/login.htm": case "/register.htm": case "/userRegister.htm": case "/sendSmsCode.htm":
            case "/sys/getCheckCode.htm": case "/resetPassword.htm": case "/passwordChange.htm": case "/heart.htm": case "/sessionClose.htm":
            case "/userInfo.htm": case "/updateInfo.htm": case "/updateField.htm": case "/regUpload.htm":
                return account(q);
            case "/hospitalInfo.htm": case "/departmentList.htm": case "/childDepartment.htm": case "/queryDeptInfo.htm": case "/queryDoctorList.htm":
            case "/doctorInfo.htm": case "/doctorDeptList.htm": case "/queryAttentionDocList.htm": case "/saveAttentionDoc.htm":
            case "/getAdImgs.htm": case "/initInfoRequest.htm": case "/configRequest.htm": case "/appVersion.htm":
                return hospital(q);
            case "/doctorSchedule.htm": case "/scheduleQuery.htm": case "/booking.htm": case "/order/myOrder.htm": case "/order/myOrderDetail.htm":
            case "/order/appointmentCancel.htm": case "/queue/hosQueue.htm":
                return booking(q);
            case "/patientList.htm": case "/patient/checkPatient.htm": case "/patient/addPatient.htm": case "/patient/myPatientDetail.htm":
            case "/patient/updateCard.htm": case "/patient/delPatient.htm": case "/patient/checkBalance.htm":
                return patients(q);
            case "/msgList.htm": case "/unreadCount.htm": case "/messageDetail.htm": case "/messageState.htm": case "/deleteMsg.htm":
                return messages(q);
            case "/pay/perpareForPayNew.htm": case "/pay/myOrder.htm": case "/pay/myOrderDetail.htm":
                return pay(q);
            case "/reportDetail": case "/mycloud": case "/costsquery": case "/reportView.htm": case "/filmView.htm": case "/news.htm":
                return pages(q);
            case "/healthReport.htm": case "/queryHealthReport.htm": case "/security/examineTypeList.htm": case "/testList.htm": case "/checkList.htm":
            case "/patientRecords.htm": case "/mobileCodeRecords.htm": case "/outpatientCost.htm": case "/inHospitalOrder.htm": case "/lisReport.htm":
            case "/reportByResults.htm": case "/reportById.htm": case "/queryImgFromCenterResult.htm": case "/queryImgReport.htm": case "/getImage.htm":
            case "/reportPrint.htm": case "/cloudAuth.htm": case "/cloudFilm.htm": case "/reportSave.htm": case "/risList.htm": case "/lisList.htm":
            case "/risReportStatus.htm": case "/lisReportStatus.htm": case "/security/delDiskData.htm": case "/deleteStudy.htm": case "/caseDocumentList.htm":
                return records(q);
            default:
                return null;
        }
    }

    private Object account(Req q) throws Fail {
        switch (q.path) {
            case "/getRandom.htm": {
                String rand = String.valueOf(100000 + random.nextInt(900000));
                rands.put(rand, now());
                return ok("rand", rand);
            }
            case "/login.htm": {
                Long issued = rands.remove(q.p("rand"));
                if (issued == null || now() - issued > RAND_LIFE) throw new Fail("0003", "登录信息已过期，请重新登录");
                User u = users.get(q.p("loginName"));
                if (u == null || !md5(u.pwd + q.p("rand")).equalsIgnoreCase(q.p("loginPwd"))) throw new Fail("0002", "用户名或密码错误");
                return logIn(u);
            }
            case "/register.htm": {
                User u = users.get(q.p("loginName"));
                if (u == null || !u.pwd.equalsIgnoreCase(q.p("loginPwd"))) throw new Fail("0002", "用户名或密码错误");
                return logIn(u);
            }
            case "/userRegister.htm": {
                String mobile = q.p("userMobile");
                if (users.containsKey(mobile)) throw new Fail("0010", "该手机号已被注册");
                if (q.p("loginPwd").isEmpty()) throw new Fail("0001", "密码不能为空");
                checkCode(mobile, "16", q.p("verifyCode"), true);
                User u = new User();
                u.id = next();
                u.mobile = mobile;
                u.pwd = q.p("loginPwd").toLowerCase();
                u.nick = q.p("userNickName").isEmpty() ? mobile : q.p("userNickName");
                u.realName = mobile;
                users.put(mobile, u);
                message(u, "欢迎注册", "欢迎使用" + hname + "掌上医院，添加就诊人后即可预约挂号、查询报告和缴费。", "");
                return ok();
            }
            case "/sys/getCheckCode.htm": {
                String code = String.valueOf(1000 + random.nextInt(9000));
                captchas.put(q.p("mobile"), new Code(code, now()));
                return png(captchaImage(code));
            }
            case "/sendSmsCode.htm": {
                String mobile = q.p("mobile"), use = q.p("use");
                if (!mobile.matches("1\\d{10}")) throw new Fail("0001", "手机号格式不正确");
                if ("16".equals(use)) {
                    Code c = captchas.remove(mobile);
                    if (c == null || !c.code.equals(q.p("checkCode")) || now() - c.time > CODE_LIFE) throw new Fail("0001", "图形验证码错误，请重新获取");
                }
                if (("16".equals(use) || "96".equals(use)) && users.containsKey(mobile)) throw new Fail("0010", "该手机号已被注册");
                if ("15".equals(use) && !users.containsKey(mobile)) throw new Fail("0014", "该手机号尚未注册");
                sendCode(mobile, use);
                return ok();
            }
            case "/resetPassword.htm": {
                User u = users.get(q.p("mobile"));
                if (u == null) throw new Fail("0014", "该手机号尚未注册");
                checkCode(u.mobile, "15", q.p("verifyCode"), true);
                u.pwd = q.p("newPwd").toLowerCase();
                sessions.values().removeIf(s -> s.user == u);
                return ok();
            }
            case "/heart.htm":
                user(q);
                return ok();
            case "/sessionClose.htm":
                sessions.remove(q.p("tokenId"));
                return ok();
            case "/updateField.htm": {
                int type = q.i("areaType");
                JsonArray areas = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("areas")) {
                    JsonArray a = e.getAsJsonArray();
                    String parent = a.get(2).getAsString();
                    if (type == 1 ? parent.isEmpty() : !parent.isEmpty() && parent.equals(q.p("areaCode")) && a.get(0).getAsString().length() == (type == 2 ? 4 : 6))
                        areas.add(o("code", a.get(0).getAsString(), "name", a.get(1).getAsString()));
                }
                return ok("areas", areas);
            }
        }
        User u = user(q);
        switch (q.path) {
            case "/passwordChange.htm":
                if (!u.pwd.equalsIgnoreCase(q.p("oldPwd"))) throw new Fail("0001", "原密码不正确");
                u.pwd = q.p("newPwd").toLowerCase();
                return ok();
            case "/userInfo.htm":
                return ok("userInfo", o("userId", u.id, "userMobile", u.mobile, "userNickName", u.nick, "userName", u.realName, "email", u.email,
                        "idCard", u.idCard, "address", u.address, "province", u.province, "city", u.city, "area", u.district,
                        "provinceName", areaName(u.province), "cityName", areaName(u.city), "areaName", areaName(u.district), "userPhoto", u.photo));
            case "/regUpload.htm": {
                byte[] file = q.files.isEmpty() ? null : q.files.values().iterator().next();
                if (file == null || file.length == 0) throw new Fail("0001", "未收到上传的图片");
                String id = next();
                photos.put(id, file);
                return ok("pic", o("savePath", "/photo/" + id + ".png", "showPath", url() + "/photo/" + id + ".png"));
            }
            default: {   // /updateInfo.htm: a '#'-separated record, each slot one field (0 photo, 2-3 mobile and code, 4-6 area, 8 nickname, 9 real name)
                String[] f = q.params.getOrDefault("content", "").split("#", -1);
                String[] v = new String[10];
                for (int i = 0; i < v.length; i++) v[i] = i < f.length ? f[i].trim() : "";
                if (!v[2].isEmpty()) {
                    if (users.containsKey(v[2])) throw new Fail("0010", "该手机号已被注册");
                    checkCode(v[2], "96", v[3], true);
                    users.remove(u.mobile);
                    if (u.realName.equals(u.mobile)) u.realName = v[2];
                    u.mobile = v[2];
                    users.put(u.mobile, u);
                    sessions.values().removeIf(s -> s.user == u);
                }
                if (!v[0].isEmpty()) u.photo = URLDecoder.decode(v[0], UTF_8);
                if (!v[4].isEmpty()) {
                    u.province = v[4];
                    u.city = v[5];
                    u.district = v[6];
                }
                if (!v[8].isEmpty()) u.nick = v[8];
                if (!v[9].isEmpty()) u.realName = v[9];
                return ok();
            }
        }
    }

    private Object hospital(Req q) throws Fail {
        User me = optUser(q);
        switch (q.path) {
            case "/hospitalInfo.htm":
                if (!q.p("hospitalId").isEmpty() && !hid.equals(q.p("hospitalId"))) throw new Fail("0001", "医院不存在");
                JsonObject info = hospital.deepCopy();
                info.addProperty("hospitalUrl", server(s(hospital, "hospitalUrl")));
                info.addProperty("hospitalLogoPhoto", url() + "/img/logo.png");
                return ok("hospitalInfo", info);
            case "/departmentList.htm": case "/childDepartment.htm": {
                List<JsonObject> depts = q.p("deptId").isEmpty() ? list(seed, "depts") : list(dept(q.p("deptId")), "children");
                JsonArray a = arr(depts.stream().map(d -> o("deptId", s(d, "deptId"), "deptName", s(d, "deptName"), "deptHisId", s(d, "deptHisId"))));
                return ok("deptList", a, "depts", a);
            }
            case "/queryDeptInfo.htm": {
                JsonObject d = dept(q.p("deptId"));
                return ok("deptInfo", o("deptId", s(d, "deptId"), "deptName", s(d, "deptName"), "deptDesc", s(d, "deptDesc")));
            }
            case "/queryDoctorList.htm": {
                Set<String> ids = deptIds(q.p("deptId"));
                return ok("docList", arr(page(list(seed, "doctors").stream().filter(d -> ids.contains(s(d, "deptId"))).collect(Collectors.toList()),
                        d -> Long.parseLong(s(d, "userId").replaceAll("\\D", "")), q, "lastUserId").stream().map(d -> doctor(d, me))));
            }
            case "/doctorInfo.htm": {
                JsonObject d = doctorById(q.p("doctorId"));
                JsonArray r = d.getAsJsonArray("rate");
                return ok("doctorInfo", doctor(d, me), "rate", o("manner", r.get(0), "handle", r.get(1), "count", r.get(2), "goodCount", r.get(3), "recomCount", r.get(4)));
            }
            case "/doctorDeptList.htm": {
                String w = q.p("searchWord");
                List<JsonObject> depts = new ArrayList<>();
                for (JsonObject d : list(seed, "depts")) {
                    depts.add(d);
                    depts.addAll(list(d, "children"));
                }
                return ok("deptList", arr(depts.stream().filter(d -> s(d, "deptName").contains(w))
                                .map(d -> o("deptId", s(d, "deptId"), "deptName", s(d, "deptName")))),
                        "docList", arr(list(seed, "doctors").stream().filter(d -> (s(d, "doctorName") + s(d, "doctorSkill") + s(seedDept(s(d, "deptId")), "deptName")).contains(w))
                                .map(d -> doctor(d, me))));
            }
            case "/getAdImgs.htm":
                return ok("adImgs", arr(list(seed, "ads").stream().filter(a -> q.p("areaCode").isEmpty() || q.p("areaCode").equals(s(a, "areaCode")))
                        .map(a -> o("numCode", a.get("numCode"), "url", url() + "/img/ad" + s(a, "numCode") + ".png",
                                "jumpUrl", url() + "/news.htm?id=ad" + s(a, "numCode"), "areaCode", s(a, "areaCode")))));
            case "/initInfoRequest.htm":
                return ok("infos", arr(list(seed, "infos").stream().map(i -> o("hosId", hid, "dateType", 0, "dataType", 0, "infoType", 1,
                        "title", s(i, "title"), "info", server(s(i, "info"))))));
            case "/configRequest.htm": {
                JsonObject c = ok();
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet())
                    c.add(e.getKey(), e.getValue().getAsJsonPrimitive().isString() ? new JsonPrimitive(server(e.getValue().getAsString())) : e.getValue());
                return c;
            }
            case "/appVersion.htm": {
                JsonObject v = seed.getAsJsonObject("version");
                return ok("appQRCodeImg", url() + "/img/qrcode.png", "data", o("appVersionList", arr(List.of(o("versionName", s(v, "versionName"),
                        "installFlag", s(v, "installFlag"), "updateDes", s(v, "updateDes"), "apkName", url() + "/apk/genuser-" + s(v, "versionName") + ".apk")).stream())));
            }
        }
        User u = user(q);
        if (q.path.equals("/saveAttentionDoc.htm")) {
            String id = s(doctorById(q.p("doctorId")), "userId");
            if (q.i("opType") == 0) u.follows.add(id);
            else u.follows.remove(id);
            return ok();
        }
        return ok("docList", arr(list(seed, "doctors").stream().filter(d -> u.follows.contains(s(d, "userId"))).map(d -> doctor(d, u))));
    }

    private Object booking(Req q) throws Fail {
        switch (q.path) {
            case "/doctorSchedule.htm": {
                Set<String> ids = q.p("deptId").isEmpty() ? null : deptIds(q.p("deptId"));
                String from = d8(q.p("startDate")), to = d8(q.p("endDate"));
                return ok("scheme", arr(slots.values().stream().filter(sl -> (ids == null || ids.contains(s(sl.doc, "deptId")))
                        && (q.p("docId").isEmpty() || q.p("docId").equals(s(sl.doc, "userId"))) && !sl.date.isEmpty() && sl.date.compareTo(today()) >= 0
                        && (from.isEmpty() || sl.date.compareTo(from) >= 0) && (to.isEmpty() || sl.date.compareTo(to) <= 0))
                        .map(sl -> o("docId", s(sl.doc, "userId"), "hosDocId", s(sl.doc, "userId"), "docTitle", s(sl.doc, "doctorTitle"),
                                "resourceId", sl.id, "resDate", sl.date, "timeSign", sl.sign, "leftCount", sl.count - sl.taken.size()))));
            }
            case "/scheduleQuery.htm": {
                Slot sl = slot(q.p("resourceId"));
                JsonArray free = new JsonArray();
                for (int n = 1; n <= sl.count && sl.date.compareTo(today()) >= 0; n++)
                    if (!sl.taken.containsKey(n)) free.add(o("resourceId", sl.id, "resourceNumber", n, "resTime", time(sl, n), "timeSign", sl.sign));
                return ok("scheme", free);
            }
        }
        User u = user(q);
        switch (q.path) {
            case "/booking.htm": {
                Patient p = patient(u, q.p("patientId"));
                Slot sl = slot(q.p("resourceId"));
                int no = q.i("resourceNumber");
                if (sl.date.compareTo(today()) < 0) throw new Fail("0001", "该号源已过期");
                if (sl.taken.size() >= sl.count) throw new Fail("0001", "该时段号源已约满，请选择其他时段");
                if (no < 1 || no > sl.count) throw new Fail("0001", "号序不存在");
                if (sl.taken.containsKey(no)) throw new Fail("0001", "该号已被预约，请选择其他号");
                if (sl.taken.values().stream().anyMatch(b -> b.p == p)) throw new Fail("0001", "该就诊人已预约此时段，请勿重复预约");
                Booking b = new Booking();
                b.id = next();
                b.user = u;
                b.p = p;
                b.slot = sl;
                b.no = no;
                b.created = now();
                sl.taken.put(no, b);
                bookings.add(b);
                String when = dash(sl.date) + " " + time(sl, no), dept = s(dept(s(sl.doc, "deptId")), "deptName");
                message(u, "预约成功", p.name + "已成功预约" + when + dept + s(sl.doc, "doctorName") + "医生，第" + no + "号。", p.name);
                return ok("regId", b.id, "msg", "预约成功！请于" + when + "前到" + dept + "（" + s(dept(s(sl.doc, "deptId")), "addr") + "）候诊，就诊序号" + no + "。");
            }
            case "/order/myOrder.htm": {
                String from = d8(q.p("startDate")), to = d8(q.p("endDate"));
                List<Booking> mine = new ArrayList<>();
                for (int i = bookings.size() - 1; i >= 0; i--) {
                    Booking b = bookings.get(i);
                    if (b.user == u && (q.p("patientId").isEmpty() || q.p("patientId").equals(b.p.id)) && (q.p("state").isEmpty() || q.i("state") == b.state)
                            && (from.isEmpty() || b.slot.date.compareTo(from) >= 0) && (to.isEmpty() || b.slot.date.compareTo(to) <= 0)) mine.add(b);
                }
                return ok("myorder", arr(page(mine, b -> Long.parseLong(b.id), q, "lastId").stream().map(this::regJson)));
            }
            case "/order/myOrderDetail.htm":
                return ok("orderDetail", regJson(reg(u, q.p("regId"))));
            case "/order/appointmentCancel.htm": {
                Booking b = reg(u, q.p("regId"));
                if (b.state == 2) throw new Fail("0001", "该预约已取消，请勿重复操作");
                if (b.slot.date.compareTo(today()) < 0) throw new Fail("0001", "已过就诊日期，不能取消");
                b.state = 2;
                b.slot.taken.remove(b.no);
                message(u, "取消预约", b.p.name + "预约的" + dash(b.slot.date) + " " + s(b.slot.doc, "doctorName") + "医生门诊已取消。", b.p.name);
                return ok();
            }
            default: {   // /queue/hosQueue.htm: the queue of each booked slot that day, called in number order as the slot's times pass
                Patient p = patient(u, q.p("patientId"));
                String date = d8(q.p("checkDate")).isEmpty() ? today() : d8(q.p("checkDate"));
                JsonArray queue = new JsonArray();
                for (Booking b : bookings) {
                    if (b.p != p || b.state != 0 || !b.slot.date.equals(date)) continue;
                    List<Integer> nos = b.slot.taken.keySet().stream().sorted().collect(Collectors.toList());
                    int last = 0;
                    for (int n : nos) if (epoch(b.slot.date, time(b.slot, n)) <= now()) last = n;
                    final int called = last;
                    JsonObject dept = dept(s(b.slot.doc, "deptId"));
                    queue.add(o("hosDeptId", s(dept, "deptHisId"), "hosDeptName", s(dept, "deptName"), "deptAddr", s(dept, "addr"), "addr", s(dept, "addr"),
                            "hosDocId", s(b.slot.doc, "userId"), "hosDocName", s(b.slot.doc, "doctorName"), "nowCallNum", called == 0 ? "" : String.valueOf(called),
                            "nowCallTime", called == 0 ? "" : time(b.slot, called), "waitCnt", nos.stream().filter(n -> n > called && n < b.no).count(),
                            "nextNum", nos.stream().filter(n -> n > called).findFirst().map(String::valueOf).orElse(""), "maxNum", String.valueOf(nos.get(nos.size() - 1)),
                            "patientNum", String.valueOf(b.no), "patientName", p.name, "patientMobile", p.mobile, "cardId", p.cardId, "cardType", p.cardType,
                            "resDate", b.slot.date, "resState", b.no <= called ? 1 : 0));
                }
                return ok("hosQueue", queue);
            }
        }
    }

    private Object patients(Req q) throws Fail {
        User u = user(q);
        switch (q.path) {
            case "/patientList.htm": {
                List<Patient> ps = u.patients.stream().filter(p -> p.active).collect(Collectors.toList());
                if (ps.isEmpty()) throw new Fail("0014", "就诊人列表为空");
                JsonArray a = arr(ps.stream().map(p -> patientJson(p, u)));
                return ok("patientList", a, "myPatient", a);
            }
            case "/patient/checkPatient.htm": {   // a new patient or a change of phone / card; both wait for the SMS code
                String name = q.p("patientName"), mobile = q.p("mobile"), card = q.p("cardId"), idCard = q.p("idCard");
                if (name.isEmpty()) throw new Fail("0001", "请输入就诊人姓名");
                if (!mobile.matches("1\\d{10}")) throw new Fail("0001", "手机号格式不正确");
                if (card.isEmpty() && idCard.isEmpty()) throw new Fail("0001", "请输入证件号码或就诊卡号");
                Patient p = u.patients.stream().filter(x -> x.active && x.name.equals(name) && (!idCard.isEmpty() && idCard.equals(x.idCard)
                        || !card.isEmpty() && card.equals(x.cardId))).findFirst().orElse(null);
                if (p == null) {
                    u.patients.removeIf(x -> !x.active);
                    if (u.patients.size() >= maxPatients()) throw new Fail("0001", "就诊人数量已达上限");
                    if (idCard.isEmpty() && list(seed, "his").stream().noneMatch(h -> s(h, "name").equals(name) && card.equalsIgnoreCase(s(h, "cardId"))))
                        throw new Fail("0001", "未查询到该就诊人的就诊卡");   // a patient added by card number must hold the hospital's card
                    p = new Patient();
                    p.id = next();
                    p.name = name;
                    u.patients.add(p);
                }
                p.newMobile = mobile;
                p.newIdCard = idCard;
                p.newCardId = card;
                sendCode(mobile, "patient");
                return ok("patientId", p.id);
            }
            case "/patient/addPatient.htm": {
                Patient p = u.patients.stream().filter(x -> x.id.equals(q.p("patientId")) && x.newMobile != null).findFirst()
                        .orElseThrow(() -> new Fail("0001", "请先获取验证码"));
                checkCode(p.newMobile, "patient", q.p("checkCode"), true);
                p.mobile = p.newMobile;
                if (!p.newIdCard.isEmpty()) p.idCard = p.newIdCard;
                if (!p.newCardId.isEmpty()) p.cardId = p.newCardId;
                p.newMobile = null;
                p.active = true;
                link(p);
                if (p.his != null && p.cardType.isEmpty()) {   // the hospital's card (and its type) of a patient bound by ID card or card number
                    p.cardId = s(p.his, "cardId");
                    p.cardType = s(p.his, "cardType");
                }
                return ok();
            }
        }
        Patient p = patient(u, q.p("patientId"));
        switch (q.path) {
            case "/patient/myPatientDetail.htm":
                return ok("myPatientDetail", patientJson(p, u));
            case "/patient/updateCard.htm":
                if (q.p("cardId").isEmpty()) throw new Fail("0001", "请输入就诊卡号");
                if (u.patients.stream().anyMatch(x -> x != p && x.active && x.cardId.equalsIgnoreCase(q.p("cardId")))) throw new Fail("0001", "该卡已绑定其他就诊人");
                p.cardId = q.p("cardId");
                p.cardType = q.p("cardType");
                link(p);
                return ok();
            case "/patient/delPatient.htm":
                u.patients.remove(p);
                return ok();
            default: {
                double[] b = balance(p);
                return ok("balance", money(b[0]) + "|" + money(b[1]));
            }
        }
    }

    private Object messages(Req q) throws Fail {
        User u = user(q);
        switch (q.path) {
            case "/unreadCount.htm":
                return ok("noReadCount", unread(u));
            case "/msgList.htm": {
                List<Msg> ms = new ArrayList<>(u.msgs);
                Collections.reverse(ms);
                return ok("msgList", arr(page(ms, m -> m.id, q, "lastId").stream().map(this::msg)));
            }
        }
        Msg m = u.msgs.stream().filter(x -> String.valueOf(x.id).equals(q.p("msgId"))).findFirst().orElseThrow(() -> new Fail("0001", "消息不存在"));
        switch (q.path) {
            case "/messageDetail.htm":
                return ok("msgInfo", msg(m));
            case "/messageState.htm":
                m.state = q.i("state");
                return ok();
            default:
                u.msgs.remove(m);
                return ok();
        }
    }

    private Object pay(Req q) throws Fail {
        User u = user(q);
        switch (q.path) {
            case "/pay/perpareForPayNew.htm": {
                Patient p = patient(u, q.p("patientId"));
                if (p.his == null) throw new Fail("0001", "该就诊人未绑定就诊卡，不能充值");
                if (q.i("payFee") <= 0) throw new Fail("0001", "充值金额不正确");
                Order o = new Order();
                o.type = q.i("type") == 1 ? 1 : 0;
                if (o.type == 1 && list(p.his, "stays").stream().noneMatch(x -> s(x, "inPatientHosId").equals(q.p("inPatientHosId"))))
                    throw new Fail("0001", "未找到该就诊人的住院记录");
                o.no = next();
                o.charge = "C" + o.no;
                o.user = u;
                o.p = p;
                o.fee = q.i("payFee");
                o.payWay = q.i("payWay");
                o.created = now();
                orders.put(o.no, o);
                return ok("payInfo", o.charge, "orderNo", o.no);
            }
            case "/pay/myOrder.htm": {
                List<Order> mine = new ArrayList<>();
                for (Order o : orders.values())
                    if (o.user == u && (q.p("patientId").isEmpty() || q.p("patientId").equals(o.p.id))) mine.add(0, o);
                return ok("myorder", arr(page(mine, o -> Long.parseLong(o.no), q, "lastId").stream().map(this::order)));
            }
            default: {
                Order o = orders.get(q.p("orderNo"));
                if (o == null || o.user != u) throw new Fail("0001", "订单不存在");
                return ok("detail", order(o));
            }
        }
    }

    /** The cashier's GET API: {status, result}. */
    private Object cashier(Req q) {
        Order o = orders.values().stream().filter(x -> x.charge.equals(q.p("chargeNo"))).findFirst().orElse(null);
        if (o == null) return o("status", "ERROR", "result", "订单不存在");
        String amount = money(o.fee / 100.0);
        if (q.path.equals("/cashier/info")) {
            return o("status", "SUCCESS", "result", o("charge", o("chargeNo", o.charge, "merchChargeNo", o.no, "chargeName", product(o), "chargeAmt", amount,
                    "chargeStat", o.payState == 3 ? "0" : "1", "appName", hname, "chargeTime", TIME.format(Instant.ofEpochMilli(o.created).atZone(ZONE))),
                    "channels", arr(seed.getAsJsonArray("channels").asList().stream().map(c -> o("channelId", c.getAsJsonArray().get(0), "channelName",
                            c.getAsJsonArray().get(1), "channelImg", "/img/channel_" + c.getAsJsonArray().get(0).getAsString() + ".png"))),
                    "chargeDetails", arr(List.of(o("chargeNo", o.charge, "goodsName", product(o), "price", amount, "quantity", "1", "chargeAmt", amount)).stream())));
        }
        String channel = q.p("channelId");
        if (o.payState == 3) return o("status", "ERROR", "result", "订单已经支付");
        JsonArray ch = seed.getAsJsonArray("channels").asList().stream().map(JsonElement::getAsJsonArray)
                .filter(c -> c.get(0).getAsString().equals(channel)).findFirst().orElse(null);
        if (ch == null) return o("status", "ERROR", "result", "不支持的支付方式");
        if (ch.size() > 2) o.payWay = ch.get(2).getAsInt();   // the pay way the order records: 1 Alipay, 2 WeChat
        JsonObject credential = new JsonObject();
        credential.add(channel, o("MERCHANTID", "105000000000001", "POSID", "000000001", "BRANCHID", "350000000", "ORDERID", o.no,
                "PAYMENT", amount, "CURCODE", "01", "TXCODE", "520100", "REMARK1", o.charge, "REMARK2", ""));
        return o("status", "SUCCESS", "result", o("channel", channel, "chargeNo", o.charge, "outChargeNo", o.no, "version", "1.0", "credential", credential));
    }

    private Object pages(Req q) {
        switch (q.path) {
            case "/reportDetail": case "/mycloud": case "/costsquery":   // script pages: the query is in the URL's #fragment, which only the page can read
                return html(q.path.equals("/costsquery") ? "费用详情" : "报告详情", "正在加载…<script>var q=location.hash.split('?')[1]||'';var x=new XMLHttpRequest();"
                        + "x.open('GET','reportView.htm?'+q,false);x.send();document.open();document.write(x.responseText);document.close();</script>");
            case "/reportView.htm": {
                Session s = session(q.p("tokenId"));
                if (s == null) return html("提示", "<p>登录已失效，请重新登录</p>");
                JsonObject[] f;
                Cloud c = s.user.cloud.stream().filter(x -> String.valueOf(x.id).equals(q.p("reportId"))).findFirst().orElse(null);   // my cloud's pages
                if ((f = c == null ? find("lis", "bgdh", q.p("bgdh")) : c.kind.equals("LIS") ? new JsonObject[]{c.his, c.rep} : null) != null) {
                    s.viewed.put("LIS", f);
                    StringBuilder t = new StringBuilder("<table border='1'><tr><th>项目</th><th>结果</th><th>参考值</th><th>单位</th><th></th></tr>");
                    for (JsonElement e : f[1].getAsJsonArray("items"))
                        t.append("<tr><td>").append(e.getAsJsonArray().get(0).getAsString()).append("</td><td>").append(e.getAsJsonArray().get(1).getAsString())
                                .append("</td><td>").append(e.getAsJsonArray().get(2).getAsString()).append("</td><td>").append(e.getAsJsonArray().get(3).getAsString())
                                .append("</td><td>").append(flag(e.getAsJsonArray())).append("</td></tr>");
                    return html(s(f[1], "bgdlb"), "<h3>" + s(f[1], "bgdlb") + "</h3><p>姓名：" + s(f[0], "name") + "　报告日期：" + dash(s(f[1], "date")) + "</p>" + t + "</table>");
                }
                if ((f = c == null ? find("ris", "acc", q.first("hAccessionNumber", "studyPk")) : new JsonObject[]{c.his, c.rep}) != null) {
                    s.viewed.put("RIS", f);
                    return html(s(f[1], "alias"), "<h3>" + s(f[1], "alias") + "</h3><p>姓名：" + s(f[0], "name") + "　检查日期：" + dash(s(f[1], "date"))
                            + "</p><h4>检查所见</h4><p>" + s(f[1], "evidences") + "</p><h4>诊断意见</h4><p>" + s(f[1], "conclusion") + "</p><p>报告医生：" + s(f[1], "reportDoctor") + "</p>");
                }
                if ((f = find("health", "checkUpNumber", q.p("checkUpNumber"))) != null)
                    return html("体检报告", "<h3>体检报告 " + s(f[1], "checkUpNumber") + "</h3><p>姓名：" + s(f[0], "name") + "　体检日期：" + dash(s(f[1], "date"))
                            + "</p><h4>总检结论</h4><p>" + s(f[1], "summary") + "</p>");
                boolean mz = !q.p("feeNum").isEmpty();   // the cost pages: the fee of that date (feeNum or startDate) of the patient's visit
                f = list(seed, "his").stream().flatMap(h -> list(h, mz ? "mzCosts" : "zyCosts").stream().filter(x -> s(x, "date").equals(q.first("feeNum", "startDate"))
                        && q.p("inPatientHosId").equals(mz ? s(h, "hosPatientId") : s(x, "inPatientHosId"))).map(x -> new JsonObject[]{h, x})).findFirst().orElse(null);
                if (f != null) {
                    StringBuilder t = new StringBuilder("<table border='1'>");
                    String[] rows = mz ? new String[]{"payFee", "费用合计", "myPayFee", "个人支付", "reduceFee", "减免金额"}
                            : new String[]{"payTotalFee", "费用合计", "payFee", "自付金额", "payByMed", "医保支付", "balance", "预交金余额"};
                    for (int i = 0; i < rows.length; i += 2) t.append("<tr><td>").append(rows[i + 1]).append("</td><td>").append(s(f[1], rows[i])).append("元</td></tr>");
                    return html("费用详情", "<h3>" + (mz ? "门诊费用 " : "住院费用 ") + s(f[1], "feeNum") + "</h3><p>姓名：" + s(f[0], "name") + "　日期：" + dash(s(f[1], "date")) + "</p>" + t + "</table>");
                }
                return html("提示", "<p>未找到该报告</p>");
            }
            case "/filmView.htm":
                return html("云胶片", "<h3>云胶片 " + q.p("accessNumber") + "</h3><img src='/img/film_" + q.p("accessNumber") + ".png' width='100%'>");
            default: {
                String id = q.p("id");
                JsonObject page = id.startsWith("ad") ? list(seed, "ads").stream().filter(a -> ("ad" + s(a, "numCode")).equals(id)).findFirst().orElse(null)
                        : seed.getAsJsonObject("pages").getAsJsonObject(id);
                return page == null ? null : html(s(page, "title"), "<h3>" + s(page, "title") + "</h3><p>" + s(page, "text") + "</p>");
            }
        }
    }

    /** Reports, in-hospital records, costs and the cloud. */
    private Object records(Req q) throws Fail {
        switch (q.path) {
            case "/healthReport.htm": {   // checks the hospital knows the patient, then sends the code that opens their records
                List<JsonObject> his = hisBy(q.p("patientName"), q.p("mobile"), q.p("cardId"));
                if (his.isEmpty()) throw new Fail("0001", "未找到该就诊人的信息，请核对姓名和手机号");
                sendCode(q.p("mobile"), "report");
                return ok("patientId", s(his.get(0), "hosPatientId"));
            }
            case "/queryHealthReport.htm": {
                checkCode(q.p("mobile"), "report", q.p("checkCode"), false);
                JsonArray a = new JsonArray();
                for (JsonObject h : hisBy(q.p("name"), q.p("mobile"), ""))
                    for (JsonObject r : list(h, "health")) a.add(o("name", s(h, "name"), "checkDate", s(r, "date"), "cardId", s(h, "idCard"), "checkUpNumber", s(r, "checkUpNumber")));
                return ok("reports", a);
            }
            case "/security/examineTypeList.htm": {
                String[] kind = {"lis", "bgType", "ris", "modality", "cases", "bingliLx"};
                int k = Math.min(Math.max(q.i("reportType"), 0), 2);
                JsonArray a = new JsonArray();
                list(seed, "his").stream().flatMap(h -> list(h, kind[2 * k]).stream()).map(r -> s(r, kind[2 * k + 1])).distinct().forEach(a::add);
                return ok("examineTypeList", a);
            }
        }
        User u = user(q);
        switch (q.path) {
            case "/testList.htm": case "/checkList.htm": {
                boolean lis = q.path.equals("/testList.htm");
                String from = d8(q.p("startDate")), to = d8(q.p("endDate"));
                JsonArray a = new JsonArray();
                for (JsonObject h : queried(u, q))
                    for (JsonObject r : list(h, lis ? "lis" : "ris")) {
                        String date = s(r, "date");
                        if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                        boolean saved = saved(u, r) != null;
                        a.add(lis ? o("isDelete", "0", "yljgdm", hid, "bgdh", s(r, "bgdh"), "bgrq", dash(date), "sqrq", dash(date), "brxm", s(h, "name"),
                                "bbmc", s(r, "bbmc"), "bgdlb", s(r, "bgdlb"), "hasSave", saved ? 1 : 0) : ris(h, r, saved));
                    }
                return ok("reports", a);
            }
            case "/patientRecords.htm": case "/mobileCodeRecords.htm": {
                List<JsonObject> his;
                if (q.path.equals("/patientRecords.htm")) {
                    Patient p = patient(u, q.p("patientId"));
                    his = p.his == null ? List.of() : List.of(p.his);
                } else {
                    checkCode(q.p("mobile"), "report", q.p("checkCode"), false);
                    his = hisBy("", q.p("mobile"), "");
                }
                String from = d8(q.p("startDate")), to = d8(q.p("endDate"));
                JsonArray a = new JsonArray();
                for (JsonObject h : his)
                    for (JsonObject st : list(h, "stays"))
                        if ((from.isEmpty() || s(st, "endDate").compareTo(from) >= 0) && (to.isEmpty() || s(st, "startDate").compareTo(to) <= 0))
                            a.add(o("patientName", s(h, "name"), "hosPatientId", s(h, "hosPatientId"), "inPatientHosId", s(st, "inPatientHosId"),
                                    "inPatientHosNum", s(st, "inPatientHosNum"), "startDate", dash(s(st, "startDate")), "endDate", dash(s(st, "endDate")), "deptName", s(st, "dept")));
                return ok("inPatientLog", a);
            }
            case "/outpatientCost.htm": case "/inHospitalOrder.htm": {
                boolean mz = q.path.equals("/outpatientCost.htm");
                Patient p = patient(u, q.p("patientId"));
                String from = d8(q.p("startDate")), to = d8(q.p("endDate"));
                JsonArray a = new JsonArray();
                for (JsonObject c : p.his == null ? List.<JsonObject>of() : list(p.his, mz ? "mzCosts" : "zyCosts")) {
                    String date = s(c, "date");
                    if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                    if (!mz && !q.p("inPatientHosId").isEmpty() && !q.p("inPatientHosId").equals(s(c, "inPatientHosId"))) continue;
                    JsonObject row = c.deepCopy();
                    row.addProperty("payDate", dash(date));
                    row.addProperty("feeNum", date);   // the app reads the fee's date (yyyyMMdd) from feeNum
                    row.addProperty("patientId", p.id);
                    row.addProperty("patientName", p.name);
                    row.addProperty("hosPatientId", s(p.his, "hosPatientId"));
                    if (!mz) row.addProperty("inPatientHosNum", list(p.his, "stays").stream().filter(st -> s(st, "inPatientHosId").equals(s(c, "inPatientHosId")))
                            .map(st -> s(st, "inPatientHosNum")).findFirst().orElse(""));
                    a.add(row);
                }
                if (!mz && a.size() == 0) throw new Fail("0014", "暂无住院费用记录");
                return ok("list", a);
            }
            case "/lisReport.htm": {
                JsonObject[] f = need(find("lis", "bgdh", q.p("inspectionId")));
                JsonObject h = f[0], r = f[1];
                JsonArray items = new JsonArray();
                for (JsonElement e : r.getAsJsonArray("items")) {
                    JsonArray i = e.getAsJsonArray();
                    items.add(o("jczbmc", i.get(0), "jczbjg", i.get(1), "ckz", i.get(2), "jldw", i.get(3), "ycts", flag(i)));
                }
                String date = dash(s(r, "date"));
                return ok("report", o("brxm", s(h, "name"), "brnl", age(h, s(r, "date")) + "岁", "brxb", sex(h, "1", "2"), "bgdlb", s(r, "bgdlb"), "bgdh", s(r, "bgdh"),
                        "bbmc", s(r, "bbmc"), "bbdm", s(r, "bgdh"), "cjrq", date, "syrq", date, "jcrq", date, "jyrq", date, "sqrxm", s(r, "sqrxm"), "shrxm", s(r, "shrxm"),
                        "bgrxm", s(r, "bgrxm"), "bq", "", "sqksmc", s(r, "dept"), "mzzybz", "门诊", "jzlsh", s(h, "hosPatientId"), "zyts", "", "tbIndicatorsList", items));
            }
            case "/reportByResults.htm": case "/reportById.htm": {
                String id = q.path.equals("/reportById.htm") ? q.p("reportId") : q.p("searchId");
                for (Cloud c : u.cloud) if (String.valueOf(c.id).equals(id)) id = c.kind.equals("RIS") ? s(c.rep, "acc") : s(c.rep, "bgdh");
                JsonObject[] f = find("cases", "bingliId", id);
                if (f == null) f = need(find("ris", "acc", id.isEmpty() ? q.p("studyPk") : id));
                JsonObject detail = f[1].has("bingliId") ? o("binglijlid", s(f[1], "bingliId"), "binglijlsj", dash(stay(f[0], f[1], "startDate")), "binglihtml", s(f[1], "html"))
                        : ris(f[0], f[1], saved(u, f[1]) != null);
                if (q.path.equals("/reportByResults.htm")) return ok("detail", detail);
                if (!f[1].has("bingliId")) detail = o("reportDetail", detail);
                return ok("content", detail);
            }
            case "/queryImgFromCenterResult.htm": {
                JsonObject[] f = need(find("ris", "acc", q.p("studyPk")));
                return ok("mdUrl", url() + "/reportView.htm?tokenId=" + q.p("tokenId") + "&hAccessionNumber=" + s(f[1], "acc"), "viewType", "0");
            }
            case "/queryImgReport.htm": {
                JsonObject[] f = need(find("ris", "acc", q.first("studyId", "remoteStudyId")));
                JsonObject r = ris(f[0], f[1], saved(u, f[1]) != null);
                r.addProperty("hAdmissionLocation", "门诊");
                return ok("imgReport", r);
            }
            case "/getImage.htm": case "/reportPrint.htm":   // asks the image centre for the study's images / prints its film
                need(find("ris", "acc", q.first("studyPk", "accessionNumber", "accessNumber")));
                return ok();
            case "/cloudAuth.htm": {
                JsonObject auth = new JsonObject();
                for (String h : q.p("hosIds").split(",")) if (!h.trim().isEmpty()) auth.addProperty(h.trim(), hid.equals(h.trim()));
                return ok("authList", auth);
            }
            case "/cloudFilm.htm":
                need(find("ris", "acc", q.p("accessNumber")));
                return ok("url", hid.equals(q.p("hosId")) ? url() + "/filmView.htm?accessNumber=" + q.p("accessNumber") : "");
            case "/reportSave.htm": {
                String kind = q.p("type").toUpperCase();
                JsonObject[] f = session(q.p("tokenId")).viewed.get(kind);
                if (f == null) throw new Fail("0001", "没有可保存的报告");
                if (saved(u, f[1]) != null) throw new Fail("0001", "该报告已保存到云端");
                Cloud c = new Cloud();
                c.id = Integer.parseInt(next());
                c.kind = kind;
                c.his = f[0];
                c.rep = f[1];
                c.time = now();
                c.patientId = u.patients.stream().filter(p -> p.active && p.his == f[0]).map(p -> p.id).findFirst().orElse("");
                u.cloud.add(c);
                return ok();
            }
            case "/risList.htm": case "/lisList.htm": {
                String kind = q.path.equals("/risList.htm") ? "RIS" : "LIS";
                List<Cloud> cs = new ArrayList<>();
                for (int i = u.cloud.size() - 1; i >= 0; i--) {
                    Cloud c = u.cloud.get(i);
                    if (c.kind.equals(kind) && (q.p("patientId").isEmpty() || q.p("patientId").equals(c.patientId))) cs.add(c);
                }
                return ok(kind.equals("RIS") ? "myRIS" : "myLIS", arr(page(cs, c -> c.id, q, "lastId").stream().map(c -> cloud(c, u))));
            }
            case "/risReportStatus.htm": case "/lisReportStatus.htm": case "/security/delDiskData.htm": {
                String id = q.path.startsWith("/security") ? q.p("dataId") : q.p("reportId");
                if (q.path.startsWith("/security") && q.p("dataType").equals("2")) {
                    need(find("cases", "bingliId", id));
                    u.hidden.add(id);
                } else if (!u.cloud.removeIf(c -> String.valueOf(c.id).equals(id))) throw new Fail("0001", "报告不存在");
                return ok();
            }
            case "/deleteStudy.htm":
                need(find("ris", "acc", q.p("studyId")));
                u.hidden.add(q.p("studyId"));
                return ok();
            default: {   // /caseDocumentList.htm: reportType 0 LIS and 1 RIS from the cloud; 2 case documents and 3 DICOM studies of the user's patients
                String type = q.p("reportType");
                List<JsonObject> rows = new ArrayList<>();
                if (type.equals("0") || type.equals("1")) {
                    for (int i = u.cloud.size() - 1; i >= 0; i--) {
                        Cloud c = u.cloud.get(i);
                        boolean ris = c.kind.equals("RIS");
                        if (ris == type.equals("1") && match(q, ris ? s(c.rep, "acc") : s(c.rep, "bgdh"), s(c.rep, ris ? "modality" : "bgType"), s(c.his, "name"), s(c.rep, "date"), c.patientId))
                            rows.add(cloud(c, u));
                    }
                } else {
                    for (Patient p : u.patients) {
                        if (!p.active || p.his == null) continue;
                        JsonObject h = p.his;
                        if (type.equals("2")) {
                            for (JsonObject r : list(h, "cases"))
                                if (!u.hidden.contains(s(r, "bingliId")) && match(q, s(r, "bingliId"), s(r, "bingliLx"), s(h, "name"), stay(h, r, "startDate"), p.id))
                                    rows.add(o("id", s(r, "bingliId"), "bingliId", s(r, "bingliId"), "userId", u.id, "hosId", hid, "hosName", hname, "saveTime", TIME.format(Instant.ofEpochMilli(now()).atZone(ZONE)),
                                            "isDelete", "0", "patientId", p.id, "patientName", s(h, "name"), "bingliLx", s(r, "bingliLx"), "jzlsh", s(r, "inPatientHosId"), "tbCource", "",
                                            "rysj", stay(h, r, "startDate"), "cysj", stay(h, r, "endDate"), "rysjStr", dash(stay(h, r, "startDate")), "cysjStr", dash(stay(h, r, "endDate"))));
                        } else {
                            for (JsonObject r : list(h, "ris"))
                                if (!u.hidden.contains(s(r, "acc")) && match(q, s(r, "acc"), s(r, "modality"), s(h, "name"), s(r, "date"), p.id))
                                    rows.add(o("hospitalId", hid, "remoteStudyId", s(r, "acc"), "accessNumber", s(r, "acc"), "patientHosId", s(h, "hosPatientId"),
                                            "patientName", s(h, "name"), "patientRealName", s(h, "name"), "studyDate", s(r, "date") + "093000", "studyModality", s(r, "modality"),
                                            "studyUid", "1.2.156.112605." + s(r, "acc").replaceAll("\\D", ""), "studyNstitution", hname, "imageDesc", s(r, "alias"),
                                            "userStudyId", s(r, "acc"), "approveFlag", 1));
                        }
                    }
                }
                return ok("dataList", arr(rows.stream()));
            }
        }
    }

    // ------------------------------------------------------------------ state helpers

    private long now() {
        return System.currentTimeMillis() + offset;
    }

    private String today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate().format(D8);
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private JsonObject logIn(User u) {
        Session s = new Session();
        s.token = md5(u.id + now() + random.nextLong());
        s.user = u;
        s.seen = now();
        sessions.put(s.token, s);
        return ok("noReadCount", unread(u), "mdDownLoadUrl", url() + "/img/md_" + u.id + ".png",
                "userInfo", o("tokenId", s.token, "userId", u.id, "userName", u.nick, "realName", u.realName, "userMobile", u.mobile, "photo", u.photo));
    }

    private Session session(String token) {
        Session s = sessions.get(token);
        if (s != null && now() - s.seen > SESSION_LIFE) {
            sessions.remove(token);
            return null;
        }
        if (s != null) s.seen = now();
        return s;
    }

    private User optUser(Req q) {
        Session s = session(q.p("tokenId"));
        return s == null ? null : s.user;
    }

    private User user(Req q) throws Fail {
        User u = optUser(q);
        if (u == null) throw new Fail("0015", "登录已失效，请重新登录");
        return u;
    }

    private void sendCode(String mobile, String use) {
        Code c = new Code(String.valueOf(100000 + random.nextInt(900000)), now());
        codes.put(mobile + "/" + use, c);
        lastCodes.put(mobile, c);
    }

    private void checkCode(String mobile, String use, String code, boolean once) throws Fail {
        Code c = codes.get(mobile + "/" + use);
        if (c == null || !c.code.equals(code) || now() - c.time > CODE_LIFE) throw new Fail("0024", "验证码错误或已过期");
        if (once) codes.remove(mobile + "/" + use);
    }

    private void message(User u, String subject, String content, String patient) {
        Msg m = new Msg();
        m.id = Integer.parseInt(next());
        m.subject = subject;
        m.content = content;
        m.patient = patient;
        m.time = now();
        u.msgs.add(m);
    }

    private long unread(User u) {
        return u.msgs.stream().filter(m -> m.state == 0).count();
    }

    private int maxPatients() {
        return list(seed, "infos").stream().filter(i -> s(i, "title").equals("MAX_PATIENTCNT")).mapToInt(i -> Integer.parseInt(s(i, "info"))).findFirst().orElse(5);
    }

    private Patient patient(User u, String id) throws Fail {
        return u.patients.stream().filter(p -> p.active && p.id.equals(id)).findFirst().orElseThrow(() -> new Fail("0001", "就诊人不存在"));
    }

    /** Joins the patient to the hospital's record of the same name and ID card or card number. */
    private void link(Patient p) {
        p.his = list(seed, "his").stream().filter(h -> s(h, "name").equals(p.name) && (!p.idCard.isEmpty() && p.idCard.equalsIgnoreCase(s(h, "idCard"))
                || !p.cardId.isEmpty() && p.cardId.equalsIgnoreCase(s(h, "cardId")))).findFirst().orElse(null);
    }

    private List<JsonObject> hisBy(String name, String mobile, String card) {
        return list(seed, "his").stream().filter(h -> (name.isEmpty() || s(h, "name").equals(name)) && s(h, "mobile").equals(mobile)
                && (card.isEmpty() || card.equalsIgnoreCase(s(h, "cardId")) || card.equalsIgnoreCase(s(h, "idCard")))).collect(Collectors.toList());
    }

    /** The records a report query may see: the user's own patient, or those behind a mobile proven by its SMS code. */
    private List<JsonObject> queried(User u, Req q) throws Fail {
        if (!q.p("patientId").isEmpty()) {
            Patient p = patient(u, q.p("patientId"));
            return p.his == null ? List.of() : List.of(p.his);
        }
        checkCode(q.p("mobile"), "report", q.p("checkCode"), false);
        return hisBy("", q.p("mobile"), "");
    }

    private double[] balance(Patient p) {
        double[] b = new double[2];
        if (p.his != null) for (int i = 0; i < 2; i++) b[i] = p.his.getAsJsonArray("balance").get(i).getAsDouble();
        for (Order o : orders.values()) if (o.p == p && o.payState == 3) b[o.type] += o.fee / 100.0;
        return b;
    }

    private Cloud saved(User u, JsonObject report) {
        return u.cloud.stream().filter(c -> c.rep == report).findFirst().orElse(null);
    }

    private JsonObject[] find(String list, String key, String value) {
        for (JsonObject h : list(seed, "his"))
            for (JsonObject r : list(h, list)) if (!value.isEmpty() && s(r, key).equals(value)) return new JsonObject[]{h, r};
        return null;
    }

    private static JsonObject[] need(JsonObject[] found) throws Fail {
        if (found == null) throw new Fail("0001", "未找到该报告");
        return found;
    }

    private String stay(JsonObject his, JsonObject doc, String key) {
        return list(his, "stays").stream().filter(st -> s(st, "inPatientHosId").equals(s(doc, "inPatientHosId"))).map(st -> s(st, key)).findFirst().orElse("");
    }

    private JsonObject dept(String id) throws Fail {
        for (JsonObject d : list(seed, "depts")) {
            if (s(d, "deptId").equals(id)) return d;
            for (JsonObject c : list(d, "children")) if (s(c, "deptId").equals(id)) return c;
        }
        throw new Fail("0001", "科室不存在");
    }

    private Set<String> deptIds(String id) throws Fail {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject c : list(dept(id), "children")) ids.add(s(c, "deptId"));
        return ids;
    }

    private JsonObject doctorById(String id) throws Fail {
        return list(seed, "doctors").stream().filter(d -> s(d, "userId").equals(id)).findFirst().orElseThrow(() -> new Fail("0001", "医生不存在"));
    }

    private Slot slot(String id) throws Fail {
        Slot sl = slots.get(id);
        if (sl == null) throw new Fail("0001", "号源不存在");
        return sl;
    }

    private Booking reg(User u, String id) throws Fail {
        return bookings.stream().filter(b -> b.user == u && b.id.equals(id)).findFirst().orElseThrow(() -> new Fail("0001", "预约记录不存在"));
    }

    private static String time(Slot sl, int no) {
        int m = (sl.sign.equals("A") ? 8 * 60 : 14 * 60) + (no - 1) * 20;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private static long epoch(String date8, String hhmm) {
        return LocalDate.parse(date8, D8).atTime(LocalTime.parse(hhmm)).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** examineType: one type or the search forms' comma list of them. */
    private static boolean match(Req q, String id, String type, String name, String date8, String patientId) {
        String from = d8(q.p("startDateStr")), to = d8(q.p("endDateStr"));
        return (q.p("searchId").isEmpty() || q.p("searchId").equals(id)) && (q.p("accessNumber").isEmpty() || q.p("accessNumber").equals(id))
                && (q.p("examineType").isEmpty() || ("," + q.p("examineType") + ",").contains("," + type + ",")) && name.contains(q.p("patientName"))
                && (q.p("patientId").isEmpty() || q.p("patientId").equals(patientId))
                && (from.isEmpty() || date8.compareTo(from) >= 0) && (to.isEmpty() || date8.compareTo(to) <= 0);
    }

    /** One page of a newest-first list: older than lastId (direction 1) or newer (direction 2), at most pageSize or count items. */
    private static <T> List<T> page(List<T> items, ToLongFunction<T> id, Req q, String lastKey) {
        long last = q.p(lastKey).matches("\\d+") ? Long.parseLong(q.p(lastKey)) : 0;
        int size = q.i("pageSize") > 0 ? q.i("pageSize") : q.i("count");
        Predicate<T> after = t -> last == 0 || (q.p("direction").equals("1") ? id.applyAsLong(t) < last : id.applyAsLong(t) > last);
        return items.stream().filter(after).limit(size > 0 ? size : Long.MAX_VALUE).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ replies

    private JsonObject doctor(JsonObject d, User me) {
        String id = s(d, "userId");
        JsonObject dept = seedDept(s(d, "deptId"));
        int left = 0, count = 0;
        for (Slot sl : slots.values())
            if (sl.doc == d && sl.date.compareTo(today()) >= 0) {
                count++;
                left += sl.count - sl.taken.size();
            }
        JsonArray r = d.getAsJsonArray("rate");
        JsonObject o = o("userId", id, "deptId", s(d, "deptId"), "deptName", s(dept, "deptName"), "hospitalId", hid, "hosId", hid, "hospitalName", hname, "hosName", hname,
                "docPhoto", url() + "/img/doctor_" + id + ".png", "docHisId", id, "normalCount", count, "videoCount", 0, "preCount", left, "hasYYGHNum", left,
                "regCount", bookings.stream().filter(b -> b.slot.doc == d && b.state == 0).count(), "hasVideo", 0, "hasVideoNum", 0, "hasMsg", 0,
                "fllowedCnt", users.values().stream().filter(x -> x.follows.contains(id)).count(), "isFllowed", me != null && me.follows.contains(id) ? 1 : 0,
                "rateManner", r.get(0), "rateHandle", r.get(1), "rateCount", r.get(2));
        for (String k : new String[]{"Name", "Sex", "Title", "Skill", "Resume", "Education", "WorkTime"}) {   // both the list's and the search's key names
            o.add("doctor" + k, d.get("doctor" + k));
            o.add("doc" + k, d.get("doctor" + k));
        }
        return o;
    }

    private JsonObject seedDept(String id) {
        try {
            return dept(id);
        } catch (Fail f) {
            return new JsonObject();
        }
    }

    private JsonObject regJson(Booking b) {
        Slot sl = b.slot;
        return o("regId", b.id, "patientId", b.p.id, "patientName", b.p.name, "mobile", b.p.mobile, "cardId", b.p.cardId, "cardType", b.p.cardType,
                "resDate", sl.date, "resTime", epoch(sl.date, time(sl, b.no)), "createTime", b.created, "resourceNumber", String.valueOf(b.no),
                "state", b.state, "cancelFlag", b.state == 0 && sl.date.compareTo(today()) >= 0 ? 1 : 0, "hosId", hid, "hosName", hname,
                "docId", s(sl.doc, "userId"), "docName", s(sl.doc, "doctorName"), "docTitle", s(sl.doc, "doctorTitle"),
                "docPhoto", url() + "/img/doctor_" + s(sl.doc, "userId") + ".png", "deptName", s(seedDept(s(sl.doc, "deptId")), "deptName"));
    }

    private JsonObject patientJson(Patient p, User u) {
        String idCard = p.idCard.isEmpty() && p.his != null ? s(p.his, "idCard") : p.idCard;
        boolean id18 = idCard.matches("\\d{17}[\\dXx]");
        return o("patientId", p.id, "patientName", p.name, "patientSex", id18 ? 2 - (idCard.charAt(16) - '0') % 2 : 0,
                "patientBirth", id18 ? dash(idCard.substring(6, 14)) : "", "patientAge", id18 ? years(idCard.substring(6, 14), today()) : 0,
                "patientAddr", p.his == null ? "" : s(p.his, "addr"), "patientMobile", p.mobile, "mobile", p.mobile, "cardType", p.cardType, "cardId", p.cardId,
                "idCard", p.idCard, "nameLetter", "", "national", "", "userId", u.id, "hosPatientId", p.his == null ? "" : s(p.his, "hosPatientId"));
    }

    private JsonObject msg(Msg m) {
        return o("recieveBoxId", String.valueOf(m.id), "senderUserId", hid, "senderUserType", 3, "senderUserName", hname, "msgSubject", m.subject,
                "msgType", 1, "recieveTime", TIME.format(Instant.ofEpochMilli(m.time).atZone(ZONE)), "msgState", m.state, "replyFlag", 0,
                "msgContent", m.content, "dataStr", "", "patientName", m.patient);
    }

    private JsonObject order(Order o) {
        JsonObject j = o("orderNo", o.no, "patientId", o.p.id, "patientName", o.p.name, "cardId", o.p.cardId, "cardType", o.p.cardType, "createTime", o.created,
                "fee", o.fee, "productName", product(o), "payWay", o.payWay, "payState", o.payState, "hisState", o.hisState, "refundState", "0");
        if (o.balanceFee != null) j.addProperty("balanceFee", o.balanceFee);
        return j;
    }

    private static String product(Order o) {
        return o.type == 1 ? "住院预交金" : "门诊预存";
    }

    private JsonObject ris(JsonObject h, JsonObject r, boolean saved) {
        String date = dash(s(r, "date"));
        return o("hAccessionNumber", s(r, "acc"), "studyPk", s(r, "acc"), "hHisRequestId", "Q" + s(r, "acc"), "serviceModalities", s(r, "modality"),
                "hServiceExamineAlias", s(r, "alias"), "hServiceExaminealias", s(r, "alias"), "hReportEvidences", s(r, "evidences"), "approveEvidences", s(r, "evidences"),
                "hReportConclusion", s(r, "conclusion"), "hReportDoctor", s(r, "reportDoctor"), "approveDoctor", s(r, "approveDoctor"), "hRequestDoctor", s(r, "requestDoctor"),
                "hStudiesDoneDt", date, "hReportSdt", date, "hReportsDt", date, "approveDt", date, "hPatientId", s(h, "hosPatientId"), "hAdmissionId", s(h, "hosPatientId"),
                "hPatientName", s(h, "name"), "hPatientSex", sex(h, "M", "F"), "hStudiesAge", age(h, s(r, "date")) + "岁", "hPatientPhone", s(h, "mobile"), "hPatientType", "门诊",
                "hospitalId", hid, "hospitalName", hname, "hasSave", saved ? 1 : 0);
    }

    private JsonObject cloud(Cloud c, User u) {
        boolean ris = c.kind.equals("RIS");
        String date = s(c.rep, "date");
        return o("id", c.id, "userId", u.id, "hosId", hid, "hosName", hname, "saveTime", TIME.format(Instant.ofEpochMilli(c.time).atZone(ZONE)), "isDelete", "0",
                "patientId", c.patientId, "patientName", s(c.his, "name"), "hosPatientId", s(c.his, "hosPatientId"),
                ris ? "examineNumber" : "bgdh", s(c.rep, ris ? "acc" : "bgdh"), "studyPk", ris ? s(c.rep, "acc") : "", ris ? "examineType" : "bgType", s(c.rep, ris ? "modality" : "bgType"),
                ris ? "examineDate" : "bgDate", date, ris ? "examineDateStr" : "bgDateStr", dash(date), "reportDetail", s(c.rep, ris ? "conclusion" : "bgdlb"));
    }

    /** The abnormal mark of a lab result against its range "low-high". */
    private static String flag(JsonArray item) {
        String[] range = item.get(2).getAsString().split("-");
        try {
            double v = Double.parseDouble(item.get(1).getAsString());
            return v < Double.parseDouble(range[0]) ? "l" : v > Double.parseDouble(range[1]) ? "h" : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The sex as the report screens read it: "1"/"2" in lab reports (brxb), "M"/"F" in imaging reports. */
    private static String sex(JsonObject his, String male, String female) {
        return his.get("sex").getAsInt() == 1 ? male : female;
    }

    private static int age(JsonObject his, String date8) {
        return years(s(his, "idCard").substring(6, 14), date8);
    }

    private static int years(String from8, String to8) {
        try {
            return LocalDate.parse(from8, D8).until(LocalDate.parse(to8, D8)).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String areaName(String code) {
        for (JsonElement e : seed.getAsJsonArray("areas")) if (e.getAsJsonArray().get(0).getAsString().equals(code)) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    private String server(String text) {
        return text.replace("{server}", url());
    }

    private String day(int offset) {
        return base.plusDays(offset).format(D8);
    }

    private static String d8(String v) {
        String digits = v.replaceAll("\\D", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : "";
    }

    private static String dash(String date8) {
        return date8.length() < 8 ? date8 : date8.substring(0, 4) + "-" + date8.substring(4, 6) + "-" + date8.substring(6, 8);
    }

    private static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    // ------------------------------------------------------------------ JSON, HTML and images

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = o("result", "0000", "msg", "操作成功");
        o(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static Raw html(String title, String body) {
        return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + title + "</title></head><body>" + body + "</body></html>").getBytes(UTF_8));
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A placeholder image, its size by kind and its colour by name. */
    private static BufferedImage placeholder(String name) {
        boolean wide = name.startsWith("ad");
        BufferedImage img = new BufferedImage(wide ? 720 : 200, wide ? 300 : 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        g.fillOval(img.getWidth() / 2 - 40, img.getHeight() / 2 - 40, 80, 80);
        g.dispose();
        return img;
    }

    /** The captcha's digits, drawn as seven-segment figures (no fonts needed). */
    private static BufferedImage captchaImage(String code) {
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] lines = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3F8));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(Color.getHSBColor(i / 4f, 0.7f, 0.6f));
            int x = 12 + i * 22, bits = segs[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++)
                if ((bits & 1 << s) != 0) g.drawLine(x + lines[s][0] * 12, 6 + lines[s][1] * 14, x + lines[s][2] * 12, 6 + lines[s][3] * 14);
        }
        g.dispose();
        return img;
    }

    private static Raw png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The update's package: a placeholder file of fixed size, its bytes from its name. */
    private static byte[] apk(String name) {
        byte[] b = new byte[64 * 1024];
        new Random(name.hashCode()).nextBytes(b);
        return b;
    }
}
