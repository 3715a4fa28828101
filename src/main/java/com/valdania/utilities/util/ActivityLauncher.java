/*
 * Starts activities by class name for a page key and copies the typed values of an ArgumentBundle
 * into the Intent as extras. When SerialIdUtil.cachedPages holds a non-empty action list for the
 * page, each entry is checked in order and may start an activity. Otherwise only activityName is
 * started. Classes are resolved with Class.forName, and a name that cannot be loaded is printed
 * and skipped.
 */
package com.valdania.utilities.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Activity启动工具类
 */
public class ActivityLauncher {

    /**
     * 按照动作列表启动Activity
     */
    public static void launchActivity(Context context, String page, String activityName, ArgumentBundle arguments) {

        // One Intent is reused for every start in the loop, so extras put for an earlier start
        // stay on it for later ones, and setClass overwrites the target.
        Intent intent = new Intent();

        // The cache is static. A null map, a missing page and an empty list all take the else
        // branch.
        if (SerialIdUtil.cachedPages != null && SerialIdUtil.cachedPages.get(page) != null
                && !SerialIdUtil.cachedPages.get(page).isEmpty()) {

            ArrayList<Map<String, String>> actionList = SerialIdUtil.cachedPages.get(page);
            boolean fallbackStarted = false;

            for (Map<String, String> action : actionList) {

                // An entry starts the class it names only when action_name is "StartActivity" and
                // intent_class_name is set. Other entries fall back to activityName, started at most once.
                if (action.get("action_name") != null && action.get("action_name").equals("StartActivity")
                        && action.get("intent_class_name") != null) {
                    try {
                        // A class that fails to load is printed and skipped, and the loop goes on
                        // to the next entry.
                        Class activityClazz = Class.forName(action.get("intent_class_name"));
                        intent.setClass(context, activityClazz);
                        startWithArguments(context, arguments, intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (!fallbackStarted) {
                    startActivityByName(context, activityName, arguments, intent);
                    fallbackStarted = true;
                }
            }
        } else {
            startActivityByName(context, activityName, arguments, intent);
        }
    }

    private static void startActivityByName(Context context, String activityName, ArgumentBundle arguments, Intent intent) {
        try {
            Class<?> clazz = Class.forName(activityName);
            intent.setClass(context, clazz);
            startWithArguments(context, arguments, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void startWithArguments(Context context, ArgumentBundle arguments, Intent intent) {
        // Each entry's type tag picks the putExtra overload. A tag with no branch here adds no
        // extra but does not stop the launch. The casts assume the value matches its tag: a
        // mismatch throws ClassCastException, and a null under the int, boolean, double or float
        // tags throws NullPointerException on unboxing.
        for (String attr : arguments.getArguments().keySet()) {
            String attrType = arguments.getArguments().get(attr).getType();
            Object attrValue = arguments.getArguments().get(attr).getValue();

            if (Argument.TYPE_STRING.equals(attrType)) {
                intent.putExtra(attr, (String) attrValue);
            } else if (Argument.TYPE_INT.equals(attrType)) {
                intent.putExtra(attr, (int) attrValue);
            } else if (Argument.TYPE_BOOLEAN.equals(attrType)) {
                intent.putExtra(attr, (boolean) attrValue);
            } else if (Argument.TYPE_DOUBLE.equals(attrType)) {
                intent.putExtra(attr, (double) attrValue);
            } else if (Argument.TYPE_FLOAT.equals(attrType)) {
                intent.putExtra(attr, (float) attrValue);
            } else if (Argument.TYPE_PARCELABLE.equals(attrType)) {
                intent.putExtra(attr, (Parcelable) attrValue);
            }

        }
        // Starts even when the bundle is empty. A null arguments bundle has already thrown at
        // getArguments.
        context.startActivity(intent);
    }

}
