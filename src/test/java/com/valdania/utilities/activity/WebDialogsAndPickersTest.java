/*
 * Opens the web-view dialog, the privacy-policy dialog and the date-time picker straight from
 * intents carrying their extras, under Robolectric. Each test checks what the activity shows and
 * the result code and extras it finishes with. For the privacy dialog, the two links in its
 * content are found as ClickableSpans, clicked, and followed to the pages they open. openDateTime
 * builds every picker intent with the same range of today to thirty days ahead, seconds hidden and
 * a minimum of 3600 seconds from now, so the tests vary only the preselected time.
 */
package com.valdania.utilities.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.lzbaseapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The utilities dialogs and pickers that nothing in the app starts, opened by intents with their extras. */
@RunWith(RobolectricTestRunner.class)
public class WebDialogsAndPickersTest {

    @Test
    public void webViewDialogShowsThePageAndAnswersTheButton() {
        // The dialog is given a page on the StubServer and must load exactly that URL.
        String url = AppServer.get().url() + "/news.htm?id=agreement";
        Intent intent = new Intent().putExtra(WebViewDialogActivity.EXTRA_URL_FLAG, url).putExtra(WebViewDialogActivity.EXTRA_TITLE, "用户协议");
        WebViewDialogActivity dialog = AppHost.start(WebViewDialogActivity.class, intent).get();
        assertEquals("用户协议", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl());
        dialog.findViewById(R.id.bt_sure_no_operation).performClick();
        // The confirm button finishes the dialog with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());

        // A fresh dialog is started, because the first one is already finishing, to check that
        // cancel returns RESULT_CANCELED.
        dialog = AppHost.start(WebViewDialogActivity.class, intent).get();
        dialog.findViewById(R.id.bt_cancel_no_operation).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    }

    @Test
    public void privacyPolicyLinksOpenTheirPages() throws Exception {
        String agreement = AppServer.get().url() + "/news.htm?id=agreement";
        // The content names the two documents in 《》 marks, and the dialog turns them into exactly
        // two clickable links, with the bracket marks left out of its title.
        Intent intent = new Intent().putExtra(PrivacyPolicyDialogActivity.EXTRA_SHOW_CONTENT, "请阅读《用户协议》和《隐私政策》。")
                .putExtra(PrivacyPolicyDialogActivity.EXTRA_USER_AGREEMENT_URL, agreement)
                .putExtra(PrivacyPolicyDialogActivity.EXTRA_PRIVACY_POLICY_URL, agreement + "#privacy");
        PrivacyPolicyDialogActivity dialog = AppHost.start(PrivacyPolicyDialogActivity.class, intent).get();
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView content = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        Activity page = AppHost.next(dialog).get();
        assertEquals(agreement, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Pages opened from the links hide the right-hand action text.
        assertFalse(page.findViewById(R.id.tv_right_text).isShown());
        links[1].onClick(content);
        page = AppHost.next(dialog).get();
        assertEquals(agreement + "#privacy", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.bt_sure_no_operation).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void dateTimePickerReturnsTheChoiceNotBeforeTheEarliestTime() {
        // A time two days ahead is far past the one-hour minimum, so it comes back unchanged.
        String day = LocalDate.now().plusDays(2).toString();
        SelectDateTimeActivity picker = openDateTime(day + " 09:15");
        assertEquals("请选择开始日期", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        picker.findViewById(R.id.button_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(day + " 09:15", shadowOf(picker).getResultIntent().getStringExtra(SelectDateTimeActivity.EXTRA_SELECTED_DATE));

        // earlier than an hour from now: raised to that
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        // The lower bound is taken before the picker opens and the upper bound after it returns,
        // so the window brackets whatever "now plus an hour" the picker used; the fixed-width
        // format makes string order the same as time order.
        String from = LocalDateTime.now().plusHours(1).format(minute);
        picker = openDateTime(LocalDate.now() + " 00:00");
        picker.findViewById(R.id.button_ok).performClick();
        String chosen = shadowOf(picker).getResultIntent().getStringExtra(SelectDateTimeActivity.EXTRA_SELECTED_DATE);
        assertTrue(chosen, chosen.compareTo(from) >= 0 && chosen.compareTo(LocalDateTime.now().plusHours(1).format(minute)) <= 0);
    }

    @Test
    public void dateTimePickerKeepsTheChoiceWhenRecreated() {
        String day = LocalDate.now().plusDays(2).toString();
        // Opens the picker a second time through Robolectric.buildActivity, with the intent of one
        // opened by openDateTime, so recreate can be called on its controller.
        ActivityController<SelectDateTimeActivity> picker = Robolectric.buildActivity(SelectDateTimeActivity.class, openDateTime(day + " 09:15").getIntent()).setup();
        // Recreating the activity must keep the preselected time, which the OK click then returns.
        picker.recreate();
        picker.get().findViewById(R.id.button_ok).performClick();
        assertEquals(day + " 09:15", shadowOf(picker.get()).getResultIntent().getStringExtra(SelectDateTimeActivity.EXTRA_SELECTED_DATE));
    }

    private static SelectDateTimeActivity openDateTime(String selected) {
        // A 3600-second minimum keeps any returned time at least an hour from now; the selected
        // date comes as "yyyy-MM-dd HH:mm" because seconds are hidden.
        Intent intent = new Intent().putExtra(SelectDateTimeActivity.EXTRA_MIN_DATE, LocalDate.now().toString())
                .putExtra(SelectDateTimeActivity.EXTRA_MAX_DATE, LocalDate.now().plusDays(30).toString())
                .putExtra(SelectDateTimeActivity.EXTRA_SELECTED_DATE, selected).putExtra(SelectDateTimeActivity.EXTRA_SHOW_SECOND, false)
                .putExtra(SelectDateTimeActivity.EXTRA_MIN_DATE_TIME, 3600).putExtra(SelectDateTimeActivity.EXTRA_TITLE, R.string.title_dlg_begin_date_please);
        return AppHost.start(SelectDateTimeActivity.class, intent).get();
    }
}
