/*
 * Holds two strings that callers set through final setters; each field stays null until its setter
 * runs.
 */
package com.valdania.dap.metadata;

public class TextHolder
{
	private String firstText;

	private String secondText;

	public final void setFirstText(String firstText)
	{
		this.firstText = firstText;
	}

	public final void setSecondText(String secondText)
	{
		this.secondText = secondText;
	}
}
