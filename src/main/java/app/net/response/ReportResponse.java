package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.Report;
import com.valdania.dap.metadata.TestIndicator;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one report; its indicator list comes from whichever of three arrays is found first in the
 * "report" object.
 */
public class ReportResponse
extends BaseResponse {
    private Report report;

    public static TestIndicator parseAllergyIndicator(Context context, JSONObject jSONObject) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        // List type "2" marks allergy rows; their unit is always empty.
        testIndicator.setListType("2");
        testIndicator.setName(StrUtil.fromJsonStr(jSONObject.optString("ymmc")));
        testIndicator.setResult(StrUtil.fromJsonStr(jSONObject.optString("jcjg")));
        testIndicator.setRange(StrUtil.fromJsonStr(jSONObject.optString("yjnd")));
        testIndicator.setUnit("");
        // The flag is set only when the key exists, so an absent key leaves the TestIndicator
        // default untouched.
        if (jSONObject.has("dxjg")) {
            testIndicator.setFlag(StrUtil.fromJsonStr(jSONObject.optString("dxjg")));
        }
        return testIndicator;
    }

    /**
     * Fills the header fields only; parseData attaches the indicator list afterwards.
     */
    public static Report parseReport(Context context, JSONObject jSONObject) throws Exception {
        Report report = new Report();
        report.setPatientname(StrUtil.fromJsonStr(jSONObject.optString("brxm")));
        report.setPatientAge(StrUtil.fromJsonStr(jSONObject.optString("brnl")));
        report.setPatientSex(StrUtil.fromJsonStr(jSONObject.optString("brxb")));
        report.setClinicName(StrUtil.fromJsonStr(jSONObject.optString("bgdlb")));
        report.setReportNum(StrUtil.fromJsonStr(jSONObject.optString("bgdh")));
        report.setSampleType(StrUtil.fromJsonStr(jSONObject.optString("bbmc")));
        report.setCjTime(StrUtil.fromJsonStr(jSONObject.optString("cjrq")));
        report.setSyTime(StrUtil.fromJsonStr(jSONObject.optString("syrq")));
        report.setJcTime(StrUtil.fromJsonStr(jSONObject.optString("jcrq")));
        report.setReportTime(StrUtil.fromJsonStr(jSONObject.optString("jyrq")));
        report.setInspectionDoc(StrUtil.fromJsonStr(jSONObject.optString("sqrxm")));
        report.setExamplePerson(StrUtil.fromJsonStr(jSONObject.optString("shrxm")));
        report.setCheckPerson(StrUtil.fromJsonStr(jSONObject.optString("bgrxm")));
        // "bq" takes precedence; otherwise "sqksmc" is used, except that the value "1" becomes an
        // empty department name.
        if (jSONObject.has("bq")) {
            report.setDepartName(StrUtil.fromJsonStr(jSONObject.optString("bq")));
        } else if (StrUtil.fromJsonStr(jSONObject.optString("sqksmc")).equals("1")) {
            report.setDepartName("");
        } else {
            report.setDepartName(StrUtil.fromJsonStr(jSONObject.optString("sqksmc")));
        }
        report.setClinicFlag(StrUtil.fromJsonStr(jSONObject.optString("mzzybz")));
        report.setClinicNumber(StrUtil.fromJsonStr(jSONObject.optString("jzlsh")));
        report.setTipMsg(StrUtil.fromJsonStr(jSONObject.optString("zyts")));
        report.setReportSmallNum(StrUtil.fromJsonStr(jSONObject.optString("bbdm")));
        return report;
    }

    public static TestIndicator parseTestIndicator(Context context, JSONObject jSONObject) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        // List type "1" marks rows from tbIndicatorsList.
        testIndicator.setListType("1");
        testIndicator.setName(StrUtil.fromJsonStr(jSONObject.optString("jczbmc")));
        testIndicator.setResult(StrUtil.fromJsonStr(jSONObject.optString("jczbjg")));
        testIndicator.setRange(StrUtil.fromJsonStr(jSONObject.optString("ckz")));
        testIndicator.setUnit(StrUtil.fromJsonStr(jSONObject.optString("jldw")));
        if (jSONObject.has("ycts")) {
            testIndicator.setFlag(StrUtil.fromJsonStr(jSONObject.optString("ycts")));
        }
        return testIndicator;
    }

    @Override
    protected void parseData(Context context, JSONObject jSONObject) throws Exception {
        int n;
        // getJSONObject throws when "report" is missing, which fails the whole parse.
        JSONObject reportObject = jSONObject.getJSONObject("report");
        this.report = ReportResponse.parseReport(context, reportObject);
        ArrayList<TestIndicator> arrayList = new ArrayList<TestIndicator>();
        // Only one array is read, in this order; if several are present, the later ones are
        // ignored.
        if (reportObject.has("tbIndicatorsList")) {
            JSONArray jSONArray = reportObject.getJSONArray("tbIndicatorsList");
            n = 0;
            while (n < jSONArray.length()) {
                arrayList.add(ReportResponse.parseTestIndicator(context, jSONArray.getJSONObject(n)));
                ++n;
            }
        } else if (reportObject.has("allergyResultList")) {
            JSONArray jSONArray = reportObject.getJSONArray("allergyResultList");
            n = 0;
            while (n < jSONArray.length()) {
                arrayList.add(ReportResponse.parseAllergyIndicator(context, jSONArray.getJSONObject(n)));
                ++n;
            }
        } else if (reportObject.has("bacteriaResultList")) {
            JSONArray jSONArray = reportObject.getJSONArray("bacteriaResultList");
            n = 0;
            while (n < jSONArray.length()) {
                arrayList.add(ReportResponse.parseBacteriaIndicator(context, jSONArray.getJSONObject(n)));
                ++n;
            }
        }
        // Always set, as an empty list when none of the three arrays is present.
        this.report.setTestIndicator(arrayList);
    }

    public Report getReport() {
        return this.report;
    }

    /**
     * List type "3" rows carry only the result; name, range and unit are empty strings.
     */
    public static TestIndicator parseBacteriaIndicator(Context context, JSONObject jSONObject) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        testIndicator.setListType("3");
        testIndicator.setName("");
        testIndicator.setResult(StrUtil.fromJsonStr(jSONObject.optString("jcjg")));
        testIndicator.setRange("");
        testIndicator.setUnit("");
        return testIndicator;
    }
}
