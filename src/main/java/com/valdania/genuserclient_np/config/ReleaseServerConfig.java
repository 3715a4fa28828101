/*
 * Release server settings: logging off, mock off, and three endpoint URLs fixed when the class
 * loads.
 */
package com.valdania.genuserclient_np.config;

public class ReleaseServerConfig implements ServerConfig {
  /**
   * Each URL reads the same server.url system property, so setting that property replaces all
   * three with one value; otherwise each keeps its own default.
   */
  private static final String BASE_URL = System.getProperty("server.url", "https://www.server.example/interface");
  private static final String WEIXIN_URL = System.getProperty("server.url", "http://mp.server.example/weixin");
  private static final String NANPING_URL = System.getProperty("server.url", "https://nanping.server.example/interface");

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public boolean isMockEnabled() {
    return false;
  }

  @Override
  public String getBaseUrl() {
    return BASE_URL;
  }

  @Override
  public String getWeixinUrl() {
    return WEIXIN_URL;
  }

  @Override
  public String getNanpingUrl() {
    return NANPING_URL;
  }
}
