package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;

import com.valdania.lzbaseapp.activity.NewBaseActivity;

import java.util.ArrayList;

/**
 * Base of the list screens: the items shown are kept in the saved state and handed back to
 * onListLoaded when the activity is recreated.
 */
public abstract class BaseListActivity<T extends Parcelable> extends NewBaseActivity {

    private static final String itemListKey = BaseListActivity.class.getName() + ".ItemList";

    /**
     * The list view of the screen, assigned by the subclass in setupLayout.
     */
    protected ListView innerListView;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<T> items = savedInstanceState.getParcelableArrayList(itemListKey);
            if (items != null) {
                onListLoaded(items);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<T> items = getItemList();
        if (items != null) {
            outState.putParcelableArrayList(itemListKey, items);
        }
    }

    /**
     * @return 当前显示的列表项，null表示不保存
     */
    protected abstract ArrayList<T> getItemList();

    /**
     * 显示恢复的列表项
     */
    protected abstract void onListLoaded(ArrayList<T> items);
}
