/*
 * Saves the fields of an object that carry the Persistence annotation into an Android Bundle and
 * writes them back later, using reflection. save walks the owner's declared fields, and for each
 * annotated one the annotation's dataType picks a path: array, ArrayList, Parcelable, Serializable
 * or automatic by field type. On the array and list paths, itemDataType then picks the Bundle
 * accessor for the element type. restore walks the same fields, reads the value stored under the
 * same key and assigns it. It does so only when the instance's restoreTime bitmask allows the
 * requested moment and the field's own restoreTime matches that moment. The bitmask is the only
 * state an instance keeps, and it is all that gets parceled.
 */
package com.my.androidlib.utility;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so a configured instance can itself travel in a Bundle or Intent;
 * writeToParcel and the Parcel constructor carry just the restoreTime bitmask, never any saved
 * field values.
 */
public class DataSaver implements Parcelable {

    /** 根据数据类型自动选择保存策略 */
    public static final int DATATYPE_AUTO = 0;

    /** 数组 */
    public static final int DATATYPE_ARRAY = 1;

    /** 动态数组ArrayList */
    public static final int DATATYPE_ARRAYLIST = 2;

    /** Parcelable */
    public static final int DATATYPE_PARCELABLE = 3;

    /** Serializable */
    public static final int DATATYPE_SERIALIZABLE = 4;

    /** 针对实现了Parcelable的对象数组 */
    public static final int ITEM_DATATYPE_PARCELABLE = 9;

    /** String */
    public static final int ITEM_DATATYPE_STRING = 8;

    /** Double */
    public static final int ITEM_DATATYPE_DOUBLE = 7;

    /** Float */
    public static final int ITEM_DATATYPE_FLOAT = 6;

    /** Long */
    public static final int ITEM_DATATYPE_LONG = 5;

    /** Integer */
    public static final int ITEM_DATATYPE_INT = 4;

    /** Short */
    public static final int ITEM_DATATYPE_SHORT = 3;

    /** Character */
    public static final int ITEM_DATATYPE_CHAR = 2;

    /** Byte */
    public static final int ITEM_DATATYPE_BYTE = 1;

    /**
     * Restore moments are single bits (1, 2, 4) so they can be OR-ed into the restoreTime mask;
     * onCreate plus onRestoreInstance gives 5.
     */
    public static final int RESTORE_TIME_ONCREATE = 1;

    public static final int RESTORE_TIME_ONCREATEVIEW = 2;

    public static final int RESTORE_TIME_ONRESTOREINSTANCE = 4;

    /** CharSequence */
    public static final int ITEM_DATATYPE_CHARSEQUENCE = 10;

    /**
     * Rebuilds an instance through the protected Parcel constructor, which reads back the single
     * int that writeToParcel wrote.
     */
    public static final Creator<DataSaver> CREATOR = new Creator<DataSaver>() {

        @Override
        public DataSaver createFromParcel(Parcel source) {
            return new DataSaver(source);
        }

        @Override
        public DataSaver[] newArray(int size) {
            return new DataSaver[size];
        }
    };

    /**
     * Bitmask of RESTORE_TIME_ flags under which restore may run. It starts at 0 with the no-arg
     * constructor, so restore returns at once until addRestoreTime or setRestoreTime sets a bit.
     */
    private int restoreTime;

    public DataSaver() {
    }

    /**
     * Builds the Bundle key from the owner's runtime class name and the field name:
     * com.example.MainActivity plus count gives com.example.MainActivity.count. save and restore
     * must see the same runtime class, or the keys won't match.
     */
    private String getKey(Field f, Object owner) {
        StringBuilder key = new StringBuilder();
        key.append(owner.getClass().getName()).append(".").append(f.getName());
        return key.toString();
    }

    /**
     * Reads the Bundle value under the field's key with the array getter chosen by itemDataType
     * and assigns it directly, mirroring saveValByArray. An IllegalAccessException is printed and
     * the field skipped, while other exceptions from f.set propagate out of restore.
     */
    private void restoreFromArray(Field f, Persistence annotation, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        long[] longs;
        int[] ints;
        float[] floats;
        double[] doubles;
        short[] shorts;
        byte[] bytes;
        char[] chars;
        String[] strs;
        CharSequence[] charSeqs;
        Parcelable[] parcel;

        // An item type not listed here reaches default and leaves the field as it was.
        switch (annotation.itemDataType()) {
            case ITEM_DATATYPE_BYTE:
                try {
                    // Bundle array getters return null when the key is absent or holds another
                    // type, so a missing entry overwrites the field with null.
                    bytes = bundle.getByteArray(key);
                    f.set(owner, bytes);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHAR:

                try {
                    chars = bundle.getCharArray(key);
                    f.set(owner, chars);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_SHORT:
                try {
                    shorts = bundle.getShortArray(key);
                    f.set(owner, shorts);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_INT:
                try {
                    ints = bundle.getIntArray(key);
                    f.set(owner, ints);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_LONG:
                try {
                    longs = bundle.getLongArray(key);
                    f.set(owner, longs);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_FLOAT:
                try {
                    floats = bundle.getFloatArray(key);
                    f.set(owner, floats);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_DOUBLE:
                try {
                    doubles = bundle.getDoubleArray(key);
                    f.set(owner, doubles);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_STRING:
                try {
                    strs = bundle.getStringArray(key);
                    f.set(owner, strs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_PARCELABLE:
                try {
                    parcel = bundle.getParcelableArray(key);
                    f.set(owner, parcel);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHARSEQUENCE:
                try {
                    charSeqs = bundle.getCharSequenceArray(key);
                    f.set(owner, charSeqs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of saveValByArrayList. Integer, String and Parcelable lists come back as Bundle
     * ArrayLists. Byte, char, short, long, float, double and CharSequence items were stored as
     * arrays and are boxed here into a fresh ArrayList before assignment.
     */
    private void restoreFromArrayList(Field f, Persistence annotation, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        ArrayList<Integer> ints;
        ArrayList<String> strs;
        CharSequence[] charSeqs;
        ArrayList<CharSequence> charSeqList;
        ArrayList<Parcelable> parcelList;
        ArrayList<Long> longList;
        ArrayList<Float> floatlist;
        ArrayList<Double> doublelist;
        List<Byte> bytelist;
        List<Short> shortlist;
        List<Character> charlist;
        byte[] bytes;
        int i;
        char[] chars;
        short[] shorts;
        long[] longs;
        float[] floats;
        double[] doubles;

        switch (annotation.itemDataType()) {
            case ITEM_DATATYPE_BYTE:
                try {
                    bytes = bundle.getByteArray(key);
                    // Unlike the direct ArrayList cases, a missing array leaves the field's
                    // current value in place instead of setting it to null.
                    if (bytes != null) {
                        bytelist = new ArrayList<Byte>();
                        for (i = 0; i < bytes.length; i++) {
                            bytelist.add(bytes[i]);
                        }
                        f.set(owner, bytelist);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHAR:
                try {
                    chars = bundle.getCharArray(key);
                    if (chars != null) {
                        char c;
                        charlist = new ArrayList<Character>();
                        for (i = 0; i < chars.length; i++) {
                            c = chars[i];
                            charlist.add(c);
                        }
                        f.set(owner, charlist);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_SHORT:
                try {
                    shorts = bundle.getShortArray(key);
                    if (shorts != null) {
                        shortlist = new ArrayList<Short>();
                        for (i = 0; i < shorts.length; i++) {
                            shortlist.add(shorts[i]);
                        }
                        f.set(owner, shortlist);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_INT:
                try {
                    // Integer lists were stored with putIntegerArrayList, so they are read as they
                    // are; an absent key assigns null.
                    ints = bundle.getIntegerArrayList(key);
                    f.set(owner, ints);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DATATYPE_LONG:
                try {
                    longs = bundle.getLongArray(key);
                    if (longs != null) {
                        // long[]{3, 7} read back becomes an ArrayList<Long> holding 3 and 7, in
                        // the same order.
                        longList = new ArrayList<Long>();
                        for (i = 0; i < longs.length; i++) {
                            longList.add(longs[i]);
                        }
                        f.set(owner, longList);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DATATYPE_FLOAT:
                try {
                    floats = bundle.getFloatArray(key);
                    if (floats != null) {
                        floatlist = new ArrayList<Float>();
                        for (i = 0; i < floats.length; i++) {
                            floatlist.add(floats[i]);
                        }
                        f.set(owner, floatlist);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DATATYPE_DOUBLE:
                try {
                    doubles = bundle.getDoubleArray(key);
                    if (doubles != null) {
                        doublelist = new ArrayList<Double>();
                        for (i = 0; i < doubles.length; i++) {
                            doublelist.add(doubles[i]);
                        }
                        f.set(owner, doublelist);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DATATYPE_STRING:
                try {
                    strs = bundle.getStringArrayList(key);
                    f.set(owner, strs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_DATATYPE_PARCELABLE:
                try {
                    parcelList = bundle.getParcelableArrayList(key);
                    f.set(owner, parcelList);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHARSEQUENCE:
                try {
                    // CharSequence lists are written as a CharSequence array by
                    // saveValByArrayList, so the array is read and copied element by element into
                    // a new list.
                    charSeqs = bundle.getCharSequenceArray(key);
                    if (charSeqs != null) {
                        charSeqList = new ArrayList<CharSequence>();
                        for (i = 0; i < charSeqs.length; i++) {
                            charSeqList.add(charSeqs[i]);
                        }
                        f.set(owner, charSeqList);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the Bundle getter from the field's generic type by testing the SystemServiceUtil
     * predicates in a fixed order and using the first that matches. The order is the same as in
     * saveValByAuto, so a field is read with the accessor that wrote it; a type matched by none is
     * left unchanged.
     */
    private void restoreFromAuto(Field f, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        Type type = null;
        try {
            type = f.getGenericType();
            if (SystemServiceUtil.isString(type)) {
                // A missing key yields the Bundle defaults (null for objects, 0 or false for
                // primitives), and those defaults are written into the field.
                f.set(owner, bundle.getString(key));
            } else if (SystemServiceUtil.isInteger(type)) {
                f.setInt(owner, bundle.getInt(key));
            } else if (SystemServiceUtil.isLong(type)) {
                f.setLong(owner, bundle.getLong(key));
            } else if (SystemServiceUtil.isBoolean(type)) {
                f.setBoolean(owner, bundle.getBoolean(key));
            } else if (SystemServiceUtil.isDouble(type)) {
                f.setDouble(owner, bundle.getDouble(key));
            } else if (SystemServiceUtil.isFloat(type)) {
                f.setFloat(owner, bundle.getFloat(key));
            } else if (SystemServiceUtil.isShort(type)) {
                f.setShort(owner, bundle.getShort(key));
            } else if (SystemServiceUtil.isByte(type)) {
                f.setByte(owner, bundle.getByte(key));
            } else if (SystemServiceUtil.isChar(type)) {
                f.setChar(owner, bundle.getChar(key));
            } else if (SystemServiceUtil.isCharSequence(type)) {
                f.set(owner, bundle.getCharSequence(key));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void saveValByArray(Field f, Persistence annotation, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        long[] longs;
        int[] ints;
        float[] floats;
        double[] doubles;
        short[] shorts;
        byte[] bytes;
        char[] chars;
        String[] strs;
        CharSequence[] charSeqs;
        Parcelable[] parcels;

        switch (annotation.itemDataType()) {
            case ITEM_DATATYPE_BYTE:
                try {
                    bytes = (byte[]) f.get(owner);
                    bundle.putByteArray(key, bytes);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHAR:

                try {
                    chars = (char[]) f.get(owner);
                    bundle.putCharArray(key, chars);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_SHORT:
                try {
                    shorts = (short[]) f.get(owner);
                    bundle.putShortArray(key, shorts);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_INT:
                try {
                    ints = (int[]) f.get(owner);
                    bundle.putIntArray(key, ints);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_LONG:
                try {
                    longs = (long[]) f.get(owner);
                    bundle.putLongArray(key, longs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_FLOAT:
                try {
                    floats = (float[]) f.get(owner);
                    bundle.putFloatArray(key, floats);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_DOUBLE:
                try {
                    doubles = (double[]) f.get(owner);
                    bundle.putDoubleArray(key, doubles);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_STRING:
                try {
                    strs = (String[]) f.get(owner);
                    bundle.putStringArray(key, strs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_PARCELABLE:
                try {
                    parcels = (Parcelable[]) f.get(owner);
                    bundle.putParcelableArray(key, parcels);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHARSEQUENCE:
                try {
                    charSeqs = (CharSequence[]) f.get(owner);
                    bundle.putCharSequenceArray(key, charSeqs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void saveValByArrayList(Field f, Persistence annotation, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        ArrayList<Integer> ints;
        ArrayList<String> strs;
        List<CharSequence> charSeqs;
        ArrayList<Parcelable> parcellist;
        List<Long> longList;
        List<Float> floatlist;
        List<Double> doublelist;
        List<Byte> bytelist;
        List<Short> shortlist;
        List<Character> charlist;
        byte[] bytes;
        int i;
        char[] chars;
        short[] shorts;
        long[] longs;
        float[] floats;
        double[] doubles;
        CharSequence[] charseqs = null;

        switch (annotation.itemDataType()) {
            case ITEM_DATATYPE_BYTE:
                try {
                    bytelist = (List<Byte>) f.get(owner);
                    // A null list leaves the array null, so the key is still written with a null
                    // value, which restoreFromArrayList then skips without touching the field.
                    bytes = null;
                    if (bytelist != null) {
                        bytes = new byte[bytelist.size()];
                        i = 0;
                        // Each element is unboxed, so the list must not contain null elements; one
                        // would throw a NullPointerException out of save. For the list [5, 9] this
                        // fills bytes with {5, 9}.
                        for (Byte b : bytelist) {
                            bytes[i++] = b;
                        }
                    }
                    bundle.putByteArray(key, bytes);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHAR:
                try {
                    charlist = (List<Character>) f.get(owner);
                    chars = null;
                    if (charlist != null) {
                        chars = new char[charlist.size()];
                        i = 0;
                        for (Character character : charlist) {
                            chars[i++] = character;
                        }
                    }
                    bundle.putCharArray(key, chars);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_SHORT:
                try {
                    shortlist = (List<Short>) f.get(owner);
                    shorts = null;
                    if (shortlist != null) {
                        shorts = new short[shortlist.size()];
                        i = 0;
                        for (Short s : shortlist) {
                            shorts[i++] = s;
                        }
                    }
                    bundle.putShortArray(key, shorts);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_INT:
                try {
                    // Casts to ArrayList because putIntegerArrayList needs one; a LinkedList or
                    // any other List held in the field throws ClassCastException.
                    ints = (ArrayList<Integer>) f.get(owner);
                    bundle.putIntegerArrayList(key, ints);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_LONG:
                try {
                    longList = (List<Long>) f.get(owner);
                    longs = null;
                    if (longList != null) {
                        longs = new long[longList.size()];
                        i = 0;
                        for (Long l : longList) {
                            longs[i++] = l;
                        }
                    }
                    bundle.putLongArray(key, longs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_FLOAT:
                try {
                    floatlist = (List<Float>) f.get(owner);
                    floats = null;
                    if (floatlist != null) {
                        floats = new float[floatlist.size()];
                        i = 0;
                        for (Float ft : floatlist) {
                            floats[i++] = ft;
                        }
                    }
                    bundle.putFloatArray(key, floats);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_DOUBLE:
                try {
                    doublelist = (List<Double>) f.get(owner);
                    doubles = null;
                    if (doublelist != null) {
                        doubles = new double[doublelist.size()];
                        i = 0;
                        for (Double db : doublelist) {
                            doubles[i++] = db;
                        }
                    }
                    bundle.putDoubleArray(key, doubles);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_STRING:
                try {
                    strs = (ArrayList<String>) f.get(owner);
                    bundle.putStringArrayList(key, strs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_PARCELABLE:
                try {
                    parcellist = (ArrayList<Parcelable>) f.get(owner);
                    bundle.putParcelableArrayList(key, parcellist);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;

            case ITEM_DATATYPE_CHARSEQUENCE:
                try {
                    charSeqs = (List<CharSequence>) f.get(owner);
                    if (charSeqs != null) {
                        // The array is sized to the list so toArray fills it in place. charseqs
                        // keeps its initial null when the list is null, which stores a null entry.
                        charseqs = new CharSequence[charSeqs.size()];
                        charSeqs.toArray(charseqs);
                    }
                    bundle.putCharSequenceArray(key, charseqs);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes scalar fields using the same predicate order as restoreFromAuto, reading primitives
     * through the typed Field getters; a field whose type matches none of the predicates is not
     * saved.
     */
    private void saveValByAuto(Field f, Object owner, Bundle bundle) {
        String key = getKey(f, owner);
        Type type = null;
        try {
            type = f.getGenericType();
            if (SystemServiceUtil.isString(type)) {
                bundle.putString(key, (String) f.get(owner));
            } else if (SystemServiceUtil.isInteger(type)) {
                bundle.putInt(key, f.getInt(owner));
            } else if (SystemServiceUtil.isLong(type)) {
                bundle.putLong(key, f.getLong(owner));
            } else if (SystemServiceUtil.isBoolean(type)) {
                bundle.putBoolean(key, f.getBoolean(owner));
            } else if (SystemServiceUtil.isDouble(type)) {
                bundle.putDouble(key, f.getDouble(owner));
            } else if (SystemServiceUtil.isFloat(type)) {
                bundle.putFloat(key, f.getFloat(owner));
            } else if (SystemServiceUtil.isShort(type)) {
                bundle.putShort(key, f.getShort(owner));
            } else if (SystemServiceUtil.isByte(type)) {
                bundle.putByte(key, f.getByte(owner));
            } else if (SystemServiceUtil.isChar(type)) {
                bundle.putChar(key, f.getChar(owner));
            } else if (SystemServiceUtil.isCharSequence(type)) {
                bundle.putCharSequence(key, (CharSequence) f.get(owner));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * ORs the given flags into the mask and returns the new mask: a mask of 1 followed by
     * addRestoreTime(4) gives 5. Adding a bit that is already set changes nothing.
     */
    public int addRestoreTime(int restoreTime) {
        this.restoreTime |= restoreTime;
        return this.restoreTime;
    }

    /**
     * Clears the given bits by AND-ing with their complement: a mask of 5 followed by
     * delRestoreTime(1) leaves 4. Clearing a bit that is not set changes nothing.
     */
    public int delRestoreTime(int restoreTime) {
        int not_restoreTime = ~restoreTime;
        this.restoreTime &= not_restoreTime;
        return this.restoreTime;
    }

    public int getRestoreTime() {
        return restoreTime;
    }

    /**
     * 恢复数据，建议在onCreate或onRestoreInstance或onCreateView中调用
     *
     * @param owner
     *            曾保存过的对象
     * @param bundle
     *            数据来源
     * @param restoreTime
     *            恢复时机（位与标志。onCreate｜onCreateView｜onRestoreInstance）
     */
    public void restore(Object owner, Bundle bundle, int restoreTime) {
        // Without a Bundle there is nothing to read, so all fields keep their current values.
        if (bundle == null) {
            return;
        }
        // Gate on the instance mask. With a mask of 5 (onCreate|onRestoreInstance), restore(owner,
        // b, 2) returns here, while restore(owner, b, 4) proceeds.
        if ((this.restoreTime & restoreTime) == 0) {
            // 全局标志不允许restoreTime中的任意一位
            return;
        }
        Class<?> c = owner.getClass();
        // getDeclaredFields lists only the fields declared by the runtime class itself, not
        // inherited ones, so annotated fields of a superclass are neither restored here nor saved
        // by save.
        Field[] fields = c.getDeclaredFields();
        if (fields == null) {
            return;
        }

        // Makes private and protected fields readable and writable for the reflective get and set
        // calls below.
        Field.setAccessible(fields, true);
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            Persistence pst = f.getAnnotation(Persistence.class);
            if (pst == null) {
                continue;
            }

            int t = pst.restoreTime();
            // The field's annotated restoreTime must equal the argument exactly. A field annotated
            // with 5 is restored only by a call that passes 5; calls with 1 or 4 skip it, even
            // though they pass the mask check.
            if (t != restoreTime) {
                continue;
            }

            int dataType = pst.dataType();
            switch (dataType) {
                case DATATYPE_ARRAY:
                    restoreFromArray(f, pst, owner, bundle);
                    break;

                case DATATYPE_ARRAYLIST:
                    restoreFromArrayList(f, pst, owner, bundle);
                    break;

                // getParcelable returns null for a missing key, so the field is cleared when
                // nothing was saved for it.
                case DATATYPE_PARCELABLE: {
                    String key = getKey(f, owner);
                    try {
                        f.set(owner, bundle.getParcelable(key));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                // The stored value must be assignable to the field's type; otherwise f.set throws
                // IllegalArgumentException out of restore.
                case DATATYPE_SERIALIZABLE: {
                    String key = getKey(f, owner);
                    try {
                        f.set(owner, bundle.getSerializable(key));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case DATATYPE_AUTO:
                    restoreFromAuto(f, owner, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存数据，建议在onSaveInstance中调用
     */
    public void save(Object owner, Bundle bundle) {
        // A null owner or Bundle makes save a no-op.
        if (owner == null || bundle == null) {
            return;
        }
        Class<?> c = owner.getClass();
        Field[] fields = c.getDeclaredFields();
        if (fields == null) {
            return;
        }

        Field.setAccessible(fields, true);
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            Persistence pst = f.getAnnotation(Persistence.class);
            if (pst == null) {
                continue;
            }
            // No restoreTime filtering happens here: every annotated field is written, and restore
            // alone decides which fields come back at which moment.
            int dataType = pst.dataType();
            switch (dataType) {
                case DATATYPE_ARRAY:
                    saveValByArray(f, pst, owner, bundle);
                    break;

                case DATATYPE_ARRAYLIST:
                    saveValByArrayList(f, pst, owner, bundle);
                    break;

                // The value is cast to Parcelable, so a field holding anything else throws
                // ClassCastException; a null value is stored as a null entry.
                case DATATYPE_PARCELABLE: {
                    String key = getKey(f, owner);
                    try {
                        bundle.putParcelable(key, (Parcelable) f.get(owner));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case DATATYPE_SERIALIZABLE:

                    // The key comes from the same getKey scheme, so restore's getSerializable
                    // finds the entry; the cast below requires the value to implement
                    // Serializable.
                    String key = getKey(f, owner);
                    try {
                        bundle.putSerializable(key, (Serializable) f.get(owner));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;

                case DATATYPE_AUTO:
                    saveValByAuto(f, owner, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the whole mask, unlike addRestoreTime and delRestoreTime, which change only the
     * given bits.
     */
    public void setRestoreTime(int restoreTime) {
        this.restoreTime = restoreTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the restoreTime mask is written. The Parcel constructor must read values in this same
     * order, so any value added here needs a matching read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.restoreTime);
    }

    /**
     * Reads back the single int written by writeToParcel, restoring the mask.
     */
    protected DataSaver(Parcel in) {
        this.restoreTime = in.readInt();
    }
}
