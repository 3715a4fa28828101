/*
 * Mutable global settings: a theme color and three boolean switches.
 */
package app.pay.cashier;

import android.graphics.Color;

public class PayConfig {
    public static int themeColor =Color.parseColor("#2fa1f2");
    public static boolean debugMode = false;
    public static boolean enabled = true;
    public static boolean flag=false;
}
