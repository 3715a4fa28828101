/*
 * Shows an agreement dialog whose title, body text and two document URLs come from intent extras,
 * then turns two fixed marker phrases in the body into tinted, tappable links. onInitialize fills
 * the views found in setupLayout and sets the body text. It then runs the user-agreement link pass
 * and the privacy-policy link pass, in that order, and each pass rebuilds its spannable from the
 * view's current text. Tapping a link opens WebViewActivity with the matching URL. Each button
 * sets a result code, calls its hook and finishes.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialogActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys are prefixed with the class name so they differ from keys built the same
     * way by other classes; all four are read only on a fresh start.
     */
    public static final String EXTRA_SHOW_CONTENT = PrivacyPolicyDialogActivity.class.getName() + ".ShowContent";

    public static final String EXTRA_USER_AGREEMENT_URL = PrivacyPolicyDialogActivity.class.getName() + ".UserAgreementUrl";

    public static final String EXTRA_PRIVACY_POLICY_URL = PrivacyPolicyDialogActivity.class.getName() + ".PrivacyPolicyUrl";

    public static final String EXTRA_TITLE = PrivacyPolicyDialogActivity.class.getName() + ".title";

    /**
     * Body text shown in the dialog; it is not reread from the intent when state is restored, so
     * it must already hold its value then.
     */
    @Persistence
    private String content;

    @Persistence
    private String title;

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    @Persistence
    private String userAgreementUrl;

    @Persistence
    private String privacyPolicyUrl;

    /**
     * Wraps every occurrence of the fixed user-agreement marker in the current body text with a
     * tinted clickable span. The pattern is a non-empty literal with no regex metacharacters, so
     * each match is exactly the marker and the empty-match check never skips one. If the marker is
     * absent, the view keeps its plain text.
     */
    private void addUserAgreementLink() {
        SpannableString sp = new SpannableString(contentView.getText());
        Pattern pattern01 = Pattern.compile("《用户协议》");
        String net = sp.toString();
        Matcher matcher01 = pattern01.matcher(net);
        while (matcher01.find()) {
            String p01 = matcher01.group();
            if (!"".equals(p01)) {
                int indexof = matcher01.start();
                int endIndexOf = indexof + p01.length();
                setClickableSpan(contentView, sp, indexof, endIndexOf, new UserAgreementClickSpan());
            }
        }
    }

    /**
     * Same pass for the privacy-policy marker. It runs after addUserAgreementLink and builds its
     * SpannableString from the view's text, which already carries the first pass's spans;
     * SpannableString copies spans from a Spanned source, so both sets of links survive.
     */
    private void addPrivacyPolicyLink() {
        SpannableString sp = new SpannableString(contentView.getText());
        Pattern pattern01 = Pattern.compile("《隐私政策》");
        String net = sp.toString();
        Matcher matcher01 = pattern01.matcher(net);
        while (matcher01.find()) {
            String p01 = matcher01.group();
            if (!"".equals(p01)) {
                int indexof = matcher01.start();
                int endIndexOf = indexof + p01.length();
                setClickableSpan(contentView, sp, indexof, endIndexOf, new PrivacyPolicyClickSpan());
            }
        }
    }

    /**
     * Looks up the views and wires both buttons to this activity's onClick; onInitialize relies on
     * these fields being set.
     */
    @Override
    protected void setupLayout() {
        setContentView(R.layout.base_activity_dialog_privacy_policy);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelButton = findViewById(R.id.bt_cancel_no_operation);
        confirmButton = findViewById(R.id.bt_sure_no_operation);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with the two buttons, and any other view does
        // nothing. The result code is set before finish so the caller receives it, and the
        // subclass hook runs before the activity closes.
        if(v==cancelButton) {
            setResult(RESULT_CANCELED);
            onCancel();
            finish();
        } else if(v==confirmButton) {
            setResult(RESULT_OK);
            onConfirm();
            finish();
        }
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Touching outside the dialog window does not close it, so the user must choose one of the
        // two buttons.
        setFinishOnTouchOutside(false);
        // Extras are read only on a fresh start; on recreation the persisted fields are used as
        // they are.
        if(savedInstanceState==null) {
            Intent intent = getIntent();
            content = intent.getStringExtra(EXTRA_SHOW_CONTENT);
            title = intent.getStringExtra(EXTRA_TITLE);
            userAgreementUrl = intent.getStringExtra(EXTRA_USER_AGREEMENT_URL);
            privacyPolicyUrl = intent.getStringExtra(EXTRA_PRIVACY_POLICY_URL);
        }
        contentView.setText(content);
        // Falls back to the built-in title resource when StrUtil.isNull reports that no title was
        // passed.
        if (StrUtil.isNull(title)) {
            titleView.setText(R.string.title_user_agreement_privacy_policy);
        } else {
            titleView.setText(title);
        }
        // Order matters: the privacy-policy pass must come second because it builds on the spanned
        // text left by the first pass.
        addUserAgreementLink();
        addPrivacyPolicyLink();

    }

    // Hook for subclasses, called when the user declines
    protected void onCancel() {

    }

    // Hook for subclasses, called when the user agrees
    protected void onConfirm() {

    }

    /**
     * Applies a fixed foreground color and the clickable span to the same range, then sets the
     * text again and installs LinkMovementMethod, without which taps on a ClickableSpan are not
     * dispatched. Setting the text after every match is harmless because the same SpannableString
     * is passed each time.
     */
    private void setClickableSpan(TextView tv, SpannableString sp, int indexStart, int indexEnd, ClickableSpan clickableSpan) {
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1BA2AE")), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpan, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the user-agreement URL in WebViewActivity with the matching title resource and a
     * font-size extra of 200. updateDrawState does not call the superclass, so the default link
     * color and underline are skipped and the range keeps the color from the ForegroundColorSpan.
     */
    private class UserAgreementClickSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(PrivacyPolicyDialogActivity.this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRA_URL, userAgreementUrl);
            intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.label_user_agreement);
            intent.putExtra(WebViewActivity.EXTRA_FONT_SIZE, 200);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as UserAgreementClickSpan, but passes privacyPolicyUrl and the privacy-policy title
     * resource.
     */
    private class PrivacyPolicyClickSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(PrivacyPolicyDialogActivity.this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRA_URL, privacyPolicyUrl);
            intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.title_privacy_policy);
            intent.putExtra(WebViewActivity.EXTRA_FONT_SIZE, 200);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
