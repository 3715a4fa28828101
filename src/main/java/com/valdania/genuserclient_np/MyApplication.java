/*
 * Sets up process-wide state when the app starts, in this order: app config, server settings,
 * session state and its background work, the start-map activities, and the session-invalid
 * handler. The static logout changes the stored login through SessionManager.
 */
package com.valdania.genuserclient_np;

import android.app.Application;
import android.content.Context;

import app.net.response.BaseResponse;

import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.config.AppConfig;
import com.valdania.genuserclient_np.config.UserPrefs;
import com.valdania.lzbaseapp.b.StartMapReader;

public class MyApplication extends Application
{
    private final BaseResponse.SessionInvalidListener callback = new AppCallback(this);

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppConfig.init(this);
        ServerConfig.init(this);
        SessionManager.init(this);
        StartMapReader.parseActivityXml(StartMapReader.readStartMapXml(this.getApplicationContext()));
        // The listener is registered after the setup calls above, so session-invalid responses
        // reach AppCallback only once that setup has run.
        BaseResponse.setSessionInvalidListener(callback);
    }

    /**
     * Requires SessionManager.init to have run, since this writes through SessionManager.userPrefs.
     */
    public static void logout(Context ctx, boolean saveUserName, final String username, final boolean clearPwd)
    {
        // With loggedIn cleared, the next HeartbeatTask run sends no request and only reschedules
        // itself.
        SessionManager.loggedIn = false;
        UserPrefs userPrefs = SessionManager.userPrefs;
        if (saveUserName)
        {
            userPrefs.setUserName(username);
        }

        // The stored password is overwritten only when clearPwd is set; otherwise it stays for the
        // next login.
        if (clearPwd)
        {
            userPrefs.setPassword("");
        }
    }
}
