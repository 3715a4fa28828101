/*
 * Shows one hospital's profile: phone, web address, street address, photo, a description that can
 * be collapsed, and a list of departments, each with its own sub-list. Loading runs as a chain.
 * onServiceReady requests the hospital info (type 1), and its reply binds the header and requests
 * the departments (type 2). That reply fires one type-3 request per department. The list is bound
 * only once doctorsByDepart holds an entry for every department. hospital, departments and
 * descExpanded are kept across a restore through @Persistence, but doctorsByDepart is not, so a
 * restore asks for the per-department data again.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.response.HisDepartmentList;
import app.net.response.HospitalInfoResponse;
import app.request.api.ChildDepartmentCallback;
import app.request.api.DepartmentListCallback;
import app.base.net.api.request.HospitalInfoCallback;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.HospitalInfo2;
import com.valdania.dap.net.reqdata.HospitalIdData;
import com.valdania.dap.net.reqdata.HospitalReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.DepartListItemView;
import com.valdania.genuserclient_np.widget.ListViewForScrollView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HospitalProfileActivity extends NewBaseActivity implements View.OnClickListener {
    private TextView urlView;
    private TextView addrView;
    private ImageView photoView;
    private ListViewForScrollView departList;
    private TextView telView;
    TextView descView;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private HospitalInfo2 hospital;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<DepartmentInfo> departments;
    //Map key值为科室id
    private Map<String, ArrayList<DepartmentInfo>> doctorsByDepart;
    /**
     * True is the clamped state: onClick sets it true together with END ellipsizing and three
     * lines, and sets it false together with full, multi-line text.
     */
    @Persistence
    private boolean descExpanded = true;
    private TextView expandLabel;
    private DepartAdapter departAdapter;
    RelativeLayout expandRow;
    private ImageView expandIcon;

    /**
     * Progress marker set in onRequestResult: 1 hospital info loaded, 0 hospital info failed, 2
     * departments loaded, 3 departments failed or a department reply succeeded, 4 a department
     * reply failed.
     */
    public int loadState;
    /**
     * Never created here; each use is null-checked. It is counted down on every failure and on
     * every type-3 reply, but not when the hospital info or the department list succeeds.
     */
    public CountDownLatch loadLatch;

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hospital_url:
                // When the trimmed URL equals that string resource, the same text is shown as a
                // toast instead of opening a browser. Otherwise the URL is taken from urlView's
                // text, which bindHospitalInfo fills from the same field.
                if (!hospital.getHospitalUrl().trim()
                        .equals(getString(2131689731))) {
                    Intent intent = new Intent();// 创建Intent对象
                    intent.setAction(Intent.ACTION_VIEW);// 要执行的动作
                    intent.setData(Uri.parse(urlView.getText().toString().trim()));// 要打开的网页的地址
                    startActivity(intent);// 显示页面内容
                } else {
                    ToastUtil.longShow(HospitalProfileActivity.this,
                            getString(2131689731));
                }
                break;
            case R.id.expand_row:
                // Each tap flips the state, switching both the description's line limit and the
                // label and icon resources.
                if (descExpanded) {
                    descExpanded = false;
                    descView.setEllipsize(null);
                    descView.setSingleLine(false);
                    expandLabel.setText(2131689521);
                    expandIcon.setBackgroundResource(2131558424);
                } else {
                    descExpanded = true;
                    descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    descView.setLines(3);
                    expandLabel.setText(2131689544);
                    expandIcon.setBackgroundResource(2131558423);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(2131492919);

        expandLabel = findViewById(R.id.expand_label);
        telView = findViewById(R.id.hospital_phone);
        // onClick has no case for this id, so the tap falls to default; taps on the numbers
        // themselves are handled by PhoneSpan through the link movement method set in applySpan.
        telView.setOnClickListener(this);
        urlView = findViewById(R.id.hospital_url);
        urlView.setOnClickListener(this);
        addrView = findViewById(R.id.hospital_address);
        photoView = findViewById(R.id.hospital_image);
        descView = findViewById(R.id.hospital_desc);

        departList = findViewById(R.id.depart_list);

        expandRow = findViewById(R.id.expand_row);
        expandRow.setOnClickListener(this);
        expandIcon = findViewById(R.id.expand_icon);
        expandIcon.setBackgroundResource(2131558423);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        toolbar.setLeftArrow(2131558408);
        // Sizes the photo view to the screen width while keeping the aspect ratio of a drawable
        // resource. For a 1080-pixel-wide screen and a 750x400 bitmap, the height is 1080*400/750
        // = 576. The float cast keeps the division from truncating before the multiply.
        Point point = new Point();
        SystemServiceUtil.getScreenWH(this, point);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131558425);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        layoutParams.height = (int) ((float) point.x * height / width);
        photoView.setLayoutParams(layoutParams);
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // On a fresh start, a fixed hospital id is set and the info is requested unless the
        // account is offline. On a restore or a repeat call, the persisted state is rebound, and
        // the unclamped description look is reapplied when it was the saved state.
        if (!ready && !delegate.isRestored()) {
            hospital = new HospitalInfo2();
            hospital.setHospitalId("05990001");
            if (!SessionManager.account.isOffline()) {
                requestHospitalInfo();
            }
        } else {
            if (!descExpanded) {
                descView.setEllipsize(null);
                descView.setSingleLine(false);
                expandLabel.setText(2131689521);
                expandIcon.setBackgroundResource(2131558424);
            }
            bindHospitalInfo();
            // The doctors map is not persisted, so a restore requests it again; the list is bound
            // once every department has answered.
            if (doctorsByDepart == null && departments != null) {
                for (DepartmentInfo departmentInfo : departments) {
                    requestDoctors(departmentInfo.getId());
                }
            } else {
                // Reached when the map already exists or there are no departments; bindDepartments
                // does nothing in the second case.
                bindDepartments();
            }
        }
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult result) {
        super.onRequestResult(req, result);
        // The type numbers match those set in requestHospitalInfo (1), requestDepartments (2) and
        // requestDoctors (3).
        if (req.getType() == 1) {
            HospitalInfoResponse res = new HospitalInfoResponse();
            if (res.handleResponse(this, result)) {
                hospital = res.getHospitalInfo();
                loadState = 1;
            } else {
                loadState = 0;
                if (loadLatch != null) {
                    loadLatch.countDown();
                }
            }
            // Both calls also run after a failed reply, using whatever hospital object is held; on
            // a first load that is the one holding only the id.
            bindHospitalInfo();
            requestDepartments();
        } else if (req.getType() == 2) {
            HisDepartmentList res = new HisDepartmentList();
            if (res.handleResponse(this, result)) {
                departments = res.getDepartments();
                loadState = 2;
                // requestDoctors has no isIdle check, so all department requests go out together,
                // each tagged with its department id.
                for (DepartmentInfo departmentInfo : departments) {
                    requestDoctors(departmentInfo.getId());
                }
            } else {
                loadState = 3;
                if (loadLatch != null) {
                    loadLatch.countDown();
                }
            }
        } else if (req.getType() == 3) {
            HisDepartmentList res = new HisDepartmentList();
            if (doctorsByDepart == null) {
                doctorsByDepart = new HashMap<>();
            }

            if (res.handleResponse(this, result)) {

                loadState = 3;
                ArrayList<DepartmentInfo> departmentInfos = res.getDepartments();
                // The tag is the department id set in requestDoctors. A repeated id overwrites its
                // entry, so the size counts distinct departments. With 3 departments, the list
                // binds on the third distinct successful reply; a failed reply adds no entry, so
                // the list stays unbound.
                doctorsByDepart.put((String) req.getTag(), departmentInfos);
                if (departments.size() == doctorsByDepart.size()) {
                    bindDepartments();
                }
                if (loadLatch != null) {
                    loadLatch.countDown();
                }
            } else {
                if (loadLatch != null) {
                    loadLatch.countDown();
                }
                loadState = 4;
            }
        }
    }

    private void applySpan(TextView tv, SpannableString spannableString, int start, int end, ClickableSpan clickableSpan) {
        // The same SpannableString is reset into the view after each match, so the final text
        // carries every span added so far.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void linkifyPhones(TextView tv) {
        // Reads telView's text rather than tv's; the only caller passes telView, so the two are
        // the same.
        SpannableString spannableString = new SpannableString(telView.getText());
        // Optional area code ("0" plus 2 to 3 digits and a dash), then 7 to 8 digits starting 2 to
        // 9, then an optional dash with 1 to 4 digits. For example, "0591-87654321-12" matches as
        // one number.
        String patternTel1 = "(0[0-9]{2,3}-)?([2-9][0-9]{6,7})+(-[0-9]{1,4})?";
        String patternTel2 = "((1)\\d{10})";//要与上面无间隔
        String temp = patternTel1 + '|' + patternTel2;
        Pattern pattern = Pattern.compile(temp);
        Matcher matcher = pattern.matcher(spannableString.toString());
        while (matcher.find()) {
            String phone = matcher.group();
            if (!"".equals(phone)) {
                // The span covers the matched position, so a number listed twice gets a span at
                // each position.
                int start = matcher.start(); //表示匹配的字符串的第一个字符在字符串内的索引位置。
                int end = matcher.end(); //表示匹配的字符串结束位置（不含）。
                PhoneSpan phoneSpan = new PhoneSpan(phone);
                applySpan(tv, spannableString, start, end, phoneSpan);
            }
        }
    }

    private void bindHospitalInfo() {
        telView.setText(hospital.getHospitalTel());
        linkifyPhones(telView);
        urlView.setText(hospital.getHospitalUrl());
        addrView.setText(hospital.getHospitalAddr());
        if (!StrUtil.isNull(hospital.getHospitalDesc())) {
            String desc = hospital.getHospitalDesc();
            // The description is parsed as HTML markup. When StrUtil.isNull rejects it, the view
            // keeps its previous text.
            Spanned spanned = Html.fromHtml(desc);
            descView.setText(spanned);
        }

        // A new listener is added on every bind, so repeated binds stack listeners on the same
        // view tree observer.
        descView.getViewTreeObserver().addOnPreDrawListener(new EllipsizeCheckListener(this));

        // A fresh request id is drawn for each photo download into photoView.
        downloadService.download(SessionManager.nextRequestId(),
                hospital.getHospitalPhoto(), photoView, true);
    }

    private void bindDepartments() {
        if (departments != null) {
            // A new adapter is built on each call, backed directly by the departments list.
            departAdapter = new DepartAdapter(this);
            departList.setAdapter(departAdapter);
        }
    }

    private void requestHospitalInfo() {
        if (isIdle()) {
            HospitalIdData req = new HospitalIdData();
            req.setHospitalId(hospital.getHospitalId());
            req.setType(1);
            delegate.startRequest(new HospitalInfoCallback(delegate), req, true, true);
        }
    }

    private void requestDepartments() {
        if (isIdle()) {
            HospitalReqData req = new HospitalReqData();
            req.setHospitalId(hospital.getHospitalId());
            // The empty department id asks for the hospital's whole department list.
            req.setDeptId("");
            req.setType(2);
            delegate.startRequest(new DepartmentListCallback(delegate), req, true, true);
        }
    }

    private class DepartAdapter extends ArrayAdapter<DepartmentInfo> {
        DepartAdapter(Context context) {
            super(context, 0, departments);
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // Rows read departments and doctorsByDepart directly. The adapter is only set after
            // the map is complete or restored, so each department's lookup has an entry.
            final DepartmentInfo dep = departments.get(position);
            DepartListItemView itemView;
            if (convertView != null && convertView instanceof DepartListItemView) {
                itemView = (DepartListItemView) convertView;
                LogUtil.d("getView", itemView.toString() + " " + dep.getName() + " " + dep.getId());
            } else {
                itemView = new DepartListItemView(HospitalProfileActivity.this);
                convertView = itemView;
            }
            itemView.setData(dep.getName(), doctorsByDepart.get(dep.getId()));
            return convertView;
        }
    }

    private void requestDoctors(String id) {
        HospitalReqData req = new HospitalReqData();
        req.setHospitalId(hospital.getHospitalId());
        req.setDeptId(id);
        req.setTag(id);
        req.setType(3);
        delegate.startRequest(new ChildDepartmentCallback(delegate), req, true, true);
    }


    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call. NEW_TASK is
     * set on the intent before starting it.
     */
    private class PhoneSpan extends ClickableSpan {
        private final String phone;

        PhoneSpan(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
