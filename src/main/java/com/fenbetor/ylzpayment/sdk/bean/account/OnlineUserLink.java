/*
 * One linked user record extending BaseBean, with eleven string fields: card number and type, ID
 * number and type, mobile phone, link id, linkDefultAccount, linkState, user id, name and sex.
 * Only card number, ID number, phone and name have getters; the other seven fields are reachable
 * only through toString.
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

public class OnlineUserLink extends BaseBean {

    private String cardNo;
    private String cardType;
    private String idNo;
    private String idType;
    private String mobilePhone;
    private String linkId;
    private String linkDefultAccount;
    private String linkState;
    private String userId;
    private String userName;
    private String userSex;

    public String getCardNo() {
        return cardNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Lists all eleven fields with userId first rather than in declaration order, and includes the
     * full card, ID and phone values.
     */
    @Override
    public String toString() {
        return "OnlineUserLink{" +
                "userId='" + userId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", idType='" + idType + '\'' +
                ", idNo='" + idNo + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", linkId='" + linkId + '\'' +
                ", linkDefultAccount='" + linkDefultAccount + '\'' +
                ", linkState='" + linkState + '\'' +
                '}';
    }
}
