/*
 * Holds five string fields of a result, each with a plain getter and setter and no checks, so any
 * field stays null until it is set.
 */
package com.taltalio.paysdk.bean;

public class CcbPayResult {

	private String ERRORCODE;
	private String ERRORMSG;
	/**
	 * This is a String rather than a boolean, so callers compare its text themselves.
	 */
	private String SUCCESS;
	private String SYS_EVT_TRACE_ID;
	private String TXCODE;
	public String getERRORCODE() {
		return ERRORCODE;
	}
	public String getERRORMSG() {
		return ERRORMSG;
	}
	public String getSUCCESS() {
		return SUCCESS;
	}
	public String getSYS_EVT_TRACE_ID() {
		return SYS_EVT_TRACE_ID;
	}
	public String getTXCODE() {
		return TXCODE;
	}
	public void setERRORCODE(String eRRORCODE) {
		ERRORCODE = eRRORCODE;
	}
	public void setERRORMSG(String eRRORMSG) {
		ERRORMSG = eRRORMSG;
	}
	public void setSUCCESS(String sUCCESS) {
		SUCCESS = sUCCESS;
	}
	public void setSYS_EVT_TRACE_ID(String sYS_EVT_TRACE_ID) {
		SYS_EVT_TRACE_ID = sYS_EVT_TRACE_ID;
	}
	public void setTXCODE(String tXCODE) {
		TXCODE = tXCODE;
	}

	
	
}
