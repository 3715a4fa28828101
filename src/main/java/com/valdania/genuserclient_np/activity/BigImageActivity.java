package com.valdania.genuserclient_np.activity;

import android.graphics.Point;
import android.widget.ImageView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * Shows an image (the doctor's photo, EXTRA_IMAGE_URL) full screen; a tap closes it.
 */
public class BigImageActivity extends NewBaseActivity {
    public static final String EXTRA_IMAGE_URL = BigImageActivity.class.getName() + ".ImageUrl";

    private ImageView imageView;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_big_image);
        imageView = findViewById(R.id.iv_big_image);
        imageView.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    /**
     * The image is loaded once the download service is bound, at the screen size.
     */
    @Override
    public void onServiceReady() {
        super.onServiceReady();
        Point size = new Point();
        SystemServiceUtil.getScreenWH(this, size);
        downloadService.download(SessionManager.nextRequestId(), getIntent().getStringExtra(EXTRA_IMAGE_URL), size.x, size.y, imageView);
    }
}
