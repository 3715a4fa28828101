/*
 * Plain holder for an exam summary, with public fields that are also written through setters.
 * title and subtitle are read back under other meanings by getServicePhone and getQrCodeUrl.
 * Because those getters share the fields, setting title or subtitle also changes what they return.
 */
package com.valdania.dap.metadata;

import java.util.ArrayList;
import java.util.List;

public class ExamSummary {
	public String title;

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	/**
	 * The service config keeps servicePhone in title (see ServiceConfigResponse).
	 */
	public final String getServicePhone() {
		// This reads the same field as getTitle, so a single setTitle call changes both results.
		return title;
	}

	/**
	 * The service config keeps disRegistrationUrl, the address of the QR code image, in subtitle.
	 */
	public final String getQrCodeUrl() {
		return subtitle;
	}

	/**
	 * This field is written both directly and through setCount, and nothing here checks its range.
	 */
	public int count;
	public String endTime;

	public final void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * The caller's list reference itself is stored, so later changes to that list show through
	 * here.
	 */
	public final void setItems(List<TextHolder> items) {
		this.items = items;
	}

	public final void setAttachments(ArrayList<AttachmentInfo> attachments) {
		this.attachments = attachments;
	}

	public final void setDetails(ArrayList<AttachmentInfo> details) {
		this.details = details;
	}

	public final void setExtras(ArrayList<AttachmentInfo> extras) {
		this.extras = extras;
	}

	public String name;
	public String subtitle;
	public List<TextHolder> items;
	/**
	 * This list is kept apart from items: setSourceItems writes only this list, and items keeps
	 * its own value.
	 */
	private List<TextHolder> sourceItems;
	public ArrayList<AttachmentInfo> attachments;
	public ArrayList<AttachmentInfo> details;
	public ArrayList<AttachmentInfo> extras;

	private ArrayList<String> tags;
	private String note;// 检查结论

	public final void setSourceItems(List<TextHolder> sourceItems) {
		this.sourceItems = sourceItems;
	}

	private String remark;// 备注

	public String getRemark() {
		return remark;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
}
