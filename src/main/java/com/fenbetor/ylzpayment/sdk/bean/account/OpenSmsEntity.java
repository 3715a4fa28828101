/*
 * BaseBean subclass declaring no fields, used as the entity type of OpenSms.
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

public class OpenSmsEntity extends BaseBean {

    // 始终抛出 NullPointerException
    public String getContent() {
        throw null;
    }
}
