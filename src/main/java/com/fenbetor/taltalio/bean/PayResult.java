/*
 * Holds a payment outcome in plain fields filled through setters; getMessage is the only reader,
 * and success is stored apart from code, never derived from it. Being Serializable, it can be put
 * in an Intent or Bundle.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

/**
 * Result of one payment as handed to PayManager's callbacks. code 9000 is success; setCode and
 * setResultCode set the same code.
 */
public class PayResult implements Serializable {
  private int code;
  private String message;
  private boolean success;
  private String payType;
  /**
   * Serializing fails with NotSerializableException if data or result holds an object that is not
   * Serializable.
   */
  private Object data;
  private String openId;
  private Object result;

  public void setCode(int code) {
    this.code = code;
  }

  public void setResultCode(int resultCode) {
    this.code = resultCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public void setData(Object data) {
    this.data = data;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }

  public void setResult(Object result) {
    this.result = result;
  }
}
