/*
 * Recolours ChoosePatientActivity's action button whenever the auto-select checkbox changes: a
 * blue selector when checked, gray when unchecked.
 */
package com.valdania.genuserclient_np.activity;

import android.widget.CompoundButton;

import com.valdania.lzbaseapp.R;

class PatientCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final ChoosePatientActivity activity;

    PatientCheckChangeListener(ChoosePatientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Reads the checkbox itself rather than the isChecked argument. The gray drawable comes
        // from the lzbaseapp R class and the blue one from this app's R class.
        if(activity.autoSelectCheckBox.isChecked())
            activity.actionButton.setBackgroundResource(com.valdania.genuserclient_np.R.drawable.blue_btn_bg_selector);
        else
            activity.actionButton.setBackgroundResource(R.drawable.gray_btn_bg_normal);
    }
}
