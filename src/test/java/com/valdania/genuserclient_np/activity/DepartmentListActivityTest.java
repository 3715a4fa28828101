/*
 * Robolectric tests that drive the department screens as a user would, through the shared helpers.
 * Each tap or row tap waits for the app and returns the activity then on top. assertShows polls
 * the window's visible texts until the expected block appears. The screens are reached from the
 * home tile, from a controller whose activity is recreated, and from a direct intent.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Departments from the registration tile (two panes) and the A-Z list, down to a department's doctors. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentListActivityTest extends DoctorsTestSupport {

    @Test
    public void registrationTilePicksADepartmentAndListsItsScheduledDoctors() throws Exception {
        Activity departments = tap(home().findViewById(R.id.item_reg));
        // assertShows looks for one contiguous run of the visible texts, one per line, so the left
        // pane's three departments and the right pane's two children must appear in this on-screen
        // order.
        assertShows(departments, "科室列表\n搜索科室、医生\n内科\n外科\n儿科\n共2个科室\n心血管内科\n消化内科\n");
        // Rows are zero-based child positions of the ListView, so row 2 is 儿科, which has no
        // children and shows the empty text.
        tapRow(departments, R.id.main_list_view, 2);
        assertShows(departments, "儿科\n共0个科室\n暂无下级科室\n");
        tapRow(departments, R.id.main_list_view, 1);
        assertShows(departments, "共2个科室\n普通外科\n骨科\n");
        // The search screen opened by close_button is finished at once, so the department screen
        // is back on top for the child-list tap.
        assertTrue(tap(departments.findViewById(R.id.close_button)) instanceof SearchDoctorDepartmentActivity);
        StartApp.top().finish();

        // the server lists 黄丽 and 周平; only 黄丽 works in the next 14 days
        Activity doctors = tapRow(departments, R.id.child_list_view, 1);
        assertShows(doctors, "骨科\n科室医生\n共1位医生\n黄丽\n副主任医师\n预约量：\n0\n擅长：骨折、骨质疏松、关节疼痛\n");
        type(doctors, R.id.search_edit, "周");
        // 周 matches only the doctor already left out for having no schedule, so the filtered count
        // drops to 0.
        assertShows(doctors, "骨科\n科室医生\n共0位医生\n");
        type(doctors, R.id.search_edit, "黄");
        assertShows(doctors, "共1位医生\n黄丽\n");
        tap(doctors.findViewById(R.id.btn_clear));
        assertShows(doctors, "共1位医生\n黄丽\n");
        Activity des = tap(doctors.findViewById(R.id.titleFlag));
        assertShows(des, "骨科\n骨科\n诊治骨折、关节及脊柱疾病，开展关节置换手术。\n");
        des.finish();
        // Gives the doctors screen time to come back on top before its back button is tapped.
        StartApp.run(300);
        tap(doctors.findViewById(R.id.back_btn));
        assertTrue(doctors.isFinishing());
    }

    @Test
    public void departmentsRecreatedBeforeTheirListArrivesAskForItAgain() throws Exception {
        home();
        ActivityController<DepartmentListActivity> departments = AppHost.start(DepartmentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepartmentListActivity.class));
        // The controller recreates the activity before any idling, so the first request for the
        // list has not yet been answered.
        departments.recreate();   // e.g. a rotation while the list is on its way
        AppHost.idle(1000);
        assertShows(departments.get(), "内科\n外科\n儿科\n共2个科室\n心血管内科\n消化内科\n");
    }

    @Test
    public void departmentsAreListedFromAToZAndTheSideBarJumpsToALetter() throws Exception {
        Activity list = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), DepartmentDisplayActivity.class), 1000);
        assertShows(list, "科室列表\nE\n儿科\nN\n内科\nW\n外科\n");
        View sideBar = list.findViewById(R.id.sidrbar);
        // For a bar 540 pixels high, y = 540 × 2.5 / 27 = 50, the middle of the third band, which
        // spans 40 to 60.
        float y = sideBar.getHeight() * 2.5f / 27;   // the third of the bar's 27 bands: W
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Position 2 is the third department row, 外科, after 儿科 and 内科.
        assertEquals(2, ((ListView) list.findViewById(R.id.content_list)).getSelectedItemPosition());

        Activity doctors = tapRow(list, R.id.content_list, 0);
        assertShows(doctors, "儿科\n共1位医生\n刘芳\n");
    }
}
