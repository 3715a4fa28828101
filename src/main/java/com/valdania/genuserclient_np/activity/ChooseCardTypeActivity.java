/*
 * Sends a tap on either card row to the next screen, chosen by the mode extra. The result of that
 * screen, request code 1, comes back to onActivityResult. A RESULT_OK there closes this screen too
 * with RESULT_OK, so the chain of screens finishes together.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.lzbaseapp.activity.NewBaseActivity;

/**
 * Lets the user pick the card type (1 就诊卡, 2 市民卡). In bind mode (EXTRA_CARD_MODE 1, with
 * EXTRA_PATIENT) the card is bound to that patient on AddCardActivity; in add mode (0) a new
 * patient is added by card number on AddPatientActivity. RESULT_OK is passed back when that screen
 * succeeds.
 */
public class ChooseCardTypeActivity extends NewBaseActivity implements View.OnClickListener {
    public static final String EXTRA_CARD_MODE = ChooseCardTypeActivity.class.getName() + ".CardMode";
    public static final String EXTRA_PATIENT = ChooseCardTypeActivity.class.getName() + ".Patient";

    private TextView regCardItem;
    private TextView medicalCardItem;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_choose_card_type);
        regCardItem = findViewById(R.id.tv_reg_card);
        medicalCardItem = findViewById(R.id.tv_medical_card);
        regCardItem.setOnClickListener(this);
        medicalCardItem.setOnClickListener(this);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
        toolbar.setLeftTitle(R.string.card_type);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the screen is busy.
        if (!isIdle()) {
            return;
        }
        Intent intent;
        // A missing mode counts as 0, the add mode.
        if (getIntent().getIntExtra(EXTRA_CARD_MODE, 0) == 1) {
            PatientInfo patientInfo = getIntent().getParcelableExtra(EXTRA_PATIENT);
            intent = new Intent(this, AddCardActivity.class);
            intent.putExtra(AddCardActivity.EXTRA_PATIENT_INFO, patientInfo);
            // regCardItem maps to 1; any other clicked view, which is the medical card row, maps
            // to 2.
            intent.putExtra(AddCardActivity.EXTRA_CARD_TYPE, v == regCardItem ? 1 : 2);
        } else {
            intent = new Intent(this, AddPatientActivity.class);
            // In add mode the tapped row does not matter: AddPatientActivity always opens with ID
            // type 1, the card-number entry.
            intent.putExtra(AddPatientActivity.EXTRA_ID_TYPE, 1);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or back press leaves this screen open for another choice.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
