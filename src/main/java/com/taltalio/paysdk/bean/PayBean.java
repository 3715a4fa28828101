/*
 * Carries the data for one payment: channel, charge numbers, version and a PayCredential, plus the
 * alternative forms qrcode, url, html and optional, all plain strings set and read through
 * accessors with no checks or parsing.
 */
package com.taltalio.paysdk.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
	private String channel;
	private String directUrl;
	/**
	 * PayCredential also implements Serializable, which Java serialization of this bean needs
	 * whenever this field is not null.
	 */
	private PayCredential credential;
	/**
	 * chargeNo and outChargeNo are kept as separate values; nothing here relates them or checks
	 * one against the other.
	 */
	private String chargeNo;
	private String outChargeNo;
	private String version;

	private String qrcode;
	private String url;
	private String html;
	private String optional;


	public String getChannel() {
		return channel;
	}

	public String getDirectUrl() {
		return directUrl;
	}

	public PayCredential getCredential() {
		return credential;
	}

	public String getChargeNo() {
		return chargeNo;
	}

	public String getOutChargeNo() {
		return outChargeNo;
	}



	public String getVersion() {
		return version;
	}


	public String getQrcode() {
		return qrcode;
	}

	public String getUrl() {
		return url;
	}

	public String getHtml() {
		return html;
	}

	public String getOptional() {
		return optional;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDirectUrl(String directUrl) {
		this.directUrl = directUrl;
	}

	public void setCredential(PayCredential credential) {
		this.credential = credential;
	}

	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo;
	}

	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}


	public void setVersion(String version) {
		this.version = version;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public void setOptional(String optional) {
		this.optional = optional;
	}

	/**
	 * version is left out of this text, so two beans that differ only in version print the same.
	 */
	@Override
	public String toString() {
		return "PayBean{" +
				"channel='" + channel + '\'' +
				", directUrl='" + directUrl + '\'' +
				", credential=" + credential +
				", chargeNo='" + chargeNo + '\'' +
				", outChargeNo='" + outChargeNo + '\'' +
				", qrcode='" + qrcode + '\'' +
				", url='" + url + '\'' +
				", html='" + html + '\'' +
				", optional='" + optional + '\'' +
				'}';
	}
}
