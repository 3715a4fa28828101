/*
 * Home screen fragment that builds an auto-scrolling ad banner and a set of shortcuts that open
 * other activities. Each resume asks the server for ad images. A successful reply is kept in
 * adsImages, storage permission is requested if it is missing, and loadAds then starts one
 * download per ad, which AdsImageDownloadListener places in the banner by download id. Shortcuts
 * that need a session send logged-out users to LoginActivity. Patient-based features first open
 * PatientListActivity for a result, which onActivityResult turns into the next screen, and the
 * camera shortcut checks permission before starting the scanner.
 */
package com.valdania.genuserclient_np.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdania.dap.metadata.AdsImageData;
import com.valdania.dap.net.reqdata.AreaTypeData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.AccountActivity;
import com.valdania.genuserclient_np.activity.CostQueryActivity;
import com.valdania.genuserclient_np.activity.DepartmentListActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.MedicalTechnologyOrderActivity;
import com.valdania.genuserclient_np.activity.MyCloudActivity;
import com.valdania.genuserclient_np.activity.PatientListActivity;
import com.valdania.genuserclient_np.activity.SearchDoctorDepartmentActivity;
import com.valdania.genuserclient_np.activity.SearchReportTypeActivity;
import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.ImageListBar;
import com.valdania.lzbaseapp.base.BaseFragment;
import com.valdania.lzbaseapp.views.HomeActionPanel;
import com.valdania.lzbaseapp.views.ImgOfTextItem;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.SystemServiceUtil;
import com.zxing.activity.CaptureActivity;

import app.request.api.GetAdImgsRequest;
import app.net.response.AdImageList;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
  private ImageView cameraButton, searchDoctorButton;
  private ImgOfTextItem registerItem, orderItem, reportItem, patientItem;

  /**
   * Package-private so AdsImageDownloadListener can resize the banner and set its bitmaps.
   */
  ImageListBar imageBar;

  @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST,
    itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
  ArrayList<AdsImageData> adsImages;
  /**
   * Width and height of the ic_0 placeholder, set in onCreateView. They fix the banner's aspect
   * ratio and the size requested for every ad download.
   */
  @Persistence
  int imageHeight;
  @Persistence
  int imageWidth;

  /**
   * Activity request codes 0 to 3 must stay distinct because onActivityResult picks its branch by
   * comparing against each one. The two package-private codes are also used by
   * HomePanelItemClickListener.
   */
  private int patientListRequestCode = 0;
  int accountRequestCode = 1;
  int costQueryRequestCode = 2;
  private int scanRequestCode = 3;
  @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
  private PatientInfo selectedPatient;

  /**
   * When a caller has set loadLatch, each successfully handled ad reply sets adsLoaded to 1 and
   * counts the latch down, so that caller can wait for the reply.
   */
  public CountDownLatch loadLatch;
  public int adsLoaded = 0;

  @Override
  public boolean isBindEnabled() {
    return true;
  }

  /**
   * The scanner gets KEY_ACTION "1", and its scanned text comes back to onActivityResult under
   * scanRequestCode.
   */
  private void startScan() {
    Intent intent = new Intent(getActivity(), CaptureActivity.class);
    intent.putExtra(CaptureActivity.KEY_ACTION, "1");
    startActivityForResult(intent, scanRequestCode);
  }

  @Override
  public void onClick(View v) {
    Intent intent = null;
    if (v == cameraButton) {
      // Without camera permission, this asks for it with code 2 and leaves the scan to
      // onRequestPermissionsResult. The intent stays null, so nothing else starts.
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
      } else {
        startScan();
        return;
      }
    } else if (v == searchDoctorButton) {
      intent = new Intent(
        getActivity(), SearchDoctorDepartmentActivity.class);
    } else if (v == patientItem) {
      // Logged-in users first pick a patient with flag 3. The early return skips the plain
      // startActivity below, and the chosen patient opens MyCloudActivity in onActivityResult.
      if (SessionManager.loggedIn) {
        intent = new Intent(getActivity(), PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra, 3);
        startActivityForResult(intent, patientListRequestCode);
        return;
      } else {
        intent = new Intent(getActivity(), LoginActivity.class);
      }
    } else if (v == reportItem) {
      // Reports and orders need a session like the patient shortcut, while registration and doctor
      // search open without one.
      if (!SessionManager.loggedIn) {
        intent = new Intent(getActivity(), LoginActivity.class);
      } else {
        intent = new Intent(getActivity(), SearchReportTypeActivity.class);
      }
    } else if (v == registerItem) {
      intent = new Intent(getActivity(), DepartmentListActivity.class);
    } else if (v == orderItem) {
      if (SessionManager.loggedIn) {
        intent = new Intent(getActivity(), MedicalTechnologyOrderActivity.class);
      } else {
        intent = new Intent(getActivity(), LoginActivity.class);
      }
    }

    // intent is still null for the camera path and for any view not matched above.
    if (intent != null) {
      startActivity(intent);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    initBaseView(view, savedInstanceState);

    HomeActionPanel panel = (HomeActionPanel) view.findViewById(R.id.action_panel_home);

    imageBar = (ImageListBar) view.findViewById(R.id.image_bar_home);

    Point p = new Point();
    SystemServiceUtil.getScreenWH(getActivity(), p);
    // The bundled ic_0 image fills slot 0 until ads arrive and also supplies the width and height
    // used for every later banner height and download size.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_0);
    imageHeight = bitmap.getHeight();
    imageWidth = bitmap.getWidth();

    ViewGroup.LayoutParams params = imageBar.getLayoutParams();
    // The float cast keeps the fraction until the final truncation: a 1080-pixel screen and a
    // 720x360 placeholder give 1080 * 360 / 720 = 540 pixels.
    params.height = (int) ((float) p.x * imageHeight / imageWidth);
    imageBar.setLayoutParams(params);
    imageBar.setBitmap(0, bitmap);

    cameraButton = (ImageView) view.findViewById(R.id.camera_button);
    searchDoctorButton = (ImageView) view.findViewById(R.id.button_search_doctor);
    registerItem = (ImgOfTextItem) view.findViewById(R.id.item_reg);
    registerItem.setContent(getResources().getString(com.valdania.lzbaseapp.R.string.button_reg),
      getResources().getString(com.valdania.lzbaseapp.R.string.button_fast_req));
    registerItem.setImg(R.drawable.ic_reg);
    registerItem.setOnClickListener(this);

    orderItem = (ImgOfTextItem) view.findViewById(R.id.item_send);
    orderItem.setContent(getResources().getString(R.string.title_send_up_best), getResources().getString(R.string.title_make_appointment));
    orderItem.setImg(R.drawable.ic_order_0);
    orderItem.setOnClickListener(this);

    reportItem = (ImgOfTextItem) view.findViewById(R.id.item_report);
    patientItem = (ImgOfTextItem) view.findViewById(R.id.item_patients);
    reportItem.setContent(getResources().getString(R.string.button_report), getResources().getString(R.string.title_report_search));
    reportItem.setImg(R.drawable.ic_report);
    reportItem.setOnClickListener(this);

    patientItem.setContent(getResources().getString(R.string.title_patient_history), getResources().getString(R.string.title_illness_record));
    patientItem.setImg(R.drawable.ic_profile_1);
    patientItem.setOnClickListener(this);

    cameraButton.setOnClickListener(this);
    searchDoctorButton.setOnClickListener(this);

    panel.setBackgroundResource(R.color.color_0C9DEF_90);

    // Panel taps go to HomePanelItemClickListener, which reaches back into this fragment for its
    // request codes.
    panel.setOnItemClickListener(new HomePanelItemClickListener(this));
    return view;
  }


  @Override
  public void onResume() {
    super.onResume();

    // This runs on every resume that canRequest allows, so the ad list is fetched again each time
    // the fragment returns to the foreground. The area code and type are fixed values sent in the
    // request body.
    if (canRequest()) {
      AreaTypeData areaData = new AreaTypeData();
      areaData.setAreaCode("350700");
      areaData.setType("2");
      requestManager.startTrackedRequest(new GetAdImgsRequest(requestManager), areaData, false);
    }
  }

  @Override
  protected void onRequestResult(RequestData requestData, HttpResponseResult httpResponseResult) {
    super.onRequestResult(requestData, httpResponseResult);

    // When handleResponse returns false, adsImages keeps its previous value and the latch is not
    // counted down.
    AdImageList list = new AdImageList();
    if (list.handleResponse(getContext(), httpResponseResult)) {
      adsImages = list.getAdImages();
      // A null or empty list loads nothing, but the latch is still counted down below.
      if (adsImages != null && adsImages.size() > 0) {
        // Without storage permission, loading waits for request code 1 in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
          requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
          loadAds();
        }
      }
      if (loadLatch != null) {
        adsLoaded = 1;
        loadLatch.countDown();
      }
    }

  }

  /**
   * Relies on adsImages already holding the list stored by onRequestResult.
   */
  private void loadAds() {
    imageBar.setImageCount(adsImages.size(), 0);

    imageBar.startAutoScroll();

    imageBar.setAdsImageList(adsImages);

    Point point = new Point();

    SystemServiceUtil.getScreenWH(getActivity(), point);
    // Each ad gets a fresh id from SessionManager.nextRequestId so AdsImageDownloadListener can
    // match a finished download to its banner index. Every download asks for the placeholder's
    // width and height, and all of them share one screen-size Point.
    for (AdsImageData data : adsImages) {
      data.setDownloadId(SessionManager.nextRequestId());
      imageDownloader.download(data.getDownloadId(), data.getUrl(), imageWidth, imageHeight,
        new AdsImageDownloadListener(this, point));
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Code 1 continues an ad load and code 2 continues a scan. An empty result array, as when the
    // request is cancelled, counts as denied, and only code 2 returns before super is called.
    if (requestCode == 1) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        loadAds();
      } else {
        Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == 2) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startScan();
      } else {
        Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
      }
      return;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Intent intent = null;
    super.onActivityResult(requestCode, resultCode, data);
    // The patient-list branch checks only that data came back, while the other branches require
    // RESULT_OK and then read the patient or the scan result from data.
    if (requestCode == patientListRequestCode) {
      if (data != null) {
        selectedPatient = data.getParcelableExtra("patientInfo");
        intent = new Intent(getActivity(), MyCloudActivity.class);
        intent.putExtra(MyCloudActivity.PATIENT_INFO_EXTRA, selectedPatient);
        startActivity(intent);
      }
    } else if (requestCode == accountRequestCode) {
      if (resultCode == Activity.RESULT_OK) {
        selectedPatient = data.getParcelableExtra("patientInfo");
        intent = new Intent(getActivity(), AccountActivity.class);

        intent.putExtra(AccountActivity.EXTRA_PATIENT, selectedPatient);
        startActivity(intent);
      }
    } else if (requestCode == costQueryRequestCode) {
      if (resultCode == Activity.RESULT_OK) {
        selectedPatient = data.getParcelableExtra("patientInfo");
        intent = new Intent(getActivity(), CostQueryActivity.class);
        intent.putExtra("patientInfo", selectedPatient);
        startActivity(intent);
      }
    } else if (requestCode == scanRequestCode) {
      if (resultCode == Activity.RESULT_OK) {
        // The scanner's text is passed unchanged as the URL for WebViewActivity.
        String url = data.getExtras().getString("result");
        intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, com.valdania.lzbaseapp.R.string.title_act_2d_scanf_result);
        startActivity(intent);
      }
    }
  }
}
