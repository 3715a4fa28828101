/*
 * Process-wide server settings kept in public static fields; the three fields without an
 * initializer stay null until some code sets them.
 */
package com.valdania.dap.metadata;

/**
 * 服务器配置
 * 
 */
public class ServerConfig {
	 /**
	  * Taken from the server.url system property when the class loads, or from the default when
	  * that property is unset.
	  */
	 public static String baseUrl = System.getProperty("server.url", "http://mp.example/mobileproductmanageplateform/");

	public static String firstValue;

	public static String secondValue;

	public static String securityServer;
}
