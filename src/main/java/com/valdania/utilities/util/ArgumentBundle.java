/*
 * Collects named, typed arguments for ActivityLauncher. Its chainable put methods each wrap the
 * value in an Argument tagged with its type.
 */
package com.valdania.utilities.util;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数列表
 */
public class ArgumentBundle {

    /**
     * Keyed by extra name. Putting the same name again replaces the earlier Argument, whatever its
     * type.
     */
    private Map<String, Argument> arguments = new HashMap<>();

    public ArgumentBundle putString(String attrName, String attrValue) {
        Argument arg = new Argument();
        arg.setType(Argument.TYPE_STRING);
        arg.setValue(attrValue);
        arguments.put(attrName, arg);
        return this;
    }

    public ArgumentBundle putParcelable(String attrName, Parcelable attrValue) {
        Argument arg = new Argument();
        arg.setType(Argument.TYPE_PARCELABLE);
        arg.setValue(attrValue);
        arguments.put(attrName, arg);
        return this;
    }

    /**
     * Package-private. It returns the live map, which ActivityLauncher iterates directly.
     */
    Map<String, Argument> getArguments() {
        return arguments;
    }
}
