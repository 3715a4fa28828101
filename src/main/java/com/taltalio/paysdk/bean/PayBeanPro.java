package com.taltalio.paysdk.bean;

import java.io.Serializable;

/**
 * Reply of /cashier/payConfirm, read by Gson: "status" (SUCCESS or ERROR) and the channel's pay
 * data in "result".
 */
public class PayBeanPro implements Serializable {
	private String status;
	private PayBean result;

	public String getStatus() {
		return status;
	}

	public PayBean getResult() {
		return result;
	}
}
