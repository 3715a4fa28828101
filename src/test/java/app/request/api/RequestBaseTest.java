/*
 * Tests RequestBase end to end against a JDK HttpServer bound to a free loopback port. Each test
 * sets the static base URL, executes a request with a Pairs payload, pumps the main looper until
 * the listener has its reply, then checks what the server recorded. The handler stores method,
 * path and body in volatile fields because it runs on the server's own thread while the assertions
 * read them on the test thread. Every request gets the same 200 reply carrying a 0000 JSON body.
 */
package app.request.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestBase against a loopback server: POST of the RequestData's parameters to base (or the
 * given server) + path, and the reply handed to the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestBaseTest {

    private HttpServer server;
    private String root;
    private volatile String method;
    private volatile String path;
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; root is built from the port actually bound
        // once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Copies the request body in 1 KB chunks and stops once read returns 0 or -1.
                for (int n; (n = is.read(buf)) > 0; ) in.write(buf, 0, n);
            }
            body = in.toString("UTF-8");
            byte[] reply = "{\"result\":\"0000\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 reply, so the client reads exactly
            // that many bytes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Closes at once without waiting on open exchanges, so the next test starts a new server
        // on a new port.
        server.stop(0);
    }

    @Test
    public void postsParametersToBaseUrlPlusPath() throws Exception {
        // The request path is appended straight to a base URL that has its own prefix, so the
        // server sees /appInterface/heart.htm.
        RequestBase.setBaseUrl(root + "/appInterface");
        Listener listener = new Listener();
        RequestData data = new Pairs("mobile", "13800000000", "name", "张 三");

        new RequestBase(listener, "/heart.htm").execute(data);
        listener.await();

        assertEquals("POST", method);
        assertEquals("/appInterface/heart.htm", path);
        // Parameters arrive form-encoded in the order given and joined by &, with non-ASCII text
        // percent-encoded as UTF-8 and the space sent as %20 rather than +.
        assertEquals("mobile=13800000000&name=%E5%BC%A0%20%E4%B8%89", body);
        assertEquals(data, listener.data);
        assertNull(listener.result.getHappenEx());
        assertEquals(200, listener.result.getResponseCode());
        assertEquals("{\"result\":\"0000\",\"msg\":\"ok\"}", listener.result.getContent());
    }

    @Test
    public void givenServerWinsOverBaseAndNullServerFallsBackToBase() throws Exception {
        // Nothing listens on port 1, so the server only gets a request if the explicit server
        // argument replaced the base URL.
        RequestBase.setBaseUrl("http://127.0.0.1:1/unused");
        Listener listener = new Listener();
        new RequestBase(listener, root + "/sec", "/security/delDiskData.htm").execute(new Pairs("dataId", "7"));
        listener.await();
        assertEquals("/sec/security/delDiskData.htm", path);
        assertEquals("dataId=7", body);

        RequestBase.setBaseUrl(root);
        listener = new Listener();
        // A null server falls back to the base URL set just above.
        new RequestBase(listener, null, "/patient/checkBalance.htm").execute(new Pairs("patientId", "1"));
        listener.await();
        assertEquals("/patient/checkBalance.htm", path);
        assertEquals("patientId=1", body);
    }

    /** RequestData sending the given name/value pairs. */
    private static class Pairs extends RequestData {
        private final String[] pairs;

        Pairs(String... pairs) {
            this.pairs = pairs;
        }

        @Override
        public List<NameValuePair> buildRequestData() {
            List<NameValuePair> list = new ArrayList<>();
            // Reads the arguments as name, value, name, value, so it expects an even count; an odd
            // count leaves the last name without a value and indexes past the end.
            for (int i = 0; i < pairs.length; i += 2) list.add(new NameValuePair(pairs[i], pairs[i + 1]));
            return list;
        }
    }

    private static class Listener implements HttpRequestTask.OnResponseListener {
        /**
         * These fields are written by onResponse while the main looper is being idled, and that
         * idling happens on the test thread inside await.
         */
        RequestData data;
        HttpResponseResult result;

        @Override
        public void onResponse(RequestData requestData, HttpResponseResult responseResult) {
            data = requestData;
            result = responseResult;
        }

        /** Runs the main looper until onPostExecute has delivered the reply (10 s at most). */
        void await() throws InterruptedException {
            // Each pass idles the main looper, which runs the queued delivery to onResponse, then
            // sleeps 10 ms so the background request can make progress.
            long end = System.currentTimeMillis() + 10000;
            while (result == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no reply", result);
        }
    }
}
