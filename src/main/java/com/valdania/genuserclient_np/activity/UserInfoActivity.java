/*
 * Shows and edits the signed-in patient's profile: photo, user name, real name, masked phone, and
 * a province, city and district chain. Fields are read from SessionManager.patientInfo once the
 * service is ready, and each successful edit ends with requestUserInfo, whose reply replaces that
 * session object and redraws the screen. A new photo goes from camera or album to crop, then to
 * UploadFileService; the result comes back to UploadResultHandler, which calls submitUserInfo.
 * Area choice is a chain in which each picked level requests the next level's list, and all server
 * replies arrive in onRequestResult keyed by request type.
 */
package com.valdania.genuserclient_np.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valdania.dap.metadata.Area;
import com.valdania.dap.metadata.CardPhotoUrlInfo;
import com.valdania.dap.metadata.PatientUserInfo;
import com.valdania.dap.net.reqdata.AreaRequestData;
import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.dap.net.reqdata.ContentTokenData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.adapter.AreaAdapter;
import com.valdania.lzbaseapp.views.ActionSheetDialog;
import app.net.response.AreaListResponse;
import app.net.response.BaseResponse;
import app.net.response.CardPhotoResponse;
import app.net.response.EmptyResponse2;
import app.net.response.PatientInfoResponse;
import app.request.api.UpdateFieldTask;
import app.request.api.UpdateInfoTask;
import app.request.api.UserInfoTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.UploadFileParam;
import com.my.androidlib.services.UploadFileResult;
import com.my.androidlib.services.UploadFileService;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.SDCardUtility;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.SelectLabelWidget;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 用户个人信息界面
 */
public class UserInfoActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Intent extra for UpdateUserNameActivity; onClick puts 1 for the user name row and 2 for the
     * real name row.
     */
    public static final String EXTRA_UPDATE_TYPE = UserInfoActivity.class.getName() + "updateType";

    /**
     * Holds the server show path from the last upload, not a local file; it is what
     * submitUserInfo(5, ...) sends and what is copied into the session after a type 5 reply.
     */
    @Persistence
    private String photoPath;

    private SelectLabelWidget photoWidget;

    private SelectLabelWidget realNameWidget;

    private SelectLabelWidget userNameWidget;

    private SelectLabelWidget phoneWidget;

    /**
     * Profile being displayed; it is taken from the session in setupLayout and again in
     * onServiceReady when it is null or has no photo URL.
     */
    private PatientUserInfo userInfo;


    /**
     * MediaStore entry created before the camera launches; the camera writes into it, and the
     * request code 5 result crops it.
     */
    private Uri photoUri;

    /**
     * Receives UploadFileService results; it is registered in onStart and removed in onStop, so
     * results reach it only while the activity is started.
     */
    private UploadResultHandler uploadHandler;

    private static int taskId;
    /**
     * When something has set it, the type 9 area reply and the profile reply each count it down
     * once, after setting loadState or resultState respectively.
     */
    public CountDownLatch latch;
    TextView provinceText, cityText, districtText;
    /**
     * Codes of the current area selection. An empty code means the level is not chosen, so tapping
     * the next level shows a toast instead of sending a request.
     */
    @Persistence
    String provinceCode = "";
    @Persistence
    String cityCode = "";
    @Persistence
    String districtCode = "";
    /**
     * Fallback labels used when the profile has no area name or a level is reset; empty values are
     * shown as the R.string.unlimited text through setTextOrDefault.
     */
    @Persistence
    String defaultProvince = "";
    @Persistence
    String defaultCity = "";
    @Persistence
    String defaultDistrict = "";
    /**
     * Only the latch paths in onRequestResult set these: resultState to 1 and loadState to 3.
     * Nothing in this class reads them.
     */
    public int resultState = 0;
    public int loadState = 2;


    /**
     * uploadPhoto passes this string as the result action, and onStart and onStop register the
     * handler under the same string, so all three must match for results to arrive.
     */
    private static final String UPLOAD_RESULT_ACTION = MainActivity.class.getName() + ".UploadResultAction";

    private String getUploadResultAction() {
        return UPLOAD_RESULT_ACTION;
    }

    /**
     * Built once from ServerConfig.baseUrl when the class is initialised.
     */
    private static final String UPLOAD_URL = ServerConfig.baseUrl + "/regUpload.htm";

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_user_info);

        uploadHandler = new UploadResultHandler();

        // Seeded from the session before the service is ready; onServiceReady may replace it
        // again.
        userInfo = SessionManager.patientInfo;

        TextView accentView = findViewById(R.id.tv_title);


        photoWidget = findViewById(R.id.widget_photo);
        photoWidget.setLableImgVisible(true);
        photoWidget.setOnClickListener(this);

        realNameWidget = findViewById(R.id.widget_real_name);
        realNameWidget.setOnClickListener(this);
        realNameWidget.setBackgroundColor(getResources().getColor(R.color.white));

        userNameWidget = findViewById(R.id.widget_uname);
        userNameWidget.setOnClickListener(this);
        userNameWidget.setBackgroundColor(getResources().getColor(R.color.white));

        phoneWidget = findViewById(R.id.widget_phone);
        phoneWidget.setOnClickListener(this);
        phoneWidget.setBackgroundColor(getResources().getColor(R.color.white));

        provinceText = findViewById(R.id.tv_province);
        provinceText.setOnClickListener(this);
        cityText = findViewById(R.id.tv_city);
        cityText.setOnClickListener(this);
        districtText = findViewById(R.id.tv_district);
        districtText.setOnClickListener(this);

        // Tapping the title closes the screen only for guest accounts; for signed-in users the tap
        // does nothing.
        accentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SessionManager.account.isGuest()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setBackgroundResource(R.color.themers);
        toolbar.setLeftArrow(R.drawable.ic_arrow_back_24dp);
    }

    @Override
    public boolean isBindEnabled() {
        return true ;
    }

    /**
     * Shows content, or the R.string.unlimited text when StrUtil.isNull reports it empty; for
     * example, a reset city with defaultCity "" shows that text.
     */
    private void setTextOrDefault(TextView tv, String content) {
        if (StrUtil.isNull(content)) {
            tv.setText(R.string.unlimited);
        } else {
            tv.setText(content);
        }
    }

    @Override
    public void onServiceReady() {
        // Guests see no profile data. For other users the photo download needs
        // READ_EXTERNAL_STORAGE: without it the permission is requested with code 11 and no
        // download starts on this call, but the text fields are still filled.
        super.onServiceReady();

        if (!SessionManager.account.isGuest()) {
            if (userInfo == null || StrUtil.isNull(userInfo.getPhotoUrl()))
                userInfo = SessionManager.patientInfo;

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            } else {
                // Loads the photo URL directly into the widget's image view, using a fresh request
                // id from SessionManager.
                downloadService.download(SessionManager.nextRequestId(), userInfo.getPhotoUrl(), photoWidget.getmIvPhoto(), true);

            }

            showUserInfo(userInfo);
        }
    }

    private void showUserInfo(PatientUserInfo userInfo) {
        // Real name and phone come from SessionManager.patientInfo rather than the argument; the
        // argument supplies the user name and the area names and codes.
        userNameWidget.setInputText(userInfo.getUserName());
        String realNameTxt = "";
        // A real name equal to the mobile number is shown blank; for example, real name "123" with
        // mobile "123" leaves the row empty.
        if (!SessionManager.patientInfo.getRealName().equals(SessionManager.patientInfo.getMobile()))
            realNameTxt = SessionManager.patientInfo.getRealName();
        realNameWidget.setInputText(realNameTxt);
        // The mobile is passed through StrUtil.formatTextByPassword with '*' as the mask character
        // before it is displayed.
        phoneWidget.setInputText(StrUtil.formatTextByPassword(SessionManager.patientInfo.getMobile(), 3, 4, '*'));
        // Each area label uses the profile's name first, then the default label, then the
        // R.string.unlimited text.
        if (StrUtil.isNull(userInfo.getProvinceName()))
            setTextOrDefault(provinceText, defaultProvince);
        else
            setTextOrDefault(provinceText, userInfo.getProvinceName());
        if (StrUtil.isNull(userInfo.getCityName()))
            setTextOrDefault(cityText, defaultCity);
        else
            setTextOrDefault(cityText, userInfo.getCityName());
        if (StrUtil.isNull(userInfo.getDistrictName()))
            setTextOrDefault(districtText, defaultDistrict);
        else setTextOrDefault(districtText, userInfo.getDistrictName());

        // 记录城市编号
        if (!StrUtil.isNull(userInfo.getProvince()))
            provinceCode = userInfo.getProvince();
        // Empty codes from the profile leave the previous values in place, so a choice already
        // made here is kept.
        if (!StrUtil.isNull(userInfo.getCity()))
            cityCode = userInfo.getCity();
        if (!StrUtil.isNull(userInfo.getDistrict()))
            districtCode = userInfo.getDistrict();
    }


    /**
     * 提交照片
     */
    private void uploadPhoto(String photoPath) {
        // 上传图片
        UploadFileParam uploadParam = new UploadFileParam();
        // Sends the file under form field "mFile" together with the global token. The service is
        // started, not bound, and its result comes back through UploadResultHandler under the same
        // action string.
        uploadParam.setFileName(photoPath);
        uploadParam.setFileParamName("mFile");
        ArrayList<NameValuePair> nvPairs = new ArrayList<NameValuePair>();
        nvPairs.add(new NameValuePair("tokenId", BaseReqData.getGlobalTokenId()));
        uploadParam.setNvPairList(nvPairs);
        uploadParam.setResultActionType(2);
        uploadParam.setResultAction(getUploadResultAction());
        uploadParam.setTaskId(taskId);
        uploadParam.setUploadAction(1);
        uploadParam.setUploadUrl(UPLOAD_URL);
        Intent i = new Intent(this, UploadFileService.class);
        i.putExtra(UploadFileService.KEY_UPLOAD_PARAM, uploadParam);
        this.startService(i);
    }

    final void submitUserInfo(int patientUserInfoUpdateType, String provinceCode, String cityCode, String districtCode) {
        // Nothing is sent while isIdle() is false, so a submit made during another request is
        // dropped.
        if (isIdle()) {
            ContentTokenData data = new ContentTokenData();
            // 5 表示更新头像，其余为更新地区
            if (patientUserInfoUpdateType == 5) {
                // Photo update: the URL-encoded server path followed by one '#', e.g. "a.jpg#".
                String url = SDCardUtility.toURLEncoded(photoPath);
                data.setContent(url + "#");
            } else {
                // Area update: four empty leading fields, then the three codes; for example, codes
                // 11, 1101 and 110101 give "####11#1101#110101".
                data.setContent("####" + provinceCode + "#" + cityCode + "#" + districtCode);
            }

            data.setTokenId(ServerConfig.getToken());
            // Both kinds are sent with type 6, which onRequestResult dispatches on.
            data.setType(6);
            delegate.startTrackedRequest(new UpdateInfoTask(delegate), data, true);
        }
    }

    private void showAreaDialog(final ArrayList<Area> areas, final int type) {
        // Get screen info
        DisplayMetrics dm = new DisplayMetrics();
        // Screen metrics are needed for the dialog width, which is 3/5 of the screen width; for
        // example, 648 px on a 1080 px screen.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final Dialog dialog = new Dialog(UserInfoActivity.this, R.style.TANCStyle);
        // Back presses and outside touches do not close the dialog; only a list tap or the cancel
        // button does.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        View outerView = getLayoutInflater().inflate(R.layout.dialog_list, null);
        TextView dialogTitleTv = outerView.findViewById(R.id.dialog_title);
        // Type 8, 9 or 10 chooses the title here and decides what a tap does below.
        if (type == 8)
            dialogTitleTv.setText(getString(R.string.please_select_province));
        else if (type == 9) {
            dialogTitleTv.setText(getString(R.string.please_select_city));
        } else if (type == 10) {
            dialogTitleTv.setText(getString(R.string.please_select_district));
        }
        dialog.setContentView(outerView);
        Window dialogWindow = dialog.getWindow();

        // 设置显示动画
        dialogWindow.setWindowAnimations(R.style.down);
        // 获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels * 3 / 5; // 设置宽度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        final ListView listView = outerView.findViewById(R.id.lv_reason);
        final AreaAdapter reasonAdapter = new AreaAdapter(UserInfoActivity.this, listView, areas);
        // One row is built and measured at unspecified size to estimate the row height. The list
        // height is row height plus divider, times the count capped at five; for example, 40 px
        // rows with a 1 px divider give 205 px for 8 areas and 82 px for 2.
        View tmp = reasonAdapter.getView(0, null, listView);
        tmp.measure(0, 0);
        int dialogHeight = 0;
        int mCount = reasonAdapter.getCount();
        if (mCount >= 5) {
            dialogHeight = (tmp.getMeasuredHeight() + listView.getDividerHeight()) * 5;
        } else {
            dialogHeight = (tmp.getMeasuredHeight() + listView.getDividerHeight()) * mCount;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = dialogHeight;
        listView.setAdapter(reasonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Area tmp = areas.get(position);
                String code = tmp.getAreaCode();
                // A province pick stores its code, resets the city and district labels to their
                // defaults, and at once requests that province's cities, which opens the next
                // dialog when the reply arrives.
                if (type == 8) {
                    provinceCode = code;
                    setTextOrDefault(provinceText, tmp.getContext());
                    setTextOrDefault(cityText, defaultCity);
                    setTextOrDefault(districtText, defaultDistrict);
                    requestAreas("2", provinceCode, 9);
                } else if (type == 9) {
                    setTextOrDefault(cityText, tmp.getContext());
                    setTextOrDefault(districtText, defaultDistrict);
                    cityCode = code;
                    requestAreas("3", cityCode, 10);
                } else if (type == 10) {
                    setTextOrDefault(districtText, tmp.getContext());
                    districtCode = code;
                    submitUserInfo(PatientUserInfo.USER_INFO_ADDR, provinceCode, cityCode, districtCode);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Cancel closes the dialog without changing any code or label.
        outerView.findViewById(R.id.bt_cancel_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private class UploadResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == -1 carry an UploadFileResult.
            if (msg.what == -1) {
                UploadFileResult uploadResult = (UploadFileResult) msg.obj;
                // Result -1 only prints a line; result 1 shows the success toast and goes on to
                // parse the reply.
                if (uploadResult.getResult() == -1) {
                    System.out.println("upload === fail");
                } else if (uploadResult.getResult() == 1) {
                    ToastUtil.shortShow(UserInfoActivity.this, R.string.upload_success);
                    CardPhotoResponse response = new CardPhotoResponse();
                    // If the reply does not parse, the photo is uploaded but never submitted to
                    // the profile.
                    if (response.parseJson(UserInfoActivity.this, uploadResult.getResultText())) {
                        CardPhotoUrlInfo info = response.getPhotoUrlInfo();
                        // The server's show path, not the local file, becomes photoPath before
                        // submitUserInfo(5, ...) attaches it to the profile.
                        photoPath = info.getShowPath();
                        submitUserInfo(5, "", "", "");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes form the photo pipeline: 5 is the camera writing into photoUri and 6 an
        // album pick, and both are cropped next; 7 is the crop result, which is uploaded; 2 is a
        // return from UpdateUserNameActivity, which refreshes the profile. A non-OK result ends
        // the step silently.
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK) {
                    cropImage(photoUri);
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    LogUtil.d("data", data.getData().toString());
                    cropImage(data.getData());
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    uploadPhoto(getPhotoPathFromIntent(data));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    requestUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The user name and real name rows open the same activity; EXTRA_UPDATE_TYPE tells them
        // apart.
        switch (v.getId()) {
            case R.id.widget_photo:
                showPhotoSheet();
                break;
            case R.id.widget_uname:
                intent = new Intent(UserInfoActivity.this, UpdateUserNameActivity.class);
                intent.putExtra(EXTRA_UPDATE_TYPE, 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.widget_real_name:
                intent = new Intent(UserInfoActivity.this, UpdateUserNameActivity.class);
                intent.putExtra(EXTRA_UPDATE_TYPE, 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.widget_phone:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.tv_province:
                // The province list uses area type "1" with no parent code and reply type 8.
                // Cities use "2" with the province code (9), and districts use "3" with the city
                // code (10).
                requestAreas("1", "", 8);
                break;
            case R.id.tv_city:
                // City and district need the parent level's code first; without it a toast asks
                // for it and no request is made.
                if (StrUtil.isNull(provinceCode)) {
                    ToastUtil.shortShow(this, R.string.select_province);
                    return;
                }
                requestAreas("2", provinceCode, 9);
                break;
            case R.id.tv_district:
                if (StrUtil.isNull(cityCode)) {
                    ToastUtil.shortShow(this, R.string.select_city);
                    return;
                }
                requestAreas("3", cityCode, 10);


                break;

            default:
                break;
        }
    }

    private void requestAreas(String areaType, String areaCode, int type) {
        // Sends an area-list query whose reply comes back to onRequestResult under the given type;
        // nothing is sent while isIdle() is false.
        if (isIdle()) {
            AreaRequestData areaRequest = new AreaRequestData();
            areaRequest.setAreaType(areaType);
            areaRequest.setAreaCode(areaCode);
            areaRequest.setType(type);
            delegate.executeRequest(new UpdateFieldTask(delegate), areaRequest, true);
        }
    }

    private void showPhotoSheet() {
        // Camera and album each check their own permission first: CAMERA under code 12 and
        // READ_EXTERNAL_STORAGE under code 11. If the permission is already granted they go
        // straight to captureImage or pickImage. The cancel item's handler is empty.
        ActionSheetDialog photoSheetDialog = new ActionSheetDialog(UserInfoActivity.this);
        photoSheetDialog.build();
        photoSheetDialog.setCancelable(true);
        photoSheetDialog.setCanceledOnTouchOutside(true);
        photoSheetDialog.addSheetItem(getString(R.string.capture),
                ActionSheetDialog.SheetItemColor.GreenBlue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserInfoActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    12);
                        } else {
                            captureImage();
                        }

                    }
                });
        photoSheetDialog.addSheetItem(getString(R.string.open_album),
                ActionSheetDialog.SheetItemColor.GreenBlue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(UserInfoActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    11);
                        } else {
                            pickImage();
                        }

                    }
                });
        photoSheetDialog.addSheetItem(getString(R.string.cancel),
                ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                    }
                });
        photoSheetDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 12 (camera) retries captureImage on grant or shows a "Permission Denied" toast,
        // then returns without calling super.
        if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureImage();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Code 11, on grant, creates an empty MediaStore image entry in photoUri.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    final void captureImage() {
        // Needs an SD card (a toast is shown otherwise) and READ_EXTERNAL_STORAGE to create the
        // MediaStore entry the camera writes into.
        if (!SDCardUtility.isSDcardOK()) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_msg_noSdcard), Toast.LENGTH_LONG).show();
            return;
        } else {

            if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(UserInfoActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            } else {
                photoUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            }

        }

        // The camera launches only when photoUri is non-null; its result returns with request code
        // 5.
        if (photoUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 5);
        }
    }

    final void pickImage() {
        // Opens the system picker over external images; the chosen Uri comes back with request
        // code 6.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 6);
    }

    private void cropImage(Uri uri) {
        // Asks a crop activity for a square 260x260 crop returned as data, so the request code 7
        // result may carry a Bitmap extra instead of a Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 260);
        intent.putExtra("outputY", 260);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 7);
    }

    private String getPhotoPathFromIntent(Intent result) {
        Uri imageUri = null;
        Bitmap bitmap = null;

        // A result Uri is used directly. Otherwise the "data" Bitmap is saved into MediaStore, and
        // the Uri string it returns is parsed.
        if (result.getData() != null) {
            imageUri = result.getData();
        } else {
            bitmap = (Bitmap) result.getExtras().get("data");
            imageUri = Uri.parse(MediaStore.Images.Media.insertImage(
                    getContentResolver(), bitmap, null, null));
        }

        // SDCardUtility.getRealFilePath maps the content Uri to the file path that uploadPhoto
        // sends.
        String path = SDCardUtility.getRealFilePath(this, imageUri);
        // bitmap holds an image only when the result had no Uri.
        photoWidget.getmIvPhoto().setImageBitmap(bitmap);

        return path;
    }

    @Override
    protected void onStart() {
        super.onStart();
        UploadFileService.addUploadResultCallBack(getUploadResultAction(),
                uploadHandler);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("MainActivity", "onStop");

        UploadFileService.removeUploadResultCallBack(
                getUploadResultAction(), uploadHandler);
    }

    private void requestUserInfo() {
        // Each successful edit path ends here, and the reply is handled in the last branch of
        // onRequestResult; nothing is sent while isIdle() is false.
        if (isIdle()) {
            BaseReqData data = new BaseReqData();
            delegate.startTrackedRequest(new UserInfoTask(delegate), data, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData data,
                                   HttpResponseResult result) {
        super.onRequestResult(data, result);
        // Dispatches on the request's type: 5 and 6 are profile updates, 8 to 10 are area lists,
        // and any other type is parsed as the patient profile.
        int requestType = data.getType();

        if (requestType == 5) {
            BaseResponse bindResponse = new EmptyResponse2();
            if (bindResponse.handleResponse(this, result)) {
                // The session gets the server show path at once, before the refreshed profile
                // arrives.
                SessionManager.patientInfo.setPhotoUrl(photoPath);
                ToastUtil.shortShow(this, getString(R.string.photo_uploaded));
                requestUserInfo();
            }

        } else if (requestType == 6) {
            BaseResponse bindResponse = new EmptyResponse2();
            if (bindResponse.handleResponse(this, result)) {
                // The server's message is appended to the success text.
                ToastUtil.shortShow(this, resources.getString(R.string.toast_update_user_info_success)+bindResponse.getMessage());
                requestUserInfo();
            }
        } else if (requestType == 8) {
            AreaListResponse response = new AreaListResponse();
            if (response.handleResponse(this, result)) {
                showAreaDialog(response.getAreas(), 8);
            }
        } else if (requestType == 9) {
            AreaListResponse response = new AreaListResponse();
            if (response.handleResponse(this, result)) {
                showAreaDialog(response.getAreas(), 9);
            }
            // Counted down whether or not the area reply parsed, so anything waiting on the latch
            // is released either way.
            if (latch != null) {
                loadState = 3;
                latch.countDown();
            }
        } else if (requestType == 10) {
            AreaListResponse response = new AreaListResponse();
            if (response.handleResponse(this, result)) {
                ArrayList<Area> areas = response.getAreas();
                // An empty or null district list shows a toast instead of a dialog, so no address
                // update is sent.
                if (areas != null && areas.size() != 0)
                    showAreaDialog(areas, 10);
                else
                    ToastUtil.shortShow(this, getResources().getString(R.string.there_is_no_district));
            }
        } else {
            PatientInfoResponse infoResponse = new PatientInfoResponse();
            // The profile reply is parsed without its own toast. On success it replaces the
            // session profile, redraws the screen, and sets the activity result to OK for the
            // caller.
            infoResponse.setShowToast(false);
            if (infoResponse.handleResponse(this, result)) {
                SessionManager.patientInfo = infoResponse.getPatientUserInfo();
                showUserInfo(SessionManager.patientInfo);
                setResult(RESULT_OK);
            }
            // resultState 1 records that the profile reply arrived, successful or not, before the
            // latch is released.
            if (latch != null) {
                resultState = 1;
                latch.countDown();
            }
        }

    }
}
