/*
 * Builds a row that inflates a fixed layout into itself and keeps references to the three text
 * views that the layout provides by id.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class GriavdaInfoItem  extends LinearLayout{
    private TextView nameView,phoneView,dateView;


    public GriavdaInfoItem(Context context) {
        super(context);
        initView();
    }
    /**
     * Every constructor calls this after the superclass is set up. If the layout lacks one of the
     * three ids, the matching field stays null.
     */
    public void initView(){
        Context context=getContext();
        SystemServiceUtil.inflate2(R.layout.view_griavdainfo_item, context,this);
        nameView=(TextView)findViewById(R.id.tv_griavdaname);
        phoneView = (TextView)findViewById(R.id.tv_griavdaphone);
        dateView = (TextView)findViewById(R.id.tv_griavdadate);

    }

    public GriavdaInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public GriavdaInfoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

}
