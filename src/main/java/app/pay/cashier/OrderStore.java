/*
 * Saves one Order as Gson JSON under a single key in a private SharedPreferences file, and loads
 * it back. init must run before loadOrder or saveOrder, because both read the static preferences
 * field that only the constructor sets.
 */
package app.pay.cashier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenbetor.taltalio.bean.Order;

public class OrderStore {

    private static OrderStore instance;
    private static SharedPreferences preferences;
    private Context context;

    private OrderStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("jkt_sdk_onepay_sp", 0);
    }

    public static void init(Context context) {
        OrderStore.instance = new OrderStore(context);
    }

    public static Order loadOrder() {
        // The empty-string default stands for "never saved", so both a missing key and a stored
        // empty value give null.
        String json = preferences.getString("order_info", "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, Order.class);
        }
        else return null;
    }

    public static void saveOrder(Order order) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("order_info", new Gson().toJson(order));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadOrder already sees the new order.
        editor.apply();
    }
}
