/*
 * Robolectric tests that open a doctor's detail from the registration tile and check schedule,
 * follow, intro, photo and booking behaviour. register() creates a fresh account over the test
 * server's HTTP API, so the app itself starts as a guest. Guest actions that need an account lead
 * to the log-in screen, and logIn() returns to the detail. The final test turns the server off to
 * check the detail's empty state and restores it in a finally block.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.widget.DoctorDaySchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A doctor from the home tab: schedule with weekday names, follow, followed doctors, big photo, a free slot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorDetailActivityTest extends DoctorsTestSupport {

    @Test
    public void newUserFindsADoctorFollowsAndFindsThemInFollowedDoctorsAndBySearch() throws Exception {
        String mobile = register();
        Activity departments = tap(home().findViewById(R.id.item_reg));
        // Child row 0 is 心血管内科, the first child of the department selected when the screen opens.
        Activity doctors = tapRow(departments, R.id.child_list_view, 0);
        assertShows(doctors, "心血管内科\n科室医生\n共2位医生\n张明\n主任医师\n预约量：\n0\n擅长：高血压");
        Activity detail = tapRow(doctors, R.id.list_doctors, 0);
        assertShows(detail, "医生详情\n张明\n主任医师\n心血管内科\n预约量：\n0\n");
        ViewGroup days = detail.findViewById(R.id.schedule_list_view);
        int shown = 0;
        // Only days whose rl_day_schedule is visible are checked and counted. Hidden rows carry no
        // hours.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).findViewById(R.id.rl_day_schedule).getVisibility() == View.VISIBLE) {
                // tv_date holds an ISO date on its first line and the weekday name on its second.
                String[] date = ((TextView) days.getChildAt(i).findViewById(R.id.tv_date)).getText().toString().split("\n");
                // getValue is 1 for Monday through 7 for Sunday, so weekDay − 1 indexes the
                // seven-character name string. For example, a Wednesday gives 3, which is
                // character 三, so the expected text is 星期三.
                int weekDay = LocalDate.parse(date[0]).getDayOfWeek().getValue();
                assertEquals("星期" + "一二三四五六日".charAt(weekDay - 1), date[1]);
                // no Sunday hours; Saturday mornings only
                assertTrue(weekDay < 6 || weekDay == 6 && !days.getChildAt(i).findViewById(R.id.tv_afternoon).isShown());
                shown++;
            }
        }
        // At least four scheduled days must be shown in the list.
        assertTrue(shown >= 4);

        // a guest who follows is sent to log in first, then follows
        Activity login = tap(detail.findViewById(R.id.follow_button));
        // After logging in, the detail is on top again, and a second tap on the same button does
        // the follow.
        assertEquals(detail, logIn(login, mobile));
        assertEquals(detail, tap(detail.findViewById(R.id.follow_button)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        Activity main = tap(detail.findViewById(R.id.home_button));
        // Bottom-bar child 3 is the tab holding the followed-doctors item.
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        Activity followed = tap(main.findViewById(R.id.item_guanzhu));
        assertTrue(followed instanceof FollowDoctorListActivity);
        assertShows(followed, "张明\n主任医师\n预约量：\n0\n擅长：高血压");
        // unfollowing in the detail removes the row
        Activity again = tapRow(followed, R.id.lv_list, 0);
        assertShows(again, "张明");
        tap(again.findViewById(R.id.follow_button));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        again.finish();
        // Finishing the detail brings the followed list back, and it reloads without the
        // unfollowed doctor.
        assertEquals(followed, StartApp.run(300));
        // Exact equality on the whole window text: only the title and the empty-list message may
        // remain.
        assertEquals("我的关注\n您还没有关注医生\n", texts(followed));
        followed.finish();
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        Activity search = tap(main.findViewById(R.id.button_search_doctor));
        type(search, R.id.et_search_content, "张明");
        Activity found = tap(search.findViewById(R.id.tv_search));
        assertShows(found, "张明");
    }

    @Test
    public void introFoldsPhotoShowsBigAndAFreeSlotOpensTheBookingNoticeAfterLogIn() throws Exception {
        String mobile = register();
        Activity doctors = tapRow(tap(home().findViewById(R.id.item_reg)), R.id.child_list_view, 0);
        assertShows(doctors, "张明");
        Activity detail = tapRow(doctors, R.id.list_doctors, 0);
        assertShows(detail, "医生简介\n擅长：高血压");
        TextView intro = detail.findViewById(R.id.intro_text);
        // The intro starts folded to three lines, and each tap on the container toggles it and
        // switches the label.
        assertEquals(3, intro.getLineCount());
        assertEquals("展开", ((TextView) detail.findViewById(R.id.expand_label)).getText().toString());
        tap(detail.findViewById(R.id.intro_container));
        assertTrue(intro.getLineCount() > 3);
        assertEquals("收起", ((TextView) detail.findViewById(R.id.expand_label)).getText().toString());
        tap(detail.findViewById(R.id.intro_container));
        assertEquals(3, intro.getLineCount());

        Activity big = tap(detail.findViewById(R.id.doctor_avatar));
        assertTrue(big instanceof BigImageActivity);
        // The photo is read as the first child of the content view, which is where
        // BigImageActivity puts its image.
        ImageView photo = (ImageView) ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        // The image loads asynchronously. Up to 20 waits of 250 ms allow about five seconds before
        // the assertion.
        for (int i = 0; i < 20 && photo.getDrawable() == null; i++) {
            StartApp.run(250);
        }
        assertNotNull(photo.getDrawable());
        // Tapping the photo closes the big view and puts the detail back on top.
        assertEquals(detail, tap(photo));

        // a guest's slot tap asks for log-in; then the slot opens the booking notice
        TextView slot = freeSlot(detail);
        Activity login = tap(slot);
        assertEquals(detail, logIn(login, mobile));
        // After log-in, the slot is clicked directly instead of through tap(), so the started
        // intent can be read from the shadow.
        assertTrue(slot.performClick());
        ShadowActivity.IntentForResult notice = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderNoteActivity.class.getName(), notice.intent.getComponent().getClassName());
        // The notice is started for result with request code 5. The default of −1 tells a missing
        // USE_FLAG_EXTRA apart from the expected 0.
        assertEquals(5, notice.requestCode);
        assertEquals(0, notice.intent.getIntExtra(OrderNoteActivity.USE_FLAG_EXTRA, -1));
    }

    @Test
    public void withTheServerDownTheDetailShowsNoHoursAndNoFollowButton() throws Exception {
        Activity doctors = tapRow(tap(home().findViewById(R.id.item_reg)), R.id.child_list_view, 0);
        assertShows(doctors, "张明");
        // The server is marked down only after the doctor list has loaded, so just the detail's
        // own requests fail.
        AppServer.get().setDown(true);
        try {
            Activity detail = tapRow(doctors, R.id.list_doctors, 0);
            // With no data, only the fixed section labels remain, plus the empty-schedule text.
            assertShows(detail, "医生详情\n预约量：\n医生简介\n就诊须知\n出诊排班\n暂无排班\n");
            assertFalse(detail.findViewById(R.id.follow_button).isShown());
            // know_button keeps the detail on top and answers with a toast.
            assertTrue(tap(detail.findViewById(R.id.know_button)) == detail);
            assertEquals("请于就诊当日提前到医院取号，过时作废", ShadowToast.getTextOfLatestToast());
        } finally {
            AppServer.get().setDown(false);
        }
    }

    /**
     * Scans each day row's morning slot and then its afternoon slot, and returns the first shown
     * slot whose text starts with 余. If no day has one, it throws an AssertionError, failing the
     * test with a message.
     */
    private static TextView freeSlot(Activity detail) {
        ViewGroup days = detail.findViewById(R.id.schedule_list_view);
        for (int i = 0; i < days.getChildCount(); i++) {
            for (int id : new int[]{R.id.tv_morning, R.id.tv_afternoon}) {
                TextView slot = days.getChildAt(i).findViewById(id);
                if (slot.isShown() && slot.getText().toString().startsWith("余")) {
                    return slot;
                }
            }
        }
        throw new AssertionError("no free slot");
    }
}
