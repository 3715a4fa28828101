/*
 * Collects phone identifiers once per process into a lazily built singleton and adds static
 * helpers for a short device tag, the locale and the network type. The constructor reads the
 * device id, subscriber id and Wi-Fi MAC address and normalizes each one. The getters b() and a()
 * then replace an empty id with fifteen zeros, so they never return null or empty. c() joins both
 * ids and keeps only the first eight characters.
 */
package com.alipay.sdk.j;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class b_2 {

    /**
     * Cached instance, built by a(Context) on its first call and reused after that; contexts
     * passed on later calls are ignored.
     */
    private static b_2 d;
    // MAC address
    public String a;
    // subscriber id, padded to 15 characters
    private String b;
    // device id, digits only, padded to 15 characters
    private String c;

    private b_2(Context context) {
        // 获取手机标识
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // An exception at any read skips every read after it, so later fields stay null until
            // the getters or the finally block supply defaults.
            this.a(telephonyManager.getDeviceId());
            this.b = telephonyManager.getSubscriberId();
            // Padding and then truncating forces exactly fifteen characters: a six-digit id gains
            // nine zeros, and a twenty-character id is cut to its first fifteen.
            this.b = this.b != null ? (this.b + "000000000000000").substring(0, 15) : this.b;
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            this.a = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the MAC field is never left empty.
            if (TextUtils.isEmpty(this.a)) {
                this.a = "00:00:00:00:00:00";
            }
        }
    }

    public static b_2 a(Context context) {
        if (d == null) {
            d = new b_2(context);
        }

        return d;
    }

    /**
     * b() always returns fifteen characters, so the eight kept characters always come from the
     * device id alone; for example 123456789012345 gives 12345678.
     */
    public static String c(Context context) {
        b_2 info = a(context);
        String tag = info.b() + "|";
        String subscriberId;
        subscriberId = info.a();
        if (TextUtils.isEmpty(subscriberId)) {
            tag = tag + "000000000000000";
        } else {
            tag = tag + subscriberId;
        }

        String shortTag = tag.substring(0, 8);
        return shortTag;
    }

    /**
     * Returns the configuration locale as text, such as en_US, or an empty string for a null
     * context or any failure.
     */
    public static String d(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                String locale = context.getResources().getConfiguration().locale.toString();
                return locale;
            } catch (Throwable e) {
            }

            return "";
        }
    }

    public final String b() {
        if (TextUtils.isEmpty(this.c)) {
            this.c = "000000000000000";
        }

        return this.c;
    }

    /**
     * Type 0 (mobile) is passed with its subtype to c_2.a, and type 1 is WIFI. No active network,
     * any other type or an exception gives NONE.
     */
    public static c_2 b(Context context) {
        Context appContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        c_2 networkType;

        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            networkType = networkInfo != null && networkInfo.getType() == 0 ? c_2.a(networkInfo.getSubtype()) : (networkInfo != null && networkInfo.getType() == 1 ? c_2.WIFI : c_2.NONE);
        } catch (Exception e) {
            networkType = c_2.NONE;
        }

        return networkType;
    }

    public final String a() {
        if (TextUtils.isEmpty(this.b)) {
            this.b = "000000000000000";
        }

        return this.b;
    }

    /**
     * Replaces each byte outside ASCII '0' to '9' with '0' and fixes the length at fifteen, so
     * 35-AB12 becomes 350001200000000; a null id stays null.
     */
    private void a(String deviceId) {
        if (deviceId != null) {
            byte[] bytes = deviceId.getBytes();

            // replace every non-digit with '0'
            for (int index = 0; index < bytes.length; index++) {
                if (bytes[index] < 48 || bytes[index] > 57) {
                    bytes[index] = 48;
                }
            }

            deviceId = (new String(bytes) + "000000000000000").substring(0, 15);
        }

        this.c = deviceId;
    }
}
