/*
 * Holds app-wide string helpers: a preference key built from this class's name, and the
 * password-rule text.
 */
package com.valdania.genuserclient_np;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppStrings {

	private AppStrings() {
	}

	public static final String loginedKey = AppStrings.class.getName() + ".Logined";

	/**
	 * Fills the two placeholders of rule_password with 6 and 20, in that order. Lint's
	 * format-argument check is switched off for this method.
	 */
	@SuppressLint("StringFormatMatches")
	public static String getPasswordRule(Context ctx) {
		String rule = ctx.getResources().getString(R.string.rule_password);
		rule = String.format(rule, 6, 20);
		return rule;
	}
}
