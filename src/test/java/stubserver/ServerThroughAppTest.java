/*
 * Signs up, logs in and reads the department list against the StubServer, using the app's own
 * request tasks, request data classes and response parsers instead of its screens. send runs a
 * task on its data and polls the looper until the reply arrives. Each parsed response must report
 * success. The steps depend on each other in order: the captcha unlocks the SMS code, the SMS code
 * completes registration, the random salts the login, and the login's token is stored in
 * ServerConfig before the department request.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.net.reqdata.HospitalAppTypeData;
import com.valdania.dap.net.reqdata.LoginRequestData;
import com.valdania.dap.net.reqdata.NameRequestData;
import com.valdania.dap.net.reqdata.SecureLoginRequestData;
import com.valdania.dap.net.reqdata.SmsCodeReqData;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.api.request.RegisterRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.net.response.BaseResponse;
import app.net.response.DepartmentListResponse;
import app.net.response.RandResponse;
import app.net.response.UserInfoResponse;
import app.request.api.DepartmentListCallback;
import app.request.api.GetRandomRequest;
import app.request.api.LoginTask;
import app.request.api.RegisterCallback;
import app.request.api.RequestBase;
import app.request.api.SendSmsCodeCallback;

/**
 * The stand-in server through the app's own request classes, request data and parsers, built as
 * RegisterActivity, LoginActivity and DepartmentDisplayActivity build them: sign up, log in, read
 * the departments.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerThroughAppTest {
    /**
     * One mobile and password serve for the whole sign-up and login sequence.
     */
    private static final String MOBILE = "13912345678", PASSWORD = "abc123";

    /**
     * Fetched once for the class; the test reads the captcha and SMS codes the server issued from
     * it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.get();
    }

    @Test
    public void signsUpLogsInAndReadsDepartments() throws Exception {
        Context app = RuntimeEnvironment.getApplication();

        // RegisterActivity: the captcha image, then the SMS code with the code read off it
        try (InputStream in = new URL(ServerConfig.baseUrl + "/sys/getCheckCode.htm?mobile=" + MOBILE + "&type=16").openStream()) {
            // Reading the captcha image makes the server issue the code that server.captcha later
            // returns.
            in.readAllBytes();
        }
        SmsCodeReqData sms = new SmsCodeReqData();
        sms.setMobile(MOBILE);
        sms.setUserType(1);
        sms.setUse("16");
        sms.setCheckCode(server.captcha(MOBILE));
        // The SMS code request carries the captcha read back from the server, and BaseResponse
        // must parse the reply as a success.
        assertTrue(new BaseResponse().handleResponse(app, send(SendSmsCodeCallback::new, sms)));

        RegisterRequest register = new RegisterRequest();
        register.setUserMobile(MOBILE);
        register.setUserNickName(MOBILE);
        register.setPassword(PASSWORD);
        register.setVerifyCode(server.smsCode(MOBILE));
        register.setType(1);
        // The api RegisterRequest is the data, and the session RegisterRequest with the same
        // simple name is the task that sends it.
        assertTrue(new BaseResponse().handleResponse(app, send(com.valdania.genuserclient_np.session.request.RegisterRequest::new, register)));

        LoginRequestData afterRegister = new LoginRequestData();
        afterRegister.setUserType(1);
        afterRegister.setLoginPwd(PASSWORD);
        afterRegister.setLoginName(MOBILE);
        UserInfoResponse registered = new UserInfoResponse();
        // RegisterCallback is sent the login name and password after registering, and the reply
        // must parse into user info with the registered mobile.
        assertTrue(registered.handleResponse(app, send(RegisterCallback::new, afterRegister)));
        assertEquals(MOBILE, registered.getUserInfo().getMobile());

        // LoginActivity: the random, then the password salted with it
        RandResponse rand = new RandResponse();
        // The random comes from a request with empty name data; the login below uses it.
        assertTrue(rand.handleResponse(app, send(GetRandomRequest::new, new NameRequestData())));
        SecureLoginRequestData login = new SecureLoginRequestData();
        login.setUserType(1);
        login.setLoginPwd(PASSWORD);
        login.setLoginName(MOBILE);
        // The app type is the same value later given as the hospital id for the departments.
        login.setAppType("05990001");
        login.setRand(rand.getRand());
        UserInfoResponse user = new UserInfoResponse();
        assertTrue(user.handleResponse(app, send(LoginTask::new, login)));
        assertNotNull(user.getTokenId());
        // The token is stored in ServerConfig so the department request below is sent with it.
        ServerConfig.setToken(user.getTokenId());

        // DepartmentDisplayActivity
        HospitalAppTypeData hospital = new HospitalAppTypeData();
        hospital.setHospitalId("05990001");
        DepartmentListResponse depts = new DepartmentListResponse();
        assertTrue(depts.handleResponse(app, send(DepartmentListCallback::new, hospital)));
        List<String> names = new ArrayList<>();
        for (DepartmentInfo d : depts.getDepartments()) names.add(d.getName());
        // The departments must come back in this order, not just as this set.
        assertEquals(List.of("内科", "外科", "儿科"), names);
    }

    /** Runs the request as ActivityHelper does (execute on the data) and waits for its reply. */
    private static HttpResponseResult send(Function<HttpRequestTask.OnResponseListener, RequestBase> task, RequestData data) throws Exception {
        // A one-element array holds the reply because the listener lambda cannot assign a local
        // variable.
        HttpResponseResult[] reply = new HttpResponseResult[1];
        task.apply((req, result) -> reply[0] = result).execute(data);
        // Polls for at most 100 rounds of 50 ms, about five seconds of idling; if no reply arrives
        // it returns null, and the caller's parser gets null.
        for (int i = 0; i < 100 && reply[0] == null; i++) AppHost.idle(50);
        return reply[0];
    }
}
