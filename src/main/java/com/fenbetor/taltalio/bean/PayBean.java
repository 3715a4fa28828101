/*
 * Pay data for one channel. parse fills text fields such as channel, directUrl and html, plus a
 * PayCredential holding per-app payloads. clear resets everything to null so the instance can be
 * reused. Only channel, credential, directUrl and html have getters.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class PayBean implements Serializable {
  private String channel;
  private String directUrl;
  private PayCredential credential;
  private String chargeNo;
  private String outChargeNo;

  // 二维码
  private String qrcode;

  private String url;

  private String html;

  private String optional;

  /**
   * After clear, getters return null, whereas after parse they return at least "", so callers that
   * test for empty must handle both.
   */
  public void clear() {
    channel = null;
    directUrl = null;
    credential = null;
    chargeNo = null;
    outChargeNo = null;
    qrcode = null;
    url = null;
    html = null;
    optional = null;
  }

  public String getChannel() {
    return channel;
  }

  public PayCredential getCredential() {
    return credential;
  }

  public String getDirectUrl() {
    return directUrl;
  }

  /**
   * 获取html
   */
  public String getHtml() {
    return html;
  }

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

  /**
   * optString stores "" for absent keys, so directUrl or html can be empty but not null here. A
   * null argument leaves the object as it was.
   */
  public void parse(JSONObject json) {
    if(json != null) {
      channel = json.optString("channel");
      directUrl = json.optString("directUrl");
      chargeNo = json.optString("chargeNo");
      outChargeNo = json.optString("outChargeNo");
      qrcode = json.optString("qrcode");
      url = json.optString("url");
      html = json.optString("html");
      optional = json.optString("optional");

      // A credential is always created, even when the "credential" key is absent or not an object.
      // In that case, its three values stay null.
      credential = new PayCredential();
      JSONObject jsonCredential = json.optJSONObject("credential");
      credential.parse(jsonCredential);
    }
  }
}
