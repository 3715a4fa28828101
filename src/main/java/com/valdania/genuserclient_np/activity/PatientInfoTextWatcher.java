/*
 * Watches the phone field on PatientInfoActivity and acts only after each edit. It shows the clear
 * button while the field has text, and it shows the verification-code row only when the trimmed
 * text differs from the patient's stored mobile number.
 */
package com.valdania.genuserclient_np.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PatientInfoTextWatcher implements TextWatcher
{
    final PatientInfoActivity activity;

    PatientInfoTextWatcher(PatientInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if(editable.length() > 0)
            activity.phoneView.getDelView().setVisibility(View.VISIBLE);
        else
            activity.phoneView.getDelView().setVisibility(View.GONE);
        // Example: editing the field back to exactly the stored number hides the code row again,
        // while any different text shows it.
        if(activity.patientInfo.getMobilePhone().equals(activity.phoneView.getTrimText()))
            activity.validCodeLayout.setVisibility(View.GONE);
        else
            activity.validCodeLayout.setVisibility(View.VISIBLE);
    }
}
