/*
 * Server settings contract implemented by the debug and release configurations.
 */
package com.valdania.genuserclient_np.config;

public interface ServerConfig {
  boolean isDebug();

  boolean isMockEnabled();

  String getBaseUrl();

  String getWeixinUrl();

  String getNanpingUrl();
}
