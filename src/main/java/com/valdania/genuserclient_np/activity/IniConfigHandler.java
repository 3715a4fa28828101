/*
 * Receives the start-up configuration text on the thread whose Looper the handler was created on.
 * It parses the text into title/info pairs and copies known titles into ConfigHolder's static
 * fields. It then finishes the config activity with RESULT_OK, or with RESULT_CANCELED when no
 * text arrived.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.valdania.dap.metadata.PatientInitInfo;
import com.valdania.genuserclient_np.ConfigHolder;

import java.util.List;

class IniConfigHandler extends Handler {

    final IniConfigActivity activity;

    IniConfigHandler(IniConfigActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so this must be built on a thread that has one.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is handled; other message codes are dropped and leave the activity open.
        if (msg.what == 1) {
            String info = ((String) msg.obj);
            // Null text means the configuration could not be fetched, so the caller gets
            // RESULT_CANCELED and ConfigHolder is left unchanged.
            if (info == null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            List<PatientInitInfo> infoList = IniConfigActivity.parseInitInfo(info);
            for (PatientInitInfo cfgInfo : infoList) {
                // Titles not listed here are ignored. If a title appears twice, its later entry
                // overwrites the earlier value.
                switch (cfgInfo.getTitle()) {
                    case "MAX_PATIENTCNT":
                        // Integer.parseInt throws NumberFormatException on non-numeric info, which
                        // ends handling before the activity is finished.
                        ConfigHolder.maxPatientCount = Integer.parseInt(cfgInfo
                                .getInfo());

                        break;
                    case "ADD_PATIENT_INFO":
                        ConfigHolder.addPatientInfo = cfgInfo.getInfo();
                        break;
                    case "PATIENT_DETAIL_INFO":
                        ConfigHolder.patientDetailInfo = cfgInfo.getInfo();
                        break;
                    case "DISCLAIMER":
                        ConfigHolder.disclaimer = cfgInfo.getInfo();
                        break;
                    case "REGISTRATION_CLAUSE":
                        ConfigHolder.registrationClause = cfgInfo.getInfo();
                        break;
                    case "COPY_RIGHT":
                        ConfigHolder.copyRight = cfgInfo.getInfo();
                        break;
                    case "IN_RECHARGE_RANGE":
                        ConfigHolder.inRechargeRange = cfgInfo.getInfo();
                        break;
                    case "OUT_RECHARGE_RANGE":
                        ConfigHolder.outRechargeRange = cfgInfo.getInfo();
                        break;
                    case "OPEN_INPATIENT":
                        ConfigHolder.openInpatient = cfgInfo.getInfo();
                        break;
                    case "SERVICE_TELEPHONE":
                        ConfigHolder.serviceTelephone = cfgInfo.getInfo();
                        break;
                }
            }
            // RESULT_OK is returned even when the list matched no known titles.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
