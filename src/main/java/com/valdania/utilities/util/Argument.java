/*
 * Holds one typed value for ArgumentBundle: a type tag that ActivityLauncher uses to choose a
 * putExtra overload, and the value itself as an Object.
 */
package com.valdania.utilities.util;

import java.io.Serializable;

/**
 * 参数
 */
class Argument implements Serializable {

    /**
     * Each tag is the class name plus a different suffix, so all tags are distinct strings.
     * ActivityLauncher compares them with equals.
     */
    static final String TYPE_STRING = Argument.class.getName() + "String";
    static final String TYPE_INT = Argument.class.getName() + "int";
    static final String TYPE_LONG = Argument.class.getName() + "long";
    static final String TYPE_BOOLEAN = Argument.class.getName() + "boolean";
    static final String TYPE_DOUBLE = Argument.class.getName() + "double";
    static final String TYPE_FLOAT = Argument.class.getName() + "float";
    static final String TYPE_SHORT = Argument.class.getName() + "short";
    static final String TYPE_BYTE = Argument.class.getName() + "byte";
    static final String TYPE_PARCELABLE = Argument.class.getName() + "Parcelable";

    private String type;

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    private Object value;

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
