package com.valdania.dap.metadata;

/**
 * One status entry of the service config ("code=name=0xCOLOR"): the code is the id the items look
 * it up by, the name is the text shown and the value is its text colour.
 */
public class AttachmentInfo {
	private int id;
	private String text;
	private int textColor;

	public AttachmentInfo() {
	}

	public void setCode(int code) {
		this.id = code;
	}

	public void setName(String name) {
		this.text = name;
	}

	public void setValue(int value) {
		this.textColor = value;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}
}
