package com.valdania.genuserclient_np.net;

/**
 * Base URL of the server config AppConfig picked (debug or release).
 */
public class NetConfig {
	public static String baseUrl;
}
