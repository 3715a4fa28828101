/*
 * Shows a popup menu in a dialog activity. The item list and a default text color come from the
 * intent on a fresh start, or from the saved bundle after a restore, and onSaveInstanceState
 * writes them back under the same keys. Each item is added to a PopupMenuFrame, whose clicks go to
 * PopupMenuItemClickListener.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valdania.genuserclient_np.widget.PopupMenuFrame;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;

public class PopupMenuActivity extends BaseDialogActivity2 {

    public static final String MENU_ITEM_LIST_EXTRA = PopupMenuActivity.class.getName() + ".MenuItemList";
    public static final String DATA_EXTRA = PopupMenuActivity.class.getName() + ".Data";

    public static final String DEFAULT_TEXT_COLOR_EXTRA = PopupMenuActivity.class.getName() + ".DefaultTextColor";

    private ArrayList<PopupMenuFrame.MenuItem> menuItems;

    private int defaultTextColor;

    @Override
    protected void initDialog(Bundle bundle) {
        super.initDialog(bundle);
        if(bundle == null) {
            Intent intent = getIntent();
            menuItems = intent.getParcelableArrayListExtra(MENU_ITEM_LIST_EXTRA);
            // A missing color extra gives 0.
            defaultTextColor = intent.getIntExtra(DEFAULT_TEXT_COLOR_EXTRA, 0);
        } else {
            menuItems = bundle.getParcelableArrayList(MENU_ITEM_LIST_EXTRA);
            defaultTextColor = bundle.getInt(DEFAULT_TEXT_COLOR_EXTRA);
        }

        // 最后一项单独标记
        for(int i = 0; i < menuItems.size() - 1; i++) {
            addMenuItem(menuItems.get(i), false);
        }
        // For example, with three items, indices 0 and 1 are added in the loop with false, and
        // index 2 is added here with true.
        addMenuItem(menuItems.get(menuItems.size() - 1), true);
    }

    /**
     * Created in createContentView. addMenuItem writes into it, so createContentView must run
     * before initDialog adds items.
     */
    private PopupMenuFrame menuFrame;

    @Override
    protected void createContentView() {
        menuFrame = new PopupMenuFrame(this);
        menuFrame.setBackgroundResource(R.drawable.popup_menu_bg);
        menuFrame.setId(R.id.popup_menu);
        menuFrame.setOnItemClickListener(new PopupMenuItemClickListener(this));
        setContentView(menuFrame);
    }

    @Override
    protected int getContentViewId() {
        return R.id.popup_menu;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(MENU_ITEM_LIST_EXTRA, menuItems);
        outState.putInt(DEFAULT_TEXT_COLOR_EXTRA, defaultTextColor);
    }

    /**
     * When StrUtil.isNull reports the item's color as null, defaultTextColor is used. Otherwise
     * the color string is trimmed and parsed as a base-10 int, so " 255 " becomes 255.
     */
    private void addMenuItem(PopupMenuFrame.MenuItem menuItem, boolean bLast) {
        if(StrUtil.isNull(menuItem.getColor())) {
            menuFrame.addMenuItem(menuItem.getTag(), menuItem.getText(), defaultTextColor, bLast);
        } else {
            menuFrame.addMenuItem(
                    menuItem.getTag(),
                    menuItem.getText(),
                    Integer.parseInt(menuItem.getColor().trim()),
                    bLast
            );
        }
    }
}
