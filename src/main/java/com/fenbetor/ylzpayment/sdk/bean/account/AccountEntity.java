/*
 * Payload of an Account response, extending BaseBean: link info, login time, a list of
 * OnlineUserLink entries, signTn and openId. Each field is read-only through a getter that returns
 * the stored value.
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

import java.util.List;

public class AccountEntity extends BaseBean{
    private String linkInfo;
    private String loginTime;
    private List<OnlineUserLink> onlineUserLinkDto;
    private String signTn;
    private String openId;

    public String getLinkInfo() {
        return linkInfo;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public List<OnlineUserLink> getOnlineUserLinkDto() {
        return onlineUserLinkDto;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSignTn() {
        return signTn;
    }

    /**
     * Printing the list calls each OnlineUserLink's toString, so full card, ID and phone numbers
     * appear in this output; null fields print as "null".
     */
    @Override
    public String toString() {
        return "AccountEntity{" +
                "linkInfo='" + linkInfo + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", onlineUserLinkDto=" + onlineUserLinkDto +
                ", signTn='" + signTn + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
