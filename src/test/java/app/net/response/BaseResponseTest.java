/*
 * Tests BaseResponse.handleResponse under Robolectric. Each test feeds it a hand-built
 * HttpResponseResult and checks the return value, result code, message, latest toast and how often
 * the session-invalid listener fired. setUp installs the error string resources and a listener
 * that counts calls; tearDown clears that listener again, because it is set through a static
 * setter and would otherwise outlive the test.
 */
package app.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.my.androidlib.net.HttpResponseResult;
import com.valdania.genuserclient_np.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * BaseResponse.handleResponse for each reply kind: "0000", "0014", "0015", a non-200 status and
 * a transport error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseResponseTest {

    private Application context;
    /**
     * Starts at zero in each test, since JUnit builds a fresh instance of the class per test
     * method.
     */
    private int sessionInvalidCalls;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        BaseResponse.setNetworkErrorResId(R.string.message_err_network);
        BaseResponse.setHttpErrorResId(R.string.message_err_http);
        BaseResponse.setSessionInvalidListener(() -> sessionInvalidCalls++);
    }

    @After
    public void tearDown() {
        BaseResponse.setSessionInvalidListener(null);
    }

    /**
     * Only the status and body are set and no exception, so handleResponse sees a completed HTTP
     * exchange.
     */
    private static HttpResponseResult reply(int code, String content) {
        HttpResponseResult result = new HttpResponseResult();
        result.setResponseCode(code);
        result.setContent(content);
        return result;
    }

    @Test
    public void successParsesThePayload() {
        final String[] name = new String[1];
        // The anonymous subclass captures a field from the JSON that parseData receives, which
        // shows that a success reply hands the whole body object to parseData.
        BaseResponse response = new BaseResponse() {
            @Override
            protected void parseData(android.content.Context ctx, JSONObject json) throws Exception {
                name[0] = json.getString("name");
            }
        };
        assertTrue(response.handleResponse(context, reply(200, "{\"result\":\"0000\",\"msg\":\"成功\",\"name\":\"张三\"}")));
        assertTrue(response.isSuccess());
        assertEquals("成功", response.getMessage());
        assertEquals("张三", name[0]);
        assertEquals(0, sessionInvalidCalls);
    }

    @Test
    public void accessDeniedFailsWithItsMessageButGuardedResponseAcceptsIt() {
        String body = "{\"result\":\"0014\",\"msg\":\"无权限\"}";
        BaseResponse response = new BaseResponse();
        // For result 0014 a plain BaseResponse returns false, reports isAccessDenied and toasts
        // the server's msg text, while GuardedResponse returns true for the same body and keeps
        // 0014 as its code.
        assertFalse(response.handleResponse(context, reply(200, body)));
        assertTrue(response.isAccessDenied());
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());

        GuardedResponse guarded = new GuardedResponse();
        assertTrue(guarded.handleResponse(context, reply(200, body)));
        assertEquals("0014", guarded.getResultCode());
    }

    @Test
    public void sessionInvalidCallsTheListenerAndFails() {
        // With the false flag, a 0015 reply still fails and fires the listener exactly once, but
        // no toast is shown.
        BaseResponse response = new BaseResponse(false);
        assertFalse(response.handleResponse(context, reply(200, "{\"result\":\"0015\",\"msg\":\"会话失效\"}")));
        assertEquals(1, sessionInvalidCalls);
        assertEquals("0015", response.getResultCode());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void non200StatusFailsWithTheHttpErrorText() {
        BaseResponse response = new BaseResponse();
        // A 500 status fails, and the toast is the HTTP error string formatted with 500;
        // getResultCode stays null because no result field is read.
        assertFalse(response.handleResponse(context, reply(500, "")));
        assertEquals(String.format(context.getString(R.string.message_err_http), 500),
                ShadowToast.getTextOfLatestToast());
        assertNull(response.getResultCode());
        // the heartbeat's form: no context, no toast
        assertFalse(new BaseResponse(false).handleResponse(null, reply(503, "")));
    }

    @Test
    public void transportErrorFailsWithTheNetworkErrorText() {
        HttpResponseResult result = new HttpResponseResult();
        // Only the exception is set, with no status or body; handleResponse fails, toasts the
        // network error text and leaves the listener uncalled.
        result.setHappenEx(new IOException("connection refused"));
        BaseResponse response = new BaseResponse();
        assertFalse(response.handleResponse(context, result));
        assertEquals(context.getString(R.string.message_err_network), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sessionInvalidCalls);
    }
}
