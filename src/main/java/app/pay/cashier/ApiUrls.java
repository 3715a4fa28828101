/*
 * Cashier endpoint URLs, joined once at class load onto a base read from the server.url system
 * property.
 */
package app.pay.cashier;

public class ApiUrls {
    public static String baseUrl=System.getProperty("server.url", "https://pay.example:10011");
    // 收银台信息地址
    public final static String cashierInfoUrl = baseUrl + "/cashier/info";
    public final static String cashierQueryUrl = baseUrl + "/cashier/query"; // 状态查询地址
}
