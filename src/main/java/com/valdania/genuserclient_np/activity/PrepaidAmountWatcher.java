/*
 * Cleans up the recharge amount after each edit in PrepaidRechargeActivity's amount field. It cuts
 * decimals beyond two places, turns a leading 0 that isn't followed by a point into just 0, and
 * clears the field when it starts with a point or a minus sign. Each fix writes back through
 * setText, which runs this watcher again on the new text.
 */
package com.valdania.genuserclient_np.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.ToastUtil;

class PrepaidAmountWatcher implements TextWatcher {
    PrepaidRechargeActivity activity;

    PrepaidAmountWatcher(PrepaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String num ;
        num = activity.amountView.getText().trim();
        if(num.contains(".")){
            String deci = num.substring(num.indexOf(".")+1, num.length());
            if(deci.length()>2)
            {
                // Keeps at most two digits after the point and moves the cursor to the end; for
                // example, 12.345 becomes 12.34.
                num = num.substring(0,num.indexOf(".")+3);
                activity.amountView.getmEditView().setText(num);
                activity.amountView.getmEditView().setSelection(activity.amountView.getmEditView().getText().length());
                ToastUtil.shortShow(activity, activity.getResources().getString(R.string.recharge_amount_point));
            }
        }
        //判断第一位是0，第二位不是“.”，则只能保留0一位
        String firststr = num.length() > 0 ? num.substring(0, 1) : "";
        LogUtil.d("firststr", firststr);
        if (num.length() >= 2) {
            // For example, 05 becomes 0, while 0.5 is left alone.
            if (num.substring(0, 1).equals("0")&&!num.substring(1, 2).equals(".")) {
                activity.amountView.getmEditView().setText("0");
                activity.amountView.getmEditView().setSelection(activity.amountView.getmEditView().getText().length());
            }
        }

        //判断第一位是“.”，则不能输入
        if (firststr.equals(".")) {
            activity.amountView.getmEditView().setText(null);
        }

        if (firststr.equals("-")) {
            activity.amountView.getmEditView().setText(null);
        }
    }
}
