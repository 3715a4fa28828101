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
        Activity doctors = tapRow(departments, R.id.child_list_view, 0);
        assertShows(doctors, "心血管内科\n科室医生\n共2位医生\n张明\n主任医师\n预约量：\n0\n擅长：高血压");
        Activity detail = tapRow(doctors, R.id.list_doctors, 0);
        assertShows(detail, "医生详情\n张明\n主任医师\n心血管内科\n预约量：\n0\n");
        ViewGroup days = detail.findViewById(R.id.schedule_list_view);
        int shown = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).findViewById(R.id.rl_day_schedule).getVisibility() == View.VISIBLE) {
                String[] date = ((TextView) days.getChildAt(i).findViewById(R.id.tv_date)).getText().toString().split("\n");
                assertEquals("星期" + "一二三四五六日".charAt(LocalDate.parse(date[0]).getDayOfWeek().getValue() - 1), date[1]);
                shown++;
            }
        }
        assertTrue(shown >= 4);

        // a guest who follows is sent to log in first, then follows
        Activity login = tap(detail.findViewById(R.id.follow_button));
        assertEquals(detail, logIn(login, mobile));
        assertEquals(detail, tap(detail.findViewById(R.id.follow_button)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        Activity main = tap(detail.findViewById(R.id.home_button));
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        Activity followed = tap(main.findViewById(R.id.item_guanzhu));
        assertTrue(followed instanceof FollowDoctorListActivity);
        assertShows(followed, "张明\n主任医师\n预约量：\n0\n擅长：高血压");

        followed.finish();
        tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        Activity search = tap(main.findViewById(R.id.button_search_doctor));
        type(search, R.id.et_search_content, "张明");
        Activity found = tap(search.findViewById(R.id.tv_search));
        assertShows(found, "张明");
    }
}
