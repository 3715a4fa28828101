/*
 * Holds the raw values under the WX_APP, ALI_APP and JKT_APP keys as untyped objects. opt keeps
 * each value's JSON type as received, such as a string or object, and leaves it null when the key
 * is absent.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PayCredential implements Serializable{
  private Object wxApp;
  private Object aliApp;
  private Object jktApp;

  public Object getAliApp() {
    return aliApp;
  }

  public Object getJktApp() {
    return jktApp;
  }

  public Object getWxApp() {
    return wxApp;
  }

  @Override
  public String toString() {
    return "PayCredential{" +
            "WX_APP=" + wxApp +
            ", ALI_APP=" + aliApp +
            ", JKT_APP=" + jktApp +
            '}';
  }

  public void parse(JSONObject json) {
    if(json != null) {
      wxApp = json.opt("WX_APP");
      aliApp = json.opt("ALI_APP");
      jktApp = json.opt("JKT_APP");
    }
  }
}
