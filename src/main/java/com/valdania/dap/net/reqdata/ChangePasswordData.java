/*
 * Extends the base request parameters with the new and old passwords, each passed through
 * MD5Util.getMD5 and lowercased before it is added.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.MD5Util;

import java.util.List;

public class ChangePasswordData extends BaseReqData {

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    private String newPwd;
    private String oldPwd;

    @Override
    public List<NameValuePair> buildRequestData() {
        final List<NameValuePair> params = super.buildRequestData();
        // Lowercasing fixes the letter case of whatever MD5Util.getMD5 returns. The new password
        // is appended first, then the old one, after the base pairs.
        params.add(new NameValuePair("newPwd", MD5Util.getMD5(newPwd).toLowerCase()));
        params.add(new NameValuePair("oldPwd", MD5Util.getMD5(oldPwd).toLowerCase()));

        return params;
    }
}
