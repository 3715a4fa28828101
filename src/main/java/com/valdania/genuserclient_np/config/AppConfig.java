/*
 * Chooses debug or release server settings from the app's debuggable flag and copies them into
 * static fields that the network, logging, metadata and session classes read. Call init before any
 * of those static values are read, because apply overwrites them and nothing else here sets them.
 */
package com.valdania.genuserclient_np.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.valdania.dap.metadata.DapConfig;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.net.NetConfig;
import com.my.androidlib.utility.LogUtil;

public class AppConfig {
  public static void init(Context context) {
    apply(isDebuggable(context) ? new DebugServerConfig() : new ReleaseServerConfig());
  }

  /**
   * Any exception while reading the flags leaves the result false, so the release settings are
   * used.
   */
  private static boolean isDebuggable(Context context) {
    boolean debuggable = false;
    try {
      ApplicationInfo appInfo = context.getApplicationInfo();
      debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    } catch (Exception ignored) {
    }
    return debuggable;
  }

  private static void apply(ServerConfig config) {
    NetConfig.baseUrl = config.getBaseUrl();
    LogUtil.sDebug = config.isDebug();
    DapConfig.nanpingUrl = config.getNanpingUrl();
    // The session requests go to the configured server.
    com.valdania.dap.metadata.ServerConfig.secondValue = config.getBaseUrl();
    SessionManager.account = new AccountInfo(config);
  }
}
