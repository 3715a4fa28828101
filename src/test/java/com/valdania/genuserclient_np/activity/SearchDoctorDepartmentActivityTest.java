/*
 * Searches doctors and departments from the home screen, using the shared doctor test helpers. The
 * test checks that an empty keyword is refused and that one keyword lists departments and doctors,
 * each of which opens its own screen. It then checks that the search history is kept across
 * screens, listed newest first, filtered by the typed text, moved when a kept keyword is searched
 * again, and emptied by the clear text.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.widget.DepartmentItem;
import com.valdania.genuserclient_np.widget.DoctorItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching doctors and departments from the home tab, with the history kept in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class SearchDoctorDepartmentActivityTest extends DoctorsTestSupport {

    @Test
    public void searchNeedsAKeywordKeepsFiltersAndClearsHistoryAndOpensResults() throws Exception {
        Activity main = home();
        Activity search = tap(main.findViewById(R.id.button_search_doctor));
        assertEquals("搜索\n清空搜索记录\n", texts(search));
        tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_search_content, "内科");
        tap(search.findViewById(R.id.tv_search));
        assertShows(search, "内科\n心血管内科\n消化内科\n张明\n");
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.doc_list)).getRefreshableView();
        // The child index skips the list's header views, so +1 is the second row after them, a
        // department.
        View department = results.getChildAt(results.getHeaderViewsCount() + 1);
        assertTrue(department instanceof DepartmentItem);
        Activity doctors = tap(department);
        assertTrue(doctors instanceof DepartmentDoctorListActivity);
        assertShows(doctors, "心血管内科\n科室医生\n共2位医生\n");
        doctors.finish();
        // +3 is the fourth row after the headers, the doctor.
        View doctor = results.getChildAt(results.getHeaderViewsCount() + 3);
        assertTrue(doctor instanceof DoctorItem);
        Activity detail = tap(doctor);
        assertShows(detail, "张明\n主任医师\n心血管内科\n");
        detail.finish();
        StartApp.run(300);

        // a new keyword: the results give way to the history, newest first
        type(search, R.id.et_search_content, "张明");
        tap(search.findViewById(R.id.iv_search));
        type(search, R.id.et_search_content, "");
        assertEquals("搜索\n张明\n内科\n清空搜索记录\n", texts(search));
        // Typed text narrows the history to matching keywords. Text that matches none shows the
        // no-history message.
        type(search, R.id.et_search_content, "内");
        assertEquals("搜索\n内科\n清空搜索记录\n", texts(search));
        type(search, R.id.et_search_content, "外");
        assertEquals("搜索\n暂无搜索记录\n清空搜索记录\n", texts(search));
        type(search, R.id.et_search_content, "");
        search.finish();

        // the history outlives the screen; a row searches its own keyword
        search = tap(main.findViewById(R.id.button_search_doctor));
        assertEquals("搜索\n张明\n内科\n清空搜索记录\n", texts(search));
        // Searching a kept keyword again moves it to the front, as the check after the clear
        // button shows.
        tapRow(search, R.id.lvSearchRecord, 1);
        assertShows(search, "消化内科\n张明\n");
        tap(search.findViewById(R.id.iv_clear));
        assertEquals("搜索\n内科\n张明\n清空搜索记录\n", texts(search));
        // The clear text empties the history at once, and the screen opened next shows only its
        // title and the clear text.
        tap(search.findViewById(R.id.tvClearSearchHistory));
        assertEquals("搜索\n暂无搜索记录\n清空搜索记录\n", texts(search));
        search.finish();
        search = tap(main.findViewById(R.id.button_search_doctor));
        assertEquals("搜索\n清空搜索记录\n", texts(search));
    }
}
