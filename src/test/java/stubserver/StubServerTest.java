package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The stand-in server's own rules that jobs rest on: log-in with a wrong password or an expired
 * random code, booking a full slot, cancelling twice.
 */
public class StubServerTest {
    private static final String MOBILE = "13900000001";
    private static final String PWD = md5("secret1");

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        get("/sys/getCheckCode.htm?mobile=" + MOBILE + "&type=16");
        assertEquals("0000", result(post("/sendSmsCode.htm", "mobile", MOBILE, "userType", "1", "use", "16", "checkCode", server.captcha(MOBILE))));
        assertEquals("0000", result(post("/userRegister.htm", "userMobile", MOBILE, "userNickName", "测试", "loginPwd", PWD, "userType", "1",
                "verifyCode", server.smsCode(MOBILE))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logInNeedsRightPasswordAndFreshRandom() throws Exception {
        String rand = post("/getRandom.htm", "name", "name").get("rand").getAsString();
        assertEquals("0002", result(post("/login.htm", "loginName", MOBILE, "rand", rand, "loginPwd", md5(md5("wrong") + rand))));

        rand = post("/getRandom.htm", "name", "name").get("rand").getAsString();
        server.passTime(2 * StubServer.MINUTE);
        assertEquals("0003", result(post("/login.htm", "loginName", MOBILE, "rand", rand, "loginPwd", md5(PWD + rand))));

        assertEquals("0000", result(logIn()));
    }

    @Test
    public void fullSlotAndSecondCancelAreRefused() throws Exception {
        String token = logIn().getAsJsonObject("userInfo").get("tokenId").getAsString();
        JsonObject slot = null;
        for (JsonElement e : post("/doctorSchedule.htm", "docId", "DOC04").getAsJsonArray("scheme")) slot = e.getAsJsonObject();
        String regId = null;
        for (int no = 1; no <= slot.get("leftCount").getAsInt(); no++) {   // one patient may hold one number of a slot
            JsonObject r = book(token, addPatient(token, no), slot, no);
            assertEquals("0000", result(r));
            regId = r.get("regId").getAsString();
        }
        assertEquals("0001", result(book(token, addPatient(token, 4), slot, 1)));

        assertEquals("0000", result(post("/order/appointmentCancel.htm", "tokenId", token, "regId", regId)));
        assertEquals("0001", result(post("/order/appointmentCancel.htm", "tokenId", token, "regId", regId)));
        JsonArray free = post("/scheduleQuery.htm", "resourceId", slot.get("resourceId").getAsString()).getAsJsonArray("scheme");
        assertEquals(1, free.size());
    }

    private String addPatient(String token, int n) throws Exception {
        String mobile = "1370000000" + n;
        String id = post("/patient/checkPatient.htm", "tokenId", token, "patientName", "患者" + n, "mobile", mobile,
                "idCard", "35070219900101001" + n, "type", "1").get("patientId").getAsString();
        assertEquals("0000", result(post("/patient/addPatient.htm", "tokenId", token, "patientId", id, "checkCode", server.smsCode(mobile))));
        return id;
    }

    private JsonObject book(String token, String patientId, JsonObject slot, int no) throws Exception {
        return post("/booking.htm", "tokenId", token, "patientId", patientId, "resourceId", slot.get("resourceId").getAsString(),
                "resourceNumber", String.valueOf(no), "hosDocId", "DOC04", "resDate", slot.get("resDate").getAsString());
    }

    private JsonObject logIn() throws Exception {
        String rand = post("/getRandom.htm", "name", "name").get("rand").getAsString();
        return post("/login.htm", "loginName", MOBILE, "rand", rand, "loginPwd", md5(PWD + rand));
    }

    private static String result(JsonObject reply) {
        return reply.get("result").getAsString();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            in.readAllBytes();
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
