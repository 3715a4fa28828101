package com.valdania.genuserclient_np.config;

import com.valdania.genuserclient_np.SessionManager;

/**
 * The account the app runs under, seen through the server config AppConfig picked: the base URL
 * of its web pages, and the checks the screens make before their live server work. Only a
 * config with mock data enabled stands the account in for a real session: it counts as signed in
 * (no start screen) and the screens skip their requests; with a real server those checks are
 * false. isGuest and isOffline follow the session state.
 */
public class AccountInfo {
  private final ServerConfig config;

  public AccountInfo(ServerConfig config) {
    this.config = config;
  }

  public String getBaseUrl() {
    return config.getBaseUrl();
  }

  /**
   * The report pages live under the same base as the other web pages.
   */
  public String getWebUrl() {
    return config.getBaseUrl();
  }

  /**
   * Not logged in.
   */
  public boolean isGuest() {
    return !SessionManager.loggedIn;
  }

  /**
   * Until MainActivity has loaded the server's config.
   */
  public boolean isOffline() {
    return !SessionManager.online;
  }

  /**
   * A mock session counts as logged in: no start screen, no read receipts.
   */
  public boolean isLoggedIn() {
    return config.isMockEnabled();
  }

  /**
   * Off the live server: the account screens neither bind nor request.
   */
  public boolean isLoggedOut() {
    return config.isMockEnabled();
  }

  /**
   * The start screen does not run its own launch.
   */
  public boolean isActive() {
    return config.isMockEnabled();
  }

  /**
   * No live requests.
   */
  public boolean isBlocked() {
    return config.isMockEnabled();
  }

  /**
   * No live web pages.
   */
  public boolean isRestricted() {
    return config.isMockEnabled();
  }

  /**
   * No config and init requests at start.
   */
  public boolean shouldSkipInit() {
    return config.isMockEnabled();
  }

  /**
   * No card number and no payment.
   */
  public boolean isLimitedMode() {
    return config.isMockEnabled();
  }

  /**
   * No unread-count request after the messages load.
   */
  public boolean skipUnreadCount() {
    return config.isMockEnabled();
  }
}
