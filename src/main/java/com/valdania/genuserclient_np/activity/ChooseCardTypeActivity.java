package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.MyToolbar;
import com.my.androidlib.utility.ConvertUtil;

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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MyToolbar toolbarView = new MyToolbar(this);
        toolbarView.setId(R.id.toolbar);
        root.addView(toolbarView, ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(this, 48));
        regCardItem = addItem(root, R.string.reg_card);
        medicalCardItem = addItem(root, R.string.smart_medical_card);
        setContentView(root);
    }

    private TextView addItem(LinearLayout root, int textId) {
        TextView item = new TextView(this);
        item.setText(textId);
        int padding = ConvertUtil.dip2px(this, 16);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(this);
        root.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return item;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
        toolbar.setLeftTitle(R.string.card_type);
    }

    @Override
    public void onClick(View v) {
        if (!isIdle()) {
            return;
        }
        Intent intent;
        if (getIntent().getIntExtra(EXTRA_CARD_MODE, 0) == 1) {
            PatientInfo patientInfo = getIntent().getParcelableExtra(EXTRA_PATIENT);
            intent = new Intent(this, AddCardActivity.class);
            intent.putExtra(AddCardActivity.EXTRA_PATIENT_INFO, patientInfo);
            intent.putExtra(AddCardActivity.EXTRA_CARD_TYPE, v == regCardItem ? 1 : 2);
        } else {
            intent = new Intent(this, AddPatientActivity.class);
            intent.putExtra(AddPatientActivity.EXTRA_ID_TYPE, 1);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
