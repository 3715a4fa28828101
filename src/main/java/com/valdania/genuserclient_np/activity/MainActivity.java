package com.valdania.genuserclient_np.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.valdania.dap.metadata.ApkUpdateInfo;
import com.valdania.dap.metadata.MessageInfo;
import com.valdania.dap.metadata.RecvMsgDetail;
import com.valdania.dap.net.reqdata.AppVersionReqData;
import com.valdania.dap.net.reqdata.DefaultTokenReqData;
import com.valdania.dap.net.reqdata.ExtraRequestData;
import com.valdania.dap.net.reqdata.MessageRequestData;
import com.valdania.genuserclient_np.MyApplication;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.fragment.HomeFragment;
import com.valdania.genuserclient_np.fragment.MessageListFragment;
import com.valdania.genuserclient_np.fragment.ProfileFragment;
import com.valdania.genuserclient_np.fragment.UserProfileFragment;
import com.valdania.genuserclient_np.service.Service1;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseFragmentActivity;
import com.valdania.lzbaseapp.views.BottomButtonView;
import com.valdania.lzbaseapp.views.HorizonBottomItem;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DoubleBackKeyExitHandler;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.VersionManagementUtil;
import com.my.androidlib.widget.OnChildClickListener;

import app.net.http.client.request.AppVersionRequest;
import app.net.http.client.request.MessageDetailRequest;
import app.net.http.client.request.SessionCloseRequest;
import app.net.http.client.request.UnreadCountRequest;
import app.net.response.ApkUpdateResponse;
import app.net.response.BaseResponse;
import app.net.response.MsgDetailResponse;
import app.net.response.UnreadCountResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 *
 */
public class MainActivity extends NewBaseFragmentActivity {

    public static final String EXTRA_NO_READ_COUNT = MainActivity.class.getName() + ".noReadCount";
    public static final String EXTRA_MSG_BOX_ID = MainActivity.class.getName() + ".msg_box_id";
    public static final String EXTRA_START_ACTIVITY = MainActivity.class.getName() + ".StartActivity";
    private final OnChildClickListener bottomItemClickListener = new MainChildClickListener(MainActivity.this);
    private final MessageListFragment.EditModeListener fragmentListener = new FragmentCallbackListener(MainActivity.this);
    HorizonBottomItem bottomBar;
    @Persistence
    private String uriAction;
    @Persistence
    private String uriData;
    private int[] normalIcons, checkedIcons;
    private DoubleBackKeyExitHandler backKeyHandler;
    @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
    private int currentFragmentIndex;
    @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
    int selectedTab;
    private ArrayList<BottomButtonView> bottomButtons;
    private HomeFragment fragment0;
    private MessageListFragment fragment1;
    private UserProfileFragment fragment2;
    private ProfileFragment fragment3;
    private Fragment[] mFragments;
    public int fragmentState;//标记当前显示的Fragment
    private FragmentManager fragmentManager;

    private NotificationBuilder createNotificationBuilder() {
        NotificationBuilder builder = NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker(getString(R.string.custom_title))
                .setContentTitle(getString(R.string.custom_title))
                .setContentText(getString(R.string.custom_content_text));

        return builder;
    }

    private void handleBack() {
        bottomBar.setVisibility(View.VISIBLE);
        if (currentFragmentIndex != 0) {
            selectedTab = 0;
            selectTab(selectedTab);
            updateTabSelection();
        } else {
            if (backKeyHandler.onBackPress()) {
                finish();
            }
        }
    }

    /**
     * 检查app版本信息
     */
    private void checkAppVersion() {
        // 软件版本-start
        PackageManager pm = getPackageManager();
        try {
            String versionName = pm.getPackageInfo(this.getPackageName(), 0).versionName;
            AppVersionReqData r1 = new AppVersionReqData();
            r1.setTerminalType("1");
            r1.setType(6);
            r1.setAppId("YOUR_APP_ID");
            r1.setVersionName(versionName);
            delegate.startTrackedRequest(new AppVersionRequest(delegate), r1, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 软件版本-end
    }

    private void requestMessageCount() {
        RequestData r1 = new DefaultTokenReqData();
        r1.setType(5);
        delegate.startTrackedRequest(new UnreadCountRequest(delegate), r1, true);
    }

    private void restoreFragments() {
        fragment0 = (HomeFragment) fragmentManager.findFragmentByTag("0");
        if (fragment0 != null) mFragments[0] = fragment0;
        fragment1 = (MessageListFragment) fragmentManager.findFragmentByTag("1");
        if (fragment1 != null) {
            mFragments[1] = fragment1;
        }
        fragment2 = (UserProfileFragment) fragmentManager.findFragmentByTag("2");
        if (fragment2 != null) mFragments[2] = fragment2;
        fragment3 = (ProfileFragment) fragmentManager.findFragmentByTag("3");
        if (fragment3 != null) mFragments[3] = fragment3;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        transaction.commit();
        currentFragmentIndex = -1;
    }

    /**
     * Updates the bottom tabs so that the current tab is shown as checked
     */
    final void updateTabSelection() {
        bottomBar.setCheckedImages(R.color.bottom_text_normal, normalIcons);
        bottomButtons.get(selectedTab).setCheckedImg(checkedIcons[selectedTab], com.my.androidlib.R.color.text_color_blueandgreen);
    }

    @Override
    protected void exitActivity() {
        handleBack();
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_main_temp);
        Intent newIntent = new Intent(MainActivity.this, Service1.class);
        startService(newIntent);
        backKeyHandler = new DoubleBackKeyExitHandler(this, getResources()
                .getString(R.string.toast_exit));
        bottomBar = (HorizonBottomItem) findViewById(R.id.bottom_bar);
        int[] texts = {R.string.tab_home, R.string.tab_msg, R.string.tab_profile, R.string.tab_more};
        normalIcons = new int[]{R.mipmap.icon_home_normal, R.mipmap.icon_lib_normal, R.mipmap.icon_profile_normal,
                R.mipmap.icon_more_normal};
        checkedIcons = new int[]{R.mipmap.home, R.mipmap.profile, R.mipmap.profile_checked, R.mipmap.home_checked};
        bottomBar.setButtonData(texts, normalIcons);
        bottomBar.setOnItemClickListener(bottomItemClickListener);
        bottomButtons = bottomBar.getmItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult", "onActivityResult");
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                SessionManager.online = true;
                markMessageRead(getIntent());
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setCancelable(false);
                alert.setTitle(R.string.title_device_registing).setMessage(
                        R.string.msg_check_network_with_fix_data)
                        .setPositiveButton(R.string.button_ok,
                                new FinishDialogListener(this)).show();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                checkAppVersion();
                Intent intent = new Intent(MainActivity.this, IniConfigActivity.class);
                startActivityForResult(intent, 2);
            } else {
                finishActivity();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                requestMessageCount();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 重新授权
        String actType = intent.getStringExtra(EXTRA_START_ACTIVITY);
        if (BaseResponse.SESSION_INVALID_ACTION.equals(actType)) {
            MyApplication.logout(getApplicationContext(), false, "", false);
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra(LoginActivity.ACT_TYPE_EXTRA, 0);
            startActivityForResult(loginIntent, 1);
            finish();
        }
        markMessageRead(intent);
        // 重新授权-end
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isCancelled() && SessionManager.loggedIn) {
            RequestData r2 = new ExtraRequestData();
            r2.setType(2);
            delegate.executeRequest(new SessionCloseRequest(delegate), r2, false);
            SessionManager.loggedIn = false;
            ServerConfig.setToken(null);
            SessionManager.stop(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBar.setMsgCount(1, AppConfig2.unreadCount);
    }

    final void selectTab(int newTabIndex) {
        // 选中的页面不再执行过程
        if (newTabIndex == currentFragmentIndex)
            return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        t.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        if (currentFragmentIndex >= 0) {
            t.hide(mFragments[currentFragmentIndex]);
        }
        // switch同一页面，每次都要停用其他页面，并显示当前页面

        switch (newTabIndex) {
            case 0:
                toolbar.setVisibility(View.GONE);
                if (fragment0 == null) {
                    fragment0 = new HomeFragment();
                    t.add(R.id.fragment_holder, fragment0, "" + newTabIndex);
                    mFragments[newTabIndex] = fragment0;
                    fragmentState = 1;
                } else {
                    t.show(mFragments[newTabIndex]);
                    fragmentState = 2;
                }
                break;
            case 1:
                toolbar.setVisibility(View.GONE);
                if (fragment1 == null) {
                    fragment1 = new MessageListFragment();
                    fragment1.setEditModeListener(fragmentListener);
                    t.add(R.id.fragment_holder, fragment1, "" + newTabIndex);
                    mFragments[newTabIndex] = fragment1;
                    fragmentState = 5;
                } else {
                    t.show(mFragments[newTabIndex]);
                    fragmentState = 6;
                }
                break;
            case 2:
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setLeftTitle(R.string.tab_profile);
                if (fragment2 == null) {
                    fragment2 = new UserProfileFragment();
                    t.add(R.id.fragment_holder, fragment2, "" + newTabIndex);
                    mFragments[newTabIndex] = fragment2;
                    fragmentState = 3;
                } else {
                    t.show(mFragments[newTabIndex]);
                    fragmentState = 4;
                }
                break;
            case 3:
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setLeftTitle(R.string.tab_more);
                if (fragment3 == null) {
                    fragment3 = new ProfileFragment();
                    t.add(R.id.fragment_holder, fragment3, "" + newTabIndex);
                    mFragments[newTabIndex] = fragment3;
                    fragmentState = 7;
                } else {
                    t.show(mFragments[newTabIndex]);
                    fragmentState = 8;
                }
                break;
            default:
                break;
        }
        t.commit();
        currentFragmentIndex = newTabIndex;
    }

    /** 参数为 true 时隐藏底部按钮栏，否则显示 */
    public void setBottomBarVisible(boolean hide) {
        if (hide) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.left_back);
        fragmentManager = getSupportFragmentManager();
        mFragments = new Fragment[4];
        if (savedInstanceState != null) {
            restoreFragments();
            selectTab(selectedTab);
            updateTabSelection();
        } else {
            currentFragmentIndex = -1;
            selectTab(selectedTab = 0);
            updateTabSelection();
            // 获取uriAction
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri != null) {
                uriAction = uri.getQueryParameter("action");
                uriData = uri.getQueryParameter("data");
                LogUtil.d("MainActivity", "UriAction=" + uriAction + ",UriData=" + uriData);
            }
            SessionManager.start(this);
            String action = getIntent().getStringExtra(EXTRA_START_ACTIVITY);
            if (BaseResponse.SESSION_INVALID_ACTION.equals(action)) {
                SessionManager.loggedIn = false;
                getIntent().removeExtra(EXTRA_START_ACTIVITY);
                openLogin(11);
                return;
            }
            if (getIntent().getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP)
            {
                if (!SessionManager.online) {
                    startActivityForResult(new Intent(MainActivity.this,
                            IniConfigActivity.class), 2);
                }
            } else if (isIdle()) {
                String userName = SessionManager.userPrefs.getUserName();
                Intent newIntent = new Intent(MainActivity.this,
                        StartActivity.class);
                if (uriAction != null && uriAction.equals("3")) {
                    if (uriData != null) {
                        try {
                            JSONObject object = new JSONObject(uriData);
                            uriData = object.optString("phone");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.d("MainActivity", "userName=" + userName + ",mUriData=" + uriData);
                        if (uriData != null && !uriData.equals(userName)) {
                            MyApplication.logout(this.getApplicationContext(), true, uriData, true);
                        }
                    }
                }
                // 如果用户未登录则跳转至启动页面
                if (!SessionManager.account.isLoggedIn()) {
                    startActivityForResult(newIntent, 3);
                }
            }

            // 注册本地广播
            LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(EXTRA_NO_READ_COUNT);
            broadcast.registerReceiver(new MainUpdateReceiver(this), filter);
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        // 未读消息 (底部按钮)
        if (request.getType() == 5) {
            UnreadCountResponse data = new UnreadCountResponse();
            if (data.handleResponse(MainActivity.this, result)) {
                Log.i("MessageCount", data.getNoReadCount() + "");
                AppConfig2.unreadCount = data.getNoReadCount();
                bottomBar.setMsgCount(1, AppConfig2.unreadCount);
            }
        }
        // 消息详情
        if (request.getType() == 1 || request.getType() == 2) {
            MsgDetailResponse data = new MsgDetailResponse(((MessageRequestData) request).getMsgType());
            if (data.handleResponse(MainActivity.this, result))
                if (data.getDetail() instanceof RecvMsgDetail) {
                    RecvMsgDetail msg = (RecvMsgDetail) data.getDetail();
                    MessageInfo msgInfo = new MessageInfo();
                    msgInfo.setRecvMsg(msg);
                    msgInfo.setChecked(false);
                    Intent intent = new Intent(MainActivity.this, MsgDetailActivity.class);
                    intent.putExtra(MsgDetailActivity.EXTRA_MSG_INFO, msgInfo);
                    startActivityForResult(intent, 4);
                }
            // 版本更新
        } else if (request.getType() == 6) {
            ApkUpdateResponse data = new ApkUpdateResponse();
            data.setShowToast(false);
            if (data.handleResponse(MainActivity.this, result)) {
                String version = ((AppVersionReqData) request).getVersionName();
                ApkUpdateInfo appInfo = data.getUpdateInfo();
                LogUtil.d("versionupdate", "result = " + VersionManagementUtil.VersionComparison(version, appInfo.getVersion()));
                if (VersionManagementUtil.VersionComparison(version, appInfo.getVersion()) < 0) {
                    showUpdateDialog(getResources().getString(R.string.new_apk_version_title), appInfo);
                }
            }
        }
    }

    private void markMessageRead(Intent intent) {
        // 标记消息为已读
        final String recvBoxId = intent.getStringExtra(EXTRA_MSG_BOX_ID);
        Log.d("INFO", "recvBoxId=" + recvBoxId);
        if (!StrUtil.isNull(recvBoxId) && SessionManager.loggedIn) {
            intent.removeExtra(EXTRA_MSG_BOX_ID);
            MessageRequestData data = new MessageRequestData();
            data.setMsgId(recvBoxId);
            data.setMsgType(1);
            data.setType(2);
            delegate.executeRequest(new MessageDetailRequest(delegate), data, false);
        }
    }

    void openLogin(int act) {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.putExtra(LoginActivity.ACT_TYPE_EXTRA, act);
        startActivity(intent);
    }

    /**
     * 强制升级或普通升级
     *
     * @param title
     * @param appInfo
     */
    private void showUpdateDialog(String title, ApkUpdateInfo appInfo) {
        String url = appInfo.getUpdateUrl(), contentText = appInfo.getContent();
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        buildUIData(title, url, contentText));
        builder.setSilentDownload(false);
        builder.setForceRedownload(true);
        if (appInfo.isForceUpdate()) {
            //提示框模式
            builder.setShowDownloadingDialog(true);//启用弹窗
            builder.setShowNotification(false);//禁用通知
        } else {
            //通知栏模式
            builder.setShowDownloadingDialog(false);//禁用弹窗
            builder.setShowNotification(true);//启用通知
        }
        builder.setNotificationBuilder(createNotificationBuilder());
        builder.setOnCancelListener(new UpdateCancelListener(MainActivity.this, appInfo));
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/");
        builder.excuteMission(MainActivity.this);
    }


    private UIData buildUIData(String title, String downloadUrl, String content) {
        UIData uiData = UIData.create();
        uiData.setTitle(title);
        uiData.setDownloadUrl(downloadUrl);
        uiData.setContent(content);
        return uiData;
    }


}
