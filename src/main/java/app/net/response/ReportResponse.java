/*
 * Parses a lab report reply without calling the parent's parseData. parseReport turns the "report"
 * object into a Report, and one of its three result arrays becomes the report's TestIndicator
 * list. Each array kind has its own static parser, which tags indicators with list type "1" for
 * tbIndicatorsList, "2" for allergy and "3" for bacteria entries.
 */
package app.net.response;

import android.content.Context;

import com.valdania.dap.metadata.Report;
import com.valdania.dap.metadata.TestIndicator;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportResponse
extends BaseResponse {
    private Report report;

    /**
     * Maps one allergyResultList entry. The unit is always the empty string, and the flag is set
     * only when "dxjg" is present; otherwise the TestIndicator keeps its default.
     */
    public static TestIndicator parseAllergyIndicator(Context context, JSONObject json) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        testIndicator.setListType("2");
        testIndicator.setName(StrUtil.fromJsonStr(json.optString("ymmc")));
        testIndicator.setResult(StrUtil.fromJsonStr(json.optString("jcjg")));
        testIndicator.setRange(StrUtil.fromJsonStr(json.optString("yjnd")));
        testIndicator.setUnit("");
        if (json.has("dxjg")) {
            testIndicator.setFlag(StrUtil.fromJsonStr(json.optString("dxjg")));
        }
        return testIndicator;
    }

    /**
     * Copies the report header fields one to one from their short keys. Each value passes through
     * StrUtil.fromJsonStr after optString, so missing keys do not throw.
     */
    public static Report parseReport(Context context, JSONObject json) throws Exception {
        Report report = new Report();
        report.setPatientname(StrUtil.fromJsonStr(json.optString("brxm")));
        report.setPatientAge(StrUtil.fromJsonStr(json.optString("brnl")));
        report.setPatientSex(StrUtil.fromJsonStr(json.optString("brxb")));
        report.setClinicName(StrUtil.fromJsonStr(json.optString("bgdlb")));
        report.setReportNum(StrUtil.fromJsonStr(json.optString("bgdh")));
        report.setSampleType(StrUtil.fromJsonStr(json.optString("bbmc")));
        report.setCjTime(StrUtil.fromJsonStr(json.optString("cjrq")));
        report.setSyTime(StrUtil.fromJsonStr(json.optString("syrq")));
        report.setJcTime(StrUtil.fromJsonStr(json.optString("jcrq")));
        report.setReportTime(StrUtil.fromJsonStr(json.optString("jyrq")));
        report.setInspectionDoc(StrUtil.fromJsonStr(json.optString("sqrxm")));
        report.setExamplePerson(StrUtil.fromJsonStr(json.optString("shrxm")));
        report.setCheckPerson(StrUtil.fromJsonStr(json.optString("bgrxm")));
        // The department name is chosen in order: "bq" wins when present. Otherwise "sqksmc" is
        // used, except that the value "1" becomes an empty name. For example, {"sqksmc":"1"} gives
        // "", and {"bq":"X","sqksmc":"Y"} gives "X".
        if (json.has("bq")) {
            report.setDepartName(StrUtil.fromJsonStr(json.optString("bq")));
        } else if (StrUtil.fromJsonStr(json.optString("sqksmc")).equals("1")) {
            report.setDepartName("");
        } else {
            report.setDepartName(StrUtil.fromJsonStr(json.optString("sqksmc")));
        }
        report.setClinicFlag(StrUtil.fromJsonStr(json.optString("mzzybz")));
        report.setClinicNumber(StrUtil.fromJsonStr(json.optString("jzlsh")));
        report.setTipMsg(StrUtil.fromJsonStr(json.optString("zyts")));
        report.setReportSmallNum(StrUtil.fromJsonStr(json.optString("bbdm")));
        return report;
    }

    /**
     * Maps one tbIndicatorsList entry with its name, result, range and unit. The flag is copied
     * only when "ycts" exists.
     */
    public static TestIndicator parseTestIndicator(Context context, JSONObject json) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        testIndicator.setListType("1");
        testIndicator.setName(StrUtil.fromJsonStr(json.optString("jczbmc")));
        testIndicator.setResult(StrUtil.fromJsonStr(json.optString("jczbjg")));
        testIndicator.setRange(StrUtil.fromJsonStr(json.optString("ckz")));
        testIndicator.setUnit(StrUtil.fromJsonStr(json.optString("jldw")));
        if (json.has("ycts")) {
            testIndicator.setFlag(StrUtil.fromJsonStr(json.optString("ycts")));
        }
        return testIndicator;
    }

    @Override
    protected void parseData(Context context, JSONObject json) throws Exception {
        int n;
        // A missing "report" object throws here, and report stays unset.
        JSONObject reportObject = json.getJSONObject("report");
        this.report = ReportResponse.parseReport(context, reportObject);
        ArrayList<TestIndicator> indicators = new ArrayList<TestIndicator>();
        // Only the first array found is read, checked in this order. A report carrying both
        // tbIndicatorsList and allergyResultList yields only the former's entries. With none of
        // the three, the report gets an empty list.
        if (reportObject.has("tbIndicatorsList")) {
            JSONArray jsonArray = reportObject.getJSONArray("tbIndicatorsList");
            n = 0;
            while (n < jsonArray.length()) {
                indicators.add(ReportResponse.parseTestIndicator(context, jsonArray.getJSONObject(n)));
                ++n;
            }
        } else if (reportObject.has("allergyResultList")) {
            JSONArray jsonArray = reportObject.getJSONArray("allergyResultList");
            n = 0;
            while (n < jsonArray.length()) {
                indicators.add(ReportResponse.parseAllergyIndicator(context, jsonArray.getJSONObject(n)));
                ++n;
            }
        } else if (reportObject.has("bacteriaResultList")) {
            JSONArray jsonArray = reportObject.getJSONArray("bacteriaResultList");
            n = 0;
            while (n < jsonArray.length()) {
                indicators.add(ReportResponse.parseBacteriaIndicator(context, jsonArray.getJSONObject(n)));
                ++n;
            }
        }
        this.report.setTestIndicator(indicators);
    }

    public Report getReport() {
        return this.report;
    }

    /**
     * Bacteria entries keep only the result from "jcjg". Name, range and unit are fixed empty
     * strings, and no flag is set.
     */
    public static TestIndicator parseBacteriaIndicator(Context context, JSONObject json) throws Exception {
        TestIndicator testIndicator = new TestIndicator();
        testIndicator.setListType("3");
        testIndicator.setName("");
        testIndicator.setResult(StrUtil.fromJsonStr(json.optString("jcjg")));
        testIndicator.setRange("");
        testIndicator.setUnit("");
        return testIndicator;
    }
}
