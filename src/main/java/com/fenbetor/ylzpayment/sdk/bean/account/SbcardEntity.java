/*
 * Payload of Sbcard holding one list of strings, sscardNoList; the getter returns the stored
 * reference itself, and toString prints it through List.toString.
 */
package com.fenbetor.ylzpayment.sdk.bean.account;

import com.fenbetor.ylzpayment.sdk.bean.BaseBean;

import java.util.List;

public class SbcardEntity extends BaseBean {
    private List<String> sscardNoList;

    public List<String> getSscardNoList() {
        return sscardNoList;
    }

    @Override
    public String toString() {
        return "SbcardEntity{" +
                "sscardNoList=" + sscardNoList +
                '}';
    }
}
