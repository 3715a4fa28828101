/*
 * Shows one doctor's details, a list of bookable schedule days, and a follow toggle. doctorInfo
 * comes from the launching Intent. When the service is ready and nothing is shown yet, schedules
 * are requested (type 1), and that result triggers the doctor details request (type 2). The
 * details result fills the header, intro text, avatar and follow button. Following (type 3) and
 * booking both require login and otherwise open LoginActivity; booking passes through
 * OrderNoteActivity and then ChoosePatientActivity with the chosen schedule item.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.response.BaseResponse;
import app.net.response.DoctorDetailResponse;
import app.net.response.DoctorScheduleResponse;
import app.request.api.DoctorInfoCallback;
import app.request.api.DoctorScheduleTask;
import app.request.api.SaveAttentionDocRequest;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.metadata.DoctorSchedule;
import com.valdania.dap.metadata.ScheduleItem;
import com.valdania.dap.net.reqdata.DoctorIdData;
import com.valdania.dap.net.reqdata.DoctorScheduleReqData;
import com.valdania.dap.net.reqdata.OpTypeData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.DoctorDaySchedule;
import com.valdania.genuserclient_np.widget.ListViewForScrollView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.CircleImageView;
import com.my.androidlib.R;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

public class DoctorDetailActivity extends NewBaseActivity implements View.OnClickListener,
        DoctorDaySchedule.SchemeClickListener {
    public static final String infoKey = DoctorDetailActivity.class.getSimpleName() + ".info";
    public static final String doctorInfoKey = DoctorDetailActivity.class.getSimpleName() + ".DoctorInfo";
    public static final String parentTypeKey = DoctorDetailActivity.class.getSimpleName() + ".ParentType";

    private RelativeLayout followBar;
    private CircleImageView avatarView;
    private TextView noScheduleText;
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private ScheduleItem selectedSchedule;

    /**
     * When assigned, it is counted down once for each schedule result, each detail result and each
     * successful follow result.
     */
    public CountDownLatch loadLatch;
    @Persistence
    private boolean expanded;
    RelativeLayout introLayout;
    private ImageView expandArrow;
    TextView introText;
    private TextView expandLabel;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    DoctorInfo doctorInfo;
    private TextView nameText;
    private TextView titleText;
    private TextView regCountText;
    private TextView depRoomText;
    private ListViewForScrollView scheduleList;

    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<DoctorSchedule> schedules;

    private ImageView followButton;

    public int doctorLoaded = 0;
    public int followLoaded = 0;
    public int scheduleLoaded = 0;

    private void loadAvatar() {
        if (doctorInfo != null) {
            // The URL is trimmed first, so one made only of spaces falls back to the default
            // avatar image.
            String url = doctorInfo.getPhotoUrl().trim();
            if (!StrUtil.isNull(url)) {
                // Each download gets a new request id from SessionManager.
                downloadService.download(SessionManager.nextRequestId(), url, avatarView, true);
            } else {
                avatarView.setImageResource(R.drawable.avatar_doc_home);
            }
        }
    }

    private void loadSchedules() {
        Date date;
        // When another request is running, nothing is sent; after login, onActivityResult calls
        // this again.
        if (isIdle()) {
            DoctorScheduleReqData data = new DoctorScheduleReqData();
            data.setDocId(doctorInfo.getDoctorId());
            Date now = new Date();
            date = now;
            // The start date is today as eight digits, year then month then day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            data.setStartDate(sdf.format(date));
            // The end date comes from the helper given 14; the same 14 is passed to
            // DoctorScheduleResponse when the answer is parsed.
            data.setEndDate(DateTimeUtil.getFetureDate(14));
            data.setType(1);
            delegate.startRequest(new DoctorScheduleTask(delegate), data, true, true);
        }
    }

    private void loadDoctorInfo() {
        if (isIdle()) {
            DoctorIdData data = new DoctorIdData();
            data.setDoctorId(doctorInfo.getDoctorId());
            data.setType(2);
            delegate.startRequest(new DoctorInfoCallback(delegate), data, true, true);
        }
    }

    private void toggleFollow() {
        if (isIdle()) {
            OpTypeData data = new OpTypeData();
            data.setDoctorId(doctorInfo.getDoctorId());
            // opType 0 asks to follow a doctor not yet followed, and 1 asks to unfollow.
            // onRequestResult reads the value back from the request to set the new state.
            if (doctorInfo.getIsFollowed() == 0) {
                data.setOpType(0);
            } else {
                data.setOpType(1);
            }
            data.setType(3);
            delegate.startTrackedRequest(new SaveAttentionDocRequest(delegate), data, true);
        }
    }

    private void setupIntroLayout() {
        // Each call to showDoctorInfo registers one more listener on the intro text.
        introText.getViewTreeObserver().addOnPreDrawListener(new IntroPreDrawListener(this));
    }

    private void updateFollowButton() {
        if (doctorInfo.getIsFollowed() == 0) {
            followButton.setImageResource(2131558501);
        } else {
            followButton.setImageResource(2131558434);
        }
        // The bar is hidden in setupLayout and first appears here, once the follow state is known.
        followBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.doctor_detail);

        noScheduleText = (TextView) findViewById(R.id.main_list_empty);
        nameText = (TextView) findViewById(R.id.doctor_name_text);
        titleText = (TextView) findViewById(R.id.doctor_title_text);
        regCountText = (TextView) findViewById(R.id.reg_count_text);
        depRoomText = (TextView) findViewById(R.id.dep_room_text);
        ImageView homeButton = (ImageView) findViewById(R.id.home_button);
        avatarView = (CircleImageView) findViewById(R.id.doctor_avatar);
        avatarView.setOnClickListener(new DoctorPhotoClickListener(this));
        followBar = (RelativeLayout) findViewById(R.id.follow_container);
        // Both the follow bar and its button stay hidden until doctor details or restored data are
        // shown.
        followBar.setVisibility(View.INVISIBLE);
        homeButton.setOnClickListener(this);
        followButton = (ImageView) findViewById(R.id.follow_button);
        followButton.setVisibility(View.INVISIBLE);
        followButton.setOnClickListener(this);
        introLayout = (RelativeLayout) findViewById(R.id.intro_container);
        introLayout.setOnClickListener(this);
        Button knowButton = (Button) findViewById(R.id.know_button);
        knowButton.setOnClickListener(this);
        expandArrow = (ImageView) findViewById(R.id.expand_button);
        expandArrow.setBackgroundResource(2131558430);
        expandLabel = (TextView) findViewById(R.id.expand_label);
        introText = (TextView) findViewById(R.id.intro_text);
        scheduleList = (ListViewForScrollView) findViewById(R.id.schedule_list_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5: order note confirmed, 6: login finished
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // The schedule item saved by onSchemeClick goes on to patient selection under
                // infoKey.
                Intent intent = new Intent(this, ChoosePatientActivity.class);
                intent.putExtra(infoKey, selectedSchedule);
                startActivity(intent);
            }
        } else if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful login the whole chain restarts from the schedules, which in
                // turn reload the doctor details.
                loadSchedules();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.home_button:
                intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity and removes the activities above
                // it; this screen also finishes itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.know_button:
                ToastUtil.shortShow(this, getResources().getString(R.string.text_should_know));
                break;
            case R.id.follow_button:
                // Uses the same login request code as booking, so a successful login reloads the
                // schedules and does not retry the follow.
                if (!SessionManager.loggedIn) {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 8);
                    startActivityForResult(intent, 6);
                    return;
                }
                toggleFollow();
                return;
            case R.id.intro_container:
                // A click while the flag is true removes the ellipsis and the line limit, showing
                // the whole text, and clears the flag. A click while it is false cuts the text to
                // three lines ending in an ellipsis and sets it.
                if (expanded) {
                    expanded = false;
                    introText.setEllipsize(null);
                    introText.setSingleLine(false);
                    expandLabel.setText(2131689521);
                    expandArrow.setBackgroundResource(2131558432);
                    return;
                }
                expanded = true;
                introText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                introText.setLines(3);
                expandLabel.setText(com.valdania.lzbaseapp.R.string.button_unfold);
                expandArrow.setBackgroundResource(2131558430);
                return;
            default:
                return;
        }
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // If content is already shown, the persisted schedules and doctor details are redisplayed
        // without a request. Otherwise they are loaded unless the data probe is active.
        if (ready && delegate.isContentShown()) {
            showSchedules(schedules);
            showDoctorInfo(doctorInfo);
            updateFollowButton();
            followButton.setVisibility(View.VISIBLE);
        } else if (!SessionManager.dataProbe.isActive()) {
            loadSchedules();
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Starts true, so the first click on the intro shows the full text.
        expanded = true;
        toolbar.setLeftArrow(2131558408);
        toolbar.setToolbarBg(R.color.bg_toolbar_4);
        Intent intent = getIntent();
        // loadSchedules, loadDoctorInfo and toggleFollow all read the doctor id from this, so the
        // Intent must carry it.
        doctorInfo = (DoctorInfo) intent.getParcelableExtra(doctorInfoKey);
    }

    @Override
    public void onSchemeClick(View dynobj, View timeButton, ScheduleItem schedule) {
        if (!SessionManager.loggedIn) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 8);
            startActivityForResult(intent, 6);
            return;
        }
        Intent intent = new Intent(this, OrderNoteActivity.class);
        // Stored only after the login check passes, so the booking flow always runs with a
        // logged-in user.
        selectedSchedule = schedule;
        intent.putExtra(OrderNoteActivity.USE_FLAG_EXTRA, 0);
        startActivityForResult(intent, 5);
    }

    private void showDoctorInfo(DoctorInfo doctorInfo) {
        nameText.setText(doctorInfo.getName());
        titleText.setText(doctorInfo.getTitle());
        regCountText.setText(String.valueOf(doctorInfo.getRegCount()));
        depRoomText.setText(doctorInfo.getDepRoom());
        String goodAtString;
        // When the skill text is empty, a fallback title string takes its place. The two sections
        // are joined with an HTML line break and rendered by Html.fromHtml.
        if (StrUtil.isNull(this.doctorInfo.getSkill())) {
            goodAtString = resources.getString(R.string.text_good_at) +
                    getResources().getString(R.string.text_other_professional_title) + "<br/>" +
                    resources.getString(R.string.text_doc_intro_2) +
                    this.doctorInfo.getDetail();
        } else {
            goodAtString = resources.getString(R.string.text_good_at) +
                    this.doctorInfo.getSkill() + "<br/>" +
                    resources.getString(R.string.text_doc_intro_2) +
                    this.doctorInfo.getDetail();
        }
        introText.setText(Html.fromHtml(goodAtString));
        setupIntroLayout();
        loadAvatar();
    }

    private void showSchedules(ArrayList<DoctorSchedule> schedules2) {
        // On an empty result, the earlier schedules field is kept and only the no-schedule text
        // shows.
        if (schedules2 == null || schedules2.size() == 0) {
            scheduleList.setVisibility(View.INVISIBLE);
            noScheduleText.setVisibility(View.VISIBLE);
            return;
        }
        // Assigned before the adapter is built, because ScheduleAdapter reads the schedules field.
        schedules = schedules2;
        ScheduleAdapter adapter = new ScheduleAdapter();
        scheduleList.setAdapter(adapter);
        scheduleList.setVisibility(View.VISIBLE);
        noScheduleText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult response) {
        super.onRequestResult(requestData, response);
        // 1: schedules, 2: doctor details, 3: follow / unfollow
        if (requestData.getType() == 1) {
            DoctorScheduleResponse scheduleList = new DoctorScheduleResponse(14, 0);
            if (scheduleList.handleResponse(this, response)) {
                this.schedules = scheduleList.getSchedules();
                showSchedules(this.schedules);
            } else {
                // On failure only the empty text is shown; the list's visibility is not changed.
                noScheduleText.setVisibility(View.VISIBLE);
            }
            if (loadLatch != null) {
                scheduleLoaded = 1;
                loadLatch.countDown();
            }
            // The details request starts only after the schedule result, whether it succeeded or
            // failed.
            if (!SessionManager.dataProbe.isActive()) {
                loadDoctorInfo();
            }
        } else if (requestData.getType() == 3) {
            BaseResponse result = new BaseResponse();
            if (result.handleResponse(this, response)) {
                // A successful unfollow clears the flag and returns the updated doctor as this
                // screen's result, so the caller can drop it from its list.
                if (((OpTypeData) requestData).getOpType() == 1) {
                    if (!SessionManager.dataProbe.isActive()) {
                        this.doctorInfo.setIsFollowed(0);
                        Intent data;
                        data = new Intent();
                        data.putExtra(FollowDoctorListActivity.DATA_EXTRA, this.doctorInfo);
                        setResult(Activity.RESULT_OK, data);
                        ToastUtil.shortShow(this, getString(R.string.follow_doc_cancel_success));
                    }
                } else if (!SessionManager.dataProbe.isActive()) {
                    this.doctorInfo.setIsFollowed(1);
                    ToastUtil.shortShow(this, getString(R.string.text_follow_success));
                }
                // Unlike the other two types, a failed follow result neither counts down the latch
                // nor changes the button.
                if (loadLatch != null) {
                    followLoaded = 1;
                    loadLatch.countDown();
                }
                updateFollowButton();
            }
        } else if (requestData.getType() == 2) {
            DoctorDetailResponse result = new DoctorDetailResponse();
            if (result.handleResponse(this, response)) {
                // The server's DoctorInfo replaces the one from the Intent, including its follow
                // state.
                this.doctorInfo = result.getDoctorInfo();
                showDoctorInfo(this.doctorInfo);
                updateFollowButton();
                this.followButton.setVisibility(View.VISIBLE);
            }
            if (loadLatch != null) {
                doctorLoaded = 1;
                loadLatch.countDown();
            }
        }
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    public class ScheduleAdapter extends ArrayAdapter<DoctorSchedule> {
        public ScheduleAdapter() {
            super(DoctorDetailActivity.this, 0, schedules);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            android.view.View view;
            DoctorDaySchedule schedule;
            // Only DoctorDaySchedule views are reused; any other recycled view is replaced.
            if (convertView == null || !(convertView instanceof DoctorDaySchedule)) {
                schedule = new DoctorDaySchedule(DoctorDetailActivity.this);
                view = schedule;
            } else {
                schedule = (DoctorDaySchedule) convertView;
                view = convertView;
            }
            schedule.setItemData(schedules.get(position), false);
            // Set again on every bind, so a reused row sends clicks to this activity's
            // onSchemeClick.
            schedule.setOnSchemeClickListener(DoctorDetailActivity.this);
            return view;
        }
    }
}
