/*
 * Robolectric tests for two hospital profile screens: the app's own, opened from the home tile,
 * and the utilities package's, opened by intent with a hospital id. Both sets check the displayed
 * info, a three-line description that folds and unfolds, and dialing. They also check that each
 * screen's grouped department grids lead on to doctors or a description, and that the departments
 * are still shown after the activity is rebuilt. Intents for outside apps are read from
 * StartApp.others rather than followed.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The hospital profile, the app's copy from the home tile and the utilities copy opened by intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HospitalProfileActivityTest extends DoctorsTestSupport {
    /**
     * The single %s is filled with the test server's base URL, so the expected site link points at
     * that server.
     */
    private static final String INFO = "0599-8821234\n" + "%s/news.htm?id=hospital\n福建省南平市延平区中山路317号\n南平市第一医院始建于1938年";

    @Test
    public void hospitalTileShowsInfoDialsOpensTheSiteFoldsAndOpensDepartments() throws Exception {
        Activity profile = tap(home().findViewById(R.id.hab_hospital));
        assertShows(profile, "医院介绍\n" + String.format(INFO, AppServer.get().url()));
        // Each top-level department is followed by its children, in the order shown.
        assertShows(profile, "内科\n心血管内科\n消化内科\n外科\n普通外科\n骨科\n儿科\n");
        assertFolds(profile, R.id.hospital_desc, R.id.expand_row, R.id.expand_label);

        TextView tel = profile.findViewById(R.id.hospital_phone);
        ((Spanned) tel.getText()).getSpans(0, tel.length(), ClickableSpan.class)[0].onClick(tel);
        tap(profile.findViewById(R.id.hospital_url));
        // Each outside intent is reduced to its action and data, then sorted, so the dial and view
        // intents may be recorded in either order.
        assertEquals("[" + Intent.ACTION_DIAL + " tel:0599-8821234, " + Intent.ACTION_VIEW + " " + AppServer.get().url()
                + "/news.htm?id=hospital]", StartApp.others.stream().map(i -> i.getAction() + " " + i.getData()).sorted().collect(Collectors.toList()).toString());

        // a department of a group: its description, whose right text lists its doctors
        Activity des = tapGrid(((ViewGroup) profile.findViewById(R.id.depart_list)).getChildAt(0), R.id.deparments, 1);
        assertTrue(des instanceof DepartmentDesActivity);
        assertShows(des, "消化内科\n医生\n消化内科\n开展胃肠镜检查");
        // The right-hand text of the description opens that department's doctor list.
        Activity doctors = tap(des.findViewById(R.id.tv_right_text));
        assertShows(doctors, "消化内科\n共1位医生\n陈建国\n");
        // Reached from the description, the list hides titleFlag, which on the department screen
        // opens the description.
        assertEquals(View.GONE, doctors.findViewById(R.id.titleFlag).getVisibility());
    }

    @Test
    public void hospitalProfileKeepsItsDepartmentsWhenRecreated() throws Exception {
        Activity profile = tap(home().findViewById(R.id.hab_hospital));
        assertShows(profile, "儿科\n");
        // as Android builds it again from its saved state, e.g. after a rotation
        Bundle state = new Bundle();
        // Saves the state into a Bundle, then builds a new activity from the same intent with that
        // Bundle. The departments must come back from the saved state, not from the old instance.
        new Instrumentation().callActivityOnSaveInstanceState(profile, state);
        Activity again = Robolectric.buildActivity(HospitalProfileActivity.class, profile.getIntent()).setup(state).get();
        assertShows(again, "内科\n心血管内科\n消化内科\n外科\n普通外科\n骨科\n儿科\n");
    }

    @Test
    public void utilitiesProfileOpensDoctorsAndDescriptionThroughTheStartMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.valdania.utilities.activity.HospitalProfileActivity.class)
                .putExtra(com.valdania.utilities.activity.HospitalProfileActivity.HOS_ID_EXTRA, "05990001");
        Activity profile = StartApp.follow(intent, 1000);
        assertShows(profile, "医院介绍\n医院简介\n南平市第一医院始建于1938年");
        assertShows(profile, "福建省南平市延平区中山路317号\n科室列表\n内科\n心血管内科\n消化内科\n外科\n");
        // The utilities layout uses its own ids, but the text must fold and unfold the same way.
        assertFolds(profile, R.id.tv_hot_introduct, R.id.rl_unfold_more, R.id.bt_unfold);
        tap(profile.findViewById(R.id.tv_hi_phone_content));
        // The dial intent is the last outside intent recorded.
        Intent dial = StartApp.others.get(StartApp.others.size() - 1);
        assertEquals(Intent.ACTION_DIAL + " tel:0599-8821234", dial.getAction() + " " + dial.getData());

        // Position 0 in the first group's grid is 心血管内科. The tap opens the utilities doctor list
        // directly.
        Activity doctors = tapGrid(((ViewGroup) profile.findViewById(R.id.lv_department)).getChildAt(0), R.id.gv_depart, 0);
        assertTrue(doctors instanceof com.valdania.utilities.activity.DepartmentDoctorListActivity);
        assertShows(doctors, "心血管内科\n共2位医生\n科室介绍\n张明\n主任医师\n预约量：\n0\n擅长：高血压、冠心病、心力衰竭\n林晓燕\n");
        type(doctors, R.id.et_search_content, "燕");
        // The search keeps only doctors whose names contain 燕. The count and the introduction link
        // stay above the rows.
        assertShows(doctors, "共1位医生\n科室介绍\n林晓燕\n");
        type(doctors, R.id.et_search_content, "王");
        // With no match, the list shows a count of 0 and its own empty text.
        assertShows(doctors, "共0位医生\n科室介绍\n暂无医生\n");
        tap(doctors.findViewById(R.id.iv_clear));
        assertShows(doctors, "共2位医生\n科室介绍\n张明\n");
        Activity des = tap(doctors.findViewById(R.id.tv_dl_introduction));
        assertTrue(des instanceof com.valdania.utilities.activity.DepartmentDesActivity);
        assertShows(des, "心血管内科\n擅长高血压、冠心病、心律失常的诊治及心脏介入治疗。\n");
    }

    @Test
    public void utilitiesProfileShowsItsDepartmentsAgainWhenRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.valdania.utilities.activity.HospitalProfileActivity.class)
                .putExtra(com.valdania.utilities.activity.HospitalProfileActivity.HOS_ID_EXTRA, "05990001");
        // The first launch confirms the list loads. A second instance is then started through a
        // controller so it can be recreated.
        assertShows(StartApp.follow(intent, 1000), "科室列表\n内科\n心血管内科\n");
        ActivityController<com.valdania.utilities.activity.HospitalProfileActivity> profile =
                AppHost.start(com.valdania.utilities.activity.HospitalProfileActivity.class, intent);
        AppHost.idle(1000);
        profile.recreate();
        AppHost.idle(1000);
        // The texts are read once after the idle, with no further polling.
        assertTrue(texts(profile.get()), texts(profile.get()).contains("科室列表\n内科\n心血管内科\n消化内科\n外科\n"));
    }

    /** The text shows 3 lines; the row below unfolds it and folds it again. */
    private static void assertFolds(Activity profile, int textId, int rowId, int labelId) throws Exception {
        // Line count and label are joined into one string, so a failure shows both, for example "3
        // 查看更多".
        TextView text = profile.findViewById(textId);
        TextView label = profile.findViewById(labelId);
        assertEquals(View.VISIBLE, profile.findViewById(rowId).getVisibility());
        assertEquals("3 查看更多", text.getLineCount() + " " + label.getText());
        tap(profile.findViewById(rowId));
        assertTrue(text.getLineCount() > 3);
        assertEquals("收起", label.getText().toString());
        tap(profile.findViewById(rowId));
        assertEquals("3 查看更多", text.getLineCount() + " " + label.getText());
    }

    /**
     * The clicked grid child is passed with position as both position and id.
     */
    private static Activity tapGrid(View group, int gridId, int position) throws Exception {
        GridView grid = group.findViewById(gridId);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return StartApp.run(800);
    }
}
