/*
 * A settings screen that shows the size of the app's folder on external storage in a read-only
 * row, and clears it through SettingClearCacheListener when tapped. showConfirmDialog displays a
 * message with a confirm button, handled by BindServiceClickListener, and a cancel button, handled
 * by DismissDialogListener. The serviceConnection and serviceBinder fields belong to the binding
 * with MyService, and SettingServiceConnection gets this activity so it can reach them.
 */
package com.valdania.genuserclient_np.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.service.MyService;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.b.FileSizeUtil;

public class SettingActivity extends NewBaseActivity {

    InputView cacheDirInput;
    private String cachePath;

    /**
     * Package-private, so the listener classes in this package can reach it.
     */
    MyService.DownloadBinder serviceBinder;
    /**
     * Created once per activity with this activity passed in; being final, the same connection
     * object serves every use.
     */
    final ServiceConnection serviceConnection = new SettingServiceConnection(this);

    @Override
    protected void setupLayout() {
        setContentView(R.layout.setting_activity);
        // The external storage root, a slash, and the app's package name.
        cachePath = Environment.getExternalStorageDirectory() + "/" + getApplication().getPackageName();
        cacheDirInput = (InputView) findViewById(R.id.cacheDirInput);
        cacheDirInput.setOnClickListener(new SettingClearCacheListener(this));
        setInputLabel(cacheDirInput, R.string.title_activity_cache_dir);
        cacheDirInput.setEditable(false);
        // The row shows the folder's size, not its path, computed once when the layout is built;
        // nothing here refreshes it.
        cacheDirInput.setText(FileSizeUtil.getFileSize(this.cachePath));
    }

    /**
     * Makes the row read-only with a white background.
     */
    private void setInputLabel(InputView inputView, int labelResId) {
        inputView.setEditable(false);
        inputView.setLabel(labelResId);
        inputView.setBackgroundResource(R.color.white);
    }


    /**
     * Shows msg in a dialog four fifths of the screen wide; for example, 1080 px gives 864 px.
     */
    void showConfirmDialog(String msg){
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        Dialog reasonDialog = new Dialog(this, com.valdania.lzbaseapp.R.style.TANCStyle);
        reasonDialog.setCancelable(false);
        reasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_no_iperation2, null);
        reasonDialog.setContentView(view);
        Window dialogWindow = reasonDialog.getWindow();
        dialogWindow.setWindowAnimations(com.valdania.lzbaseapp.R.style.down);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = metric.widthPixels * 4 / 5;
        dialogWindow.setAttributes(lp);
        ((TextView)(view.findViewById(com.valdania.lzbaseapp.R.id.tv_dialog_no_iperation))).setText(msg);
        reasonDialog.show();
        // In the platform Dialog, enabling cancel on outside touch also makes the dialog
        // cancelable again, overriding setCancelable(false).
        reasonDialog.setCanceledOnTouchOutside(true);
        
        // The buttons are wired after show(); each listener gets this activity and the dialog.
        view.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new BindServiceClickListener(this,reasonDialog));
        view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new DismissDialogListener(this,reasonDialog));
        
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        this.toolbar.setLeftArrow(R.drawable.back);
    }

}
