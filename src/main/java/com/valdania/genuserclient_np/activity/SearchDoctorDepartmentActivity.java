/*
 * Search screen with one keyword box that swaps a single container between a search-history
 * fragment and a results fragment. showHistoryFragment and showSearchResult each replace the
 * container and set the flags showingHistory and showingResult. search() reads those flags to
 * choose between saving the keyword and opening results, or re-querying the results fragment
 * already on screen. The flags are saved in onSaveInstanceState and read back in onInitialize;
 * text changes and keyboard actions go to SearchDoctorTextWatcher and SearchEditorActionListener.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdania.genuserclient_np.database.HistoryRecordDao;
import com.valdania.genuserclient_np.fragment.DoctorDeptFragment;
import com.valdania.genuserclient_np.fragment.SearchHistoryFragment;
import com.valdania.lzbaseapp.activity.NewBaseFragmentActivity;
import com.my.androidlib.utility.ToastUtil;

public class SearchDoctorDepartmentActivity extends NewBaseFragmentActivity implements View.OnClickListener {
    /**
     * Bundle keys are built from the class name so they stay apart from other extras.
     */
    public static final String HISTORY_EXTRA = SearchDoctorDepartmentActivity.class.getName() + ".isHistory";
    public static final String RESULT_EXTRA = SearchDoctorDepartmentActivity.class.getName() + ".isResult";
    private Context context;

    /** 搜索输入框 */
    public EditText keywordInput;
    /** 清空输入框内容按钮 */
    ImageView clearButton;
    /** 搜索按钮 */
    ImageView searchButton;
    /** 是否在显示历史记录。 */
    boolean showingHistory;
    /** 是否在显示搜索结果。 */
    boolean showingResult;
    /** 搜索历史 */
    SearchHistoryFragment historyFragment;
    /** 搜索结果 */
    private DoctorDeptFragment resultFragment;
    public int historyMode = 0;
    public int resultMode = 1;

    @Override
    protected void setupLayout() {
        setContentView(2131492898);
        // Kept for the toast and HistoryRecordDao calls in search().
        context = this;
        /** 搜索输入框 */
        keywordInput = (EditText) findViewById(2131296471);
        /** 清空输入框内容按钮 */
        clearButton = (ImageView) findViewById(2131296584);
        /** 后退按钮 */
        ImageView backBtn = (ImageView) findViewById(2131296595);
        /** 搜索按钮 */
        searchButton = (ImageView) findViewById(2131296618);
        /** 搜索 */
        TextView confirmBtn = (TextView) findViewById(2131297181);
        confirmBtn.setOnClickListener(this);
        /** 显示搜索历史 */
        showHistoryFragment();

        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        addKeywordWatcher();
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public void addKeywordWatcher() {
        keywordInput.addTextChangedListener(new SearchDoctorTextWatcher(this));
    }

    /** 显示历史记录。 */
    public void showHistoryFragment() {
        // A new fragment each time; replace removes whatever is in the container, results
        // included.
        historyFragment = new SearchHistoryFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131296483, historyFragment);
        // Left to run asynchronously, unlike showSearchResult, which forces its commit because it
        // calls the new fragment at once.
        transaction.commit();
        showingHistory = true;
        showingResult = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case 2131296584:
            // Clearing the text also returns to history, even from the results view.
            keywordInput.setText(null);
            showHistoryFragment();
            break;
            
        case 2131296595:
            finish();
            break;
            
        // The confirm text and the search icon share one action.
        case 2131297181:
        case 2131296618:
            search();
            break;
        }
    }

    private void search() {
        // In history mode a keyword that is empty after trimming only shows a toast. Otherwise the
        // keyword is deleted and then inserted again with type 1, so it is stored once: searching
        // "heart" twice leaves one "heart" record. The results view then opens.
        if (showingHistory) {
            if (0 == keywordInput.getText().toString().trim().length()) {
                ToastUtil.shortShow(context, getString(2131690351));
                return;
            }
            HistoryRecordDao dbDao = HistoryRecordDao.getInstance(context);
            dbDao.deleteByTypeAndContent(1, keywordInput.getText().toString().trim());
            dbDao.insertRecord(keywordInput.getText().toString().trim(), 1);
            // 搜索
            showSearchResult(keywordInput.getText().toString().trim());
        } else if (showingResult) {
            // When results are already showing, the existing fragment is queried again with the
            // same fixed code as showSearchResult, and history is left alone.
            resultFragment.requestDocList("05990001", keywordInput.getText().toString().trim());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HISTORY_EXTRA, showingHistory);
        outState.putBoolean(RESULT_EXTRA, showingResult);
    }

    @Override
    protected void onInitialize(Bundle instanceState) {
        super.onInitialize(instanceState);
        if (null != instanceState) {
            // Overwrites the flags with the saved view mode; no fragment is recreated here.
            showingHistory = instanceState.getBoolean(HISTORY_EXTRA);
            showingResult = instanceState.getBoolean(RESULT_EXTRA);
        }
    }

    /**
     * 显示搜索结果。
     * 
     * @param keyword 关键字。
     */
    public void showSearchResult(String keyword) {
        resultFragment = new DoctorDeptFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(2131296483, resultFragment);
        transaction.commit();
        // Forces the commit so resultFragment is attached before requestDocList runs on it.
        fragmentManager.executePendingTransactions();
        resultFragment.requestDocList("05990001", keyword);
        // Flags are set after the request, the reverse of showHistoryFragment; both methods end
        // with exactly one flag true.
        showingResult = true;
        showingHistory = false;
    }
}
