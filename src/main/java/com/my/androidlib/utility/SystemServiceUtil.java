/*
 * Wraps layout inflation and screen size lookup, and offers exact-type tests on reflected field
 * types.
 */
package com.my.androidlib.utility;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Type;

/**
 * 系统服务工具类：布局加载、屏幕尺寸，以及DataSaver用到的字段类型判断
 */
public final class SystemServiceUtil {

	private SystemServiceUtil() {

	}

	/**
	 * 通过LAYOUT_INFLATER_SERVICE加载布局并添加到root中
	 *
	 * @return root不为null时返回root，否则返回布局的根View
	 */
	public static View inflate(int layoutResId, Context ctx, ViewGroup root) {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches only when a root is given. With attach set, LayoutInflater returns root;
		// otherwise it returns the new layout's root view.
		return inflater.inflate(layoutResId, root, root != null);
	}

	/**
	 * 通过View.inflate加载布局并添加到root中（布局根可为merge）
	 */
	public static View inflate2(int layoutResId, Context ctx, ViewGroup root) {
		// View.inflate attaches whenever root is non-null, which merge layouts need because they
		// have no root view of their own.
		return View.inflate(ctx, layoutResId, root);
	}

	/**
	 * 取屏幕宽高（像素），out.x为宽，out.y为高
	 */
	public static void getScreenWH(Context ctx, Point out) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		out.set(dm.widthPixels, dm.heightPixels);
	}

	/*
	 * 以下类型判断供DataSaver选择Bundle存取方法；数值、布尔、字符类型随后用Field.getInt等存取，故只认基本类型
	 */
	public static boolean isString(Type t) {
		// These are identity checks, so only exact classes match: a boxed Integer field fails
		// isInteger, and a String field fails isCharSequence.
		return t == String.class;
	}

	public static boolean isInteger(Type t) {
		return t == int.class;
	}

	public static boolean isLong(Type t) {
		return t == long.class;
	}

	public static boolean isBoolean(Type t) {
		return t == boolean.class;
	}

	public static boolean isDouble(Type t) {
		return t == double.class;
	}

	public static boolean isFloat(Type t) {
		return t == float.class;
	}

	public static boolean isShort(Type t) {
		return t == short.class;
	}

	public static boolean isByte(Type t) {
		return t == byte.class;
	}

	public static boolean isChar(Type t) {
		return t == char.class;
	}

	public static boolean isCharSequence(Type t) {
		return t == CharSequence.class;
	}
}
