package com.valdania.dap.metadata;

/**
 * Server address of the Nanping interface, set by the app's AppConfig at start.
 */
public class DapConfig {
	public static String nanpingUrl;
}
