/*
 * Shows the signed-in patient's photo, name and mobile number above a set of menu rows, or a login
 * hint when no one is signed in. Session state lives in SessionManager. onResume and
 * onHiddenChanged request fresh patient info while logged in, onRequestResult stores the reply in
 * SessionManager.patientInfo, and updateUserInfo redraws the header from it. Row clicks go to
 * ProfileItemClickListener, which starts the user info screen with request code 1 and login with
 * code 2, and onActivityResult reacts to both. logout clears the session and opens login, and a
 * successful return from login triggers a new info request.
 */
package com.valdania.genuserclient_np.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.request.api.UserInfoTask;
import app.net.response.PatientInfoResponse;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.genuserclient_np.MyApplication;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.lzbaseapp.base.BaseFragment;
import com.valdania.lzbaseapp.views.UserProfileItem;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.widget.CircleImageView;

import java.util.concurrent.CountDownLatch;

public class ProfileFragment extends BaseFragment {

    RelativeLayout loginLayout;
    private CircleImageView photoView;
    private TextView nameView;
    private TextView mobileView;
    private TextView loginHintView;
    UserProfileItem passwordItem;
    UserProfileItem webViewItem;
    UserProfileItem patientListItem;
    UserProfileItem followItem;
    UserProfileItem aboutItem;
    UserProfileItem settingItem;
    TextView logoutButton;
    /**
     * Optional hook for a waiting caller: when the latch is set, each request result sets
     * loadedFlag to 1 and counts the latch down, whether or not the reply parsed.
     */
    public CountDownLatch loadLatch;
    public int loadedFlag = 0;
    @Override
    public boolean isBindEnabled() {
        return true;
    }

    private final View.OnClickListener clickListener = new ProfileItemClickListener(this);

    /**
     * SessionManager.patientInfo must be non-null, since it is dereferenced throughout; callers
     * are a parsed info reply and an OK return from the user info screen.
     */
    private void updateUserInfo() {
        if (!StrUtil.isNull(SessionManager.patientInfo.getPhotoUrl())) {
            // Without storage read permission the photo is not fetched here; the request uses code
            // 2, and onRequestPermissionsResult starts the download once it is granted.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 2);
            }
            else {
                imageDownloader.download(SessionManager.nextRequestId(), SessionManager.patientInfo.getPhotoUrl(), photoView, true);
            }
        }

        loginHintView.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);
        mobileView.setVisibility(View.VISIBLE);
        logoutButton.setVisibility(View.VISIBLE);
        // The format gets two values: the real name, blank when it equals the mobile number, and
        // the user name in parentheses, blank when null or empty. Real name 'Ann' with user name
        // 'ann01' gives 'Ann' and '(ann01)'; a real name equal to the mobile and no user name give
        // two empty strings, and the text is then parsed as HTML.
        String name = String.format(getResources().getString(R.string.label_name), !SessionManager.patientInfo.getRealName().equals(SessionManager.patientInfo.getMobile()) ? SessionManager.patientInfo.getRealName() : "", !StrUtil.isNull(SessionManager.patientInfo.getUserName()) ? "(" + SessionManager.patientInfo.getUserName() + ")" : "");
        if (!StrUtil.isNull(name)) {
            nameView.setText(Html.fromHtml(name));
        }
        mobileView.setText(StrUtil.formatTextByPassword(SessionManager.patientInfo.getMobile(), 3, 4, '*'));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        initBaseView(rootView, savedInstanceState);

        logoutButton = rootView.findViewById(R.id.bt_logout);
        loginLayout = rootView.findViewById(R.id.r_login);

        photoView = rootView.findViewById(com.valdania.lzbaseapp.R.id.iv_paitent_image);
        nameView = rootView.findViewById(R.id.tv_name);
        mobileView = rootView.findViewById(R.id.tv_mobile);

        loginHintView = rootView.findViewById(R.id.tv_login_hint);

        passwordItem = rootView.findViewById(R.id.item_pwd);
        patientListItem = rootView.findViewById(R.id.item_pt_list);
        webViewItem = rootView.findViewById(R.id.item_webview);
        followItem = rootView.findViewById(R.id.item_guanzhu);
        aboutItem = rootView.findViewById(R.id.item_about);
        settingItem = rootView.findViewById(R.id.item_setting);

        // All six menu rows share clickListener and the same title color; the login header and
        // logout button share it too, and the listener tells them apart by identity.
        UserProfileItem views[] = { passwordItem, patientListItem, webViewItem ,followItem, aboutItem, settingItem };
        for(UserProfileItem v : views) {
            v.setOnClickListener(clickListener);
            v.setmTitleViewColor(R.color.textGray);
        }

        loginLayout.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // When logged in, the header keeps its current content until the info request answers;
        // when logged out, only the hint shows and the logout button is hidden.
        if (SessionManager.loggedIn) {
            requestUserInfo();
        } else {
            loginHintView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            mobileView.setVisibility(View.GONE);
            logoutButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible refreshes only in the logged-in case; the logged-out layout is not
        // reapplied here.
        if (!hidden) {
            if (SessionManager.loggedIn) requestUserInfo();
        }
    }

    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult result) {
        super.onRequestResult(reqData, result);

        // Every result reaching this fragment is parsed as patient info without checking the
        // request type, and requestUserInfo is the only request sender in this class. With toasts
        // off, a failed reply leaves the screen unchanged.
        PatientInfoResponse response = new PatientInfoResponse();
        response.setShowToast(false);
        if (response.handleResponse(getActivity(), result)) {
            SessionManager.patientInfo = response.getPatientUserInfo();
            updateUserInfo();
        }
        // Releases a caller waiting for the profile request to finish
        if (loadLatch != null) {
            loadedFlag = 1;
            loadLatch.countDown();
        }
    }

    private void requestUserInfo() {
        // When canRequest is false no request is sent, the header stays as it was and the latch is
        // not counted down.
        if (canRequest()) {
            BaseReqData reqData = new BaseReqData();
            requestManager.executeRequest(new UserInfoTask(requestManager), reqData, true);
        }
    }

    final void logout() {
        // The header is reset first and the session fields are cleared after; patientInfo stays
        // null until a login and a successful info request set it again.
        photoView.setImageResource(R.mipmap.patient_image_default);
        nameView.setVisibility(View.GONE);
        mobileView.setVisibility(View.GONE);
        loginHintView.setVisibility(View.VISIBLE);
        logoutButton.setVisibility(View.INVISIBLE);
        SessionManager.loggedIn = false;
        SessionManager.patientInfo = null;
        MyApplication.logout(getActivity().getApplicationContext(), false, "", true);

        // Login opens with act type 7 under request code 2, the same as the listener's login rows,
        // so an OK return re-requests user info in onActivityResult.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 7);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 2 here is the photo permission request from updateUserInfo; a denial or an empty
        // result leaves the photo view unchanged.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageDownloader.download(SessionManager.nextRequestId(), SessionManager.patientInfo.getPhotoUrl(), photoView, true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from the user info screen and only redraws from the stored patientInfo;
        // code 2 comes from the login screen and fetches the info anew.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                updateUserInfo();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                requestUserInfo();
            }
        }
    }
}
