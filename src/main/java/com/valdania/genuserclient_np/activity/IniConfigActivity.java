/*
 * Loads startup configuration in two chained requests. onInitialize sends a type-1 service-config
 * request. On success onRequestResult stores that config and, unless the account skips init, sends
 * a type-2 init-info request. A successful init-info reply is saved to initinfo.json and copied
 * into AppConfig2 fields by title, and the activity then finishes with RESULT_OK. A failed reply
 * instead reads the previously saved file back through FileIO.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import app.net.response.InitInfoListResponse;
import app.net.response.ServiceConfigResponse;
import app.request.api.ConfigRequestCallback;
import app.request.api.InitInfoRequestCallback;

import com.valdania.dap.metadata.PatientInitInfo;
import com.valdania.dap.net.reqdata.HospitalRequestData;
import com.valdania.dap.net.reqdata.ImageTypeVersionData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.FileIO;
import com.my.androidlib.utility.IOUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IniConfigActivity extends NewBaseActivity {

    /**
     * Kept so onDestroy can stop a fallback read that is still in progress.
     */
    private FileIO fileReader;
    /**
     * Built in setupLayout as external storage, then the package name, then agreementinfo/. Both
     * the save and the fallback read use initinfo.json inside it.
     */
    private String agreementDir;
    /**
     * Set to 1 once the config response is handled, whether or not it succeeded, so it marks
     * completion, not success.
     */
    public int configLoaded;
    /**
     * Stays 0 until the init-info response arrives, then becomes 1 on success or 2 on failure.
     */
    public int initState;
    private CountDownLatch latch;

    Handler handler = new IniConfigHandler(this);

    private void requestInitInfo() {
        // Nothing is sent unless isIdle() is true. Type 2 routes the reply to the init-info branch
        // of onRequestResult.
        if (isIdle()) {
            HospitalRequestData reqData = new HospitalRequestData();
            reqData.setHospitalId("05990001");
            reqData.setType(2);
            delegate.startTrackedRequest(new InitInfoRequestCallback(delegate),
                    reqData, false);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_iniconfig);

        agreementDir = Environment.getExternalStorageDirectory() + "/"
                + getApplication().getPackageName() + "/agreementinfo/";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileReader != null) {
            fileReader.stopRead();
            fileReader = null;
        }
    }

    /**
     * Rebuilds PatientInitInfo objects from JSON array text, using the same keys that toJsonString
     * writes, so it can read back what saveToFile stored. Missing keys take the optString/optInt
     * defaults of an empty string and 0. An empty array gives an empty list, but text that is not
     * a JSON array makes the method return null.
     */
    public static ArrayList<PatientInitInfo> parseInitInfo(String data) {
        ArrayList<PatientInitInfo> infos = new ArrayList<PatientInitInfo>();

        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                PatientInitInfo info = new PatientInitInfo();
                info.setHosId(obj.optString("hosId"));
                info.setDateType(obj.optInt("dataType"));
                info.setInfo(obj.optString("info"));
                info.setInfoType(obj.optInt("infoType"));
                info.setTitle(obj.optString("title"));
                infos.add(info);
            }
            return infos;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Only a fresh start sends the config request. When the account skips init, neither
        // request is sent from here.
        if (savedInstanceState == null) {
            if (SessionManager.account.shouldSkipInit())
                return;

            if (isIdle()) {
                RequestData reqData = new ImageTypeVersionData();
                // Type 1 routes the reply to the config branch of onRequestResult.
                reqData.setType(1);
                delegate.executeRequest(new ConfigRequestCallback(delegate),
                        reqData, false);
            }
        }
    }

    @Override
    protected void onRequestResult(RequestData data, HttpResponseResult result) {
        super.onRequestResult(data, result);
        // The type set on the request picks the branch: 1 for service config, 2 for init info.
        // Other types get only the superclass handling.
        int type = data.getType();
        if (type == 1) {

            ServiceConfigResponse resp = new ServiceConfigResponse();
            boolean succ = resp.handleResponse(this, result);
            if (succ) {
                SessionManager.serviceConfig = resp.getConfig();

                configLoaded = 1;
                // The init-info request is sent from here only, so it always follows a successful
                // config load.
                if (!SessionManager.account.shouldSkipInit()) {
                    requestInitInfo();
                }
            } else {
                // A failed config load still sets configLoaded to 1, then cancels and closes the
                // activity, so no init-info request follows.
                configLoaded = 1;
                setResult(RESULT_CANCELED);
                finish();
            }

            if (latch != null) {
                latch.countDown();
            }
        } else if (type == 2) {
            InitInfoListResponse resp = new InitInfoListResponse();
            boolean succ = resp.handleResponse(this, result);
            if (succ) {
                // The whole list is written to disk before it is applied, replacing any earlier
                // file, so a later failed request has something to fall back on.
                ArrayList<PatientInitInfo> patients = resp.getInitInfoList();

                // 保存初始化信息到文件
                saveToFile(toJsonString(patients),agreementDir + "initinfo.json");

                for (PatientInitInfo info : patients) {
                    String title = info.getTitle();
                    // A String switch throws NullPointerException when title is null. Titles that
                    // match no case are skipped.
                    switch (title) {
                        case "REGISTRATION_CLAUSE":
                            AppConfig2.registrationClause = info.getInfo();
                            break;
                        case "MAX_PATIENTCNT":
                            // Integer.parseInt throws NumberFormatException when the info text is
                            // not a whole number, and nothing here catches it.
                            AppConfig2.maxPatientCount = Integer.parseInt(info.getInfo());
                            break;
                        case "PATIENT_DETAIL_INFO":
                            AppConfig2.patientDetailInfo = info.getInfo();
                            break;
                        case "ADD_PATIENT_INFO":
                            AppConfig2.addPatientInfo = info.getInfo();
                            break;
                        case "DISCLAIMER":
                            AppConfig2.disclaimer = info.getInfo();
                            break;

                        case "COPY_RIGHT":
                            AppConfig2.copyRight = info.getInfo();
                            break;
                        case "IN_RECHARGE_RANGE":
                            AppConfig2.inRechargeRange = info.getInfo();
                            break;
                        case "OUT_RECHARGE_RANGE":
                            AppConfig2.outRechargeRange = info.getInfo();
                            break;
                        case "OPEN_INPATIENT":
                            AppConfig2.openInpatient = info.getInfo();
                            break;
                        case "SERVICE_TELEPHONE":
                            AppConfig2.serviceTelephone = info.getInfo();
                            break;
                        case "CHECK_INPATIENT_URL":
                            AppConfig2.checkInpatientUrl = info.getInfo();
                            break;
                        case "CHECK_OUTPATIENT_URL":
                            AppConfig2.checkOutpatientUrl = info.getInfo();
                            break;
                        case "ONEPAY_URL":
                            AppConfig2.onepayUrl = info.getInfo();
                            break;

                    }
                }

                // The result is set before finish() so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                initState = 1;
                if (latch != null) {
                    latch.countDown();
                }
                finish();

            } else {

                // On failure the activity stays open and starts reading the last saved
                // initinfo.json as UTF-8. The file's contents go to IniConfigReadListener.
                initState = 2;
                if (latch != null) {
                    latch.countDown();
                }
                //读取本地协议配置文件
                fileReader = new FileIO(agreementDir + "initinfo.json", "utf-8");
                fileReader.read(null,new IniConfigReadListener(this));
            }
        }
    }

    /**
     * 保存文件
     * @param path 路径
     */
    public void saveToFile(String str,String path){
        // Deletes any existing file at path, creates missing parent folders, then writes the whole
        // string. Every exception is swallowed, so if the write fails after the delete, the path
        // is left with no file at all.
        try {
            if (IOUtil.fileExist(path)) {
                IOUtil.deleteFile(path);
            }
            new File(path).getParentFile().mkdirs();
            FileWriter fileWriter = new FileWriter(path);
            String value = str;
            fileWriter.write(value);
            fileWriter.flush();
            fileWriter.close();

        } catch (Exception ex) {

        }
    }

    /**
     * 将集合转成Json字符串
     */
    public String toJsonString(ArrayList<PatientInitInfo> users){

        // Writes each entry as an object with the keys parseInitInfo reads. If a put fails, the
        // error is printed and the partly filled object is still added, so the array always has
        // one element per list item; an empty list gives "[]".
        JSONArray array=new JSONArray();

        for(int i=0;i<users.size();i++){
            JSONObject object=new JSONObject();
            try {
                object.put("hosId", users.get(i).getHosId());
                object.put("dataType", users.get(i).getDateType());
                object.put("info", users.get(i).getInfo());
                object.put("infoType", users.get(i).getInfoType());
                object.put("title", users.get(i).getTitle());
            }catch (JSONException ex) {
                ex.printStackTrace();
            }
            array.put(object);
        }

        return array.toString();
    }
}
