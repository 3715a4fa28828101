/*
 * Maps the order-type radio buttons of MedicalTechnologyOrderActivity onto its searchMode: the
 * image option sets 0 and the test option sets 1.
 */
package com.valdania.genuserclient_np.activity;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.valdania.genuserclient_np.R;

class OrderTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final MedicalTechnologyOrderActivity activity;

    OrderTypeCheckListener(MedicalTechnologyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i)
    {
        // Any other checked id, including -1 when the group is cleared, leaves searchMode
        // unchanged.
        switch(i)
        {
        case R.id.radio_order_image:
            activity.searchMode = 0;
            break;
        case R.id.radio_order_test:
            activity.searchMode = 1;
            break;
        }
    }
}
