/*
 * Shows the about screen: the app name, the service hotline with tappable phone numbers, the
 * installed version, and a QR code image fetched once the service is ready. setupLayout builds the
 * views and computes a square image size of 30% of the screen width. onServiceReady then downloads
 * the QR code at that size, so it relies on the size fields having been set by setupLayout. Phone
 * numbers in the hotline text are found with a regex and wrapped in spans whose click opens the
 * dialer.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutActivity extends NewBaseActivity {

    private TextView appNameText;

    private TextView versionText;

    private ImageView qrCodeImage;

    private ImageView logoImage;

    /**
     * Side length of the square images, set in setupLayout and reused by the QR code download in
     * onServiceReady.
     */
    private int photoWidth;

    private int photoHeight;

    /**
     * 已准备好服务
     */
    @Override
    public void onServiceReady() {
        super.onServiceReady();

        String connectCode = SessionManager.serviceConfig.getQrCodeUrl();

        // Nothing is downloaded when the config holds no QR code URL, so the image view keeps what
        // the layout gives it.
        if (!StrUtil.isNull(connectCode)) {
            downloadService.download(SessionManager.nextRequestId(), connectCode, photoWidth, photoHeight, qrCodeImage);
        }

    }

    @Override
    public boolean isBindEnabled() {
        // Binding is enabled only while the account is not logged out.
        return !SessionManager.account.isLoggedOut();
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_about);

        qrCodeImage = (ImageView) findViewById(R.id.qr_code_image);
        logoImage = (ImageView) findViewById(R.id.default_logo_image);
        versionText = (TextView) findViewById(R.id.version_text);
        appNameText = (TextView) findViewById(R.id.app_name_text);

        if (!StrUtil.isNull(AppConfig2.appName)) {
            appNameText.setText(AppConfig2.appName);
        }

        TextView serviceHotline = (TextView) findViewById(R.id.service_hotline);
        // The hotline label is followed directly by the configured phone number; without a config
        // the layout's text is kept, and that text is still scanned for numbers below.
        if (SessionManager.serviceConfig != null) {
            serviceHotline.setText(getResources().getString(R.string.service_hotline) + SessionManager.serviceConfig.getServicePhone());
        }
        linkPhoneNumbers(serviceHotline);

        Point size = new Point();
        SystemServiceUtil.getScreenWH(this, size);

        // For a screen 1080 px wide this gives 324 px; the height equals the width, so both images
        // are square.
        photoWidth = (int) (size.x * 0.3f);
        photoHeight = photoWidth;

        ViewGroup.LayoutParams lp = qrCodeImage.getLayoutParams();
        lp.height = photoHeight;
        lp.width = photoWidth;
        qrCodeImage.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = logoImage.getLayoutParams();
        lp2.height = photoHeight;
        lp2.width = photoWidth;
        logoImage.setLayoutParams(lp2);

        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);

            // The version line is shown only when the package reports a version name, and it
            // appends the build number in the form " V<name>(build <code>)".
            if (!StrUtil.isNull(info.versionName)) {
                versionText.setText(getString(R.string.current_version) + " V" + info.versionName + "(build " + info.versionCode + ")");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the trace is printed and the version text keeps its layout
            // value.
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
    }

    private void applySpan(TextView t, SpannableString spannableString, int start, int end, ClickableSpan phoneClick) {
        // SPAN_EXCLUSIVE_INCLUSIVE takes text inserted at the span's end into the link, but not
        // text inserted at its start. The same SpannableString collects every span, so the last
        // setText shows all of them. LinkMovementMethod is what passes taps on the TextView to its
        // ClickableSpans.
        spannableString.setSpan(phoneClick, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        t.setText(spannableString);
        t.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 给电话号码设置超链接
     */
    private void linkPhoneNumbers(TextView t) {
        SpannableString spannableString = new SpannableString(t.getText());

        // Every group is optional, so the pattern also matches the empty string at each position,
        // and such matches are skipped below. For "400-123-4567" the groups take "400-", "123-"
        // and "4567", which gives one span over all twelve characters.
        Pattern p = Pattern.compile("(4[0-9]{2,3}\\-)?([0-9]{3,4}\\-)?([0-9]{3,4})?");

        Matcher m = p.matcher(spannableString.toString());

        while (m.find()) {
            String phoneToPay = m.group();
            // Matcher.find moves past an empty match, so skipping it here still lets the loop
            // reach the end of the text.
            if (!"".equals(phoneToPay)) {
                int index = m.start();
                applySpan(t, spannableString, index, index + phoneToPay.length(), new PhoneClickableSpan(phoneToPay));
            }
        }
    }

    private class PhoneClickableSpan extends ClickableSpan {

        private final String phoneNumber;

        private PhoneClickableSpan(String phone) {
            phoneNumber = phone;
        }

        /**
         * Performs the click action associated with this span.
         */
        @Override
        public void onClick(View widget) {
            // ACTION_DIAL only fills the dialer with the number; the user still places the call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }
    }

}
