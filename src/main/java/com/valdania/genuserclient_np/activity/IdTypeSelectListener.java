/*
 * Reacts to the ID-type spinner in AddPatientActivity. It stores the chosen index, then
 * reconfigures the ID-number input and the phone input for that type.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valdania.genuserclient_np.R;

class IdTypeSelectListener implements AdapterView.OnItemSelectedListener
{
    final AddPatientActivity activity;

    IdTypeSelectListener(AddPatientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l)
    {
        // The index is stored before the branches, so any other index is still recorded but leaves
        // both inputs unchanged.
        activity.idTypeIndex = index;
        if(index == 0)
        {
            // Type 0 allows 18 characters limited to the use_digit_only set and an 11-character
            // phone number.
            activity.setupInputView(activity.idNoInput, R.string.label_item_idno, R.string.hint_item_idno, 18, activity.idNoHintView, activity.idNoTipView, true);
            activity.idNoInput.setMaxLenAndInputDigits(18, activity.context.getString(R.string.use_digit_only));
            // Update the phone input at the same time
            activity.phoneInput.setMaxLength(11);
        }
        else if(index == 1)
        {
            // Type 1 allows 8 characters from the use_number_and_english set and a 15-character
            // phone number.
            activity.setupInputView(activity.idNoInput, R.string.label_item_id_card_no, R.string.hint_item_idno, 8, activity.idNoHintView, activity.idNoTipView, true);
            activity.phoneInput.setMaxLength(15);
            activity.idNoInput.setMaxLenAndInputDigits(8, activity.context.getString(R.string.use_number_and_english));
        }
    }

    /**
     * When nothing is selected, the previous index and the input setup stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}
