/*
 * Keeps activities in a static map by name so that other code can finish one of them later.
 */
package app.pay.cashier;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称保存activity，以便之后关闭
 */

public class ActivityStack {
    private static Map<String,Activity> activities = new HashMap<String,Activity>();

    /**
     * Putting a name that is already present replaces the earlier activity.
     */
    public static void put(String name,Activity activity){
        activities.put(name,activity);
    }

    /**
     * The name must have been put and not yet finished; otherwise get returns null and finish
     * throws NullPointerException.
     */
    public static void finishActivity(String name){
        activities.get(name).finish();
        activities.remove(name);
    }
}
