/*
 * Shows a status image with a close button. A fromType of 2 from the launching Intent shows the
 * transaction-success image; any other value, including a missing extra, shows the
 * consultation-success image. Tapping close releases latch, when one is set, with resultCode 1,
 * then finishes.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.Persistence;

import java.util.concurrent.CountDownLatch;

/**
 * 提醒窗口。
 *
 */
public class ReminderActivity extends NewBaseActivity implements View.OnClickListener {
    public static final String EXTRA_FROM_WHICH_TYPE = ReminderActivity.class.getSimpleName() + ".FromWhichType";

    /**
     * Persisted so the image choice survives recreation without rereading the Intent.
     */
    @Persistence
    private int fromType;
    private ImageView statusImage;
    private ImageView closeImage;

    public int resultCode = 0;
    public CountDownLatch latch;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        if (savedInstanceState == null) {
            fromType = getIntent().getIntExtra(EXTRA_FROM_WHICH_TYPE, 0);
        }

        if (fromType == 2) {
            statusImage.setImageResource(R.drawable.transaction_successfully);
        } else {
            statusImage.setImageResource(R.drawable.img_dialog_consultation_succeed);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.reminder_activity);
        statusImage = findViewById(R.id.status_icon);
        closeImage = findViewById(R.id.close);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == closeImage) {
            // resultCode is set before the countdown, so a waiting thread reads 1 once released.
            if (latch != null) {
                resultCode = 1;
                latch.countDown();
            }

            finish();
        }
    }
}
