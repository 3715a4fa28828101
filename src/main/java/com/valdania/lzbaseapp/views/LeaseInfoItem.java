/*
 * Builds a row from view_leaseinfo_item that holds a name, a deposit, an equipment number and a
 * replace-equipment button, with the button's text and color optionally overridden from XML.
 * Construction runs initViews before applyAttributes, because the attributes are applied to the
 * button found during inflation. Clicks on the button go to a LeaseInfoItemClickListener created
 * with this item. The OnChildClickListener stored by setOnButtonClickListener is package-private,
 * so other classes in the package can reach it.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

/**
 * 租赁设备购买摘要项目图
 */

public class LeaseInfoItem extends RelativeLayout {
    private TextView griavdaNameView;

    private TextView depositView;

    private TextView equipmentInfoNoView;

    OnChildClickListener onButtonClickListener;

    TextView replaceEquipmentView;
    /**
     * Initialized as a field, so it already exists when the constructor body calls initViews and
     * attaches it to the button.
     */
    private View.OnClickListener clickListener = new LeaseInfoItemClickListener(this);

    public LeaseInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LeaseInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Passes null attrs, which applyAttributes treats as nothing to apply.
     */
    public LeaseInfoItem(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        initViews();
        applyAttributes(attrs);
    }

    public void setOnButtonClickListener(OnChildClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Inflates view_leaseinfo_item into this layout and then looks up the child views, so the
     * lookups depend on the inflate having run first.
     */
    public void initViews() {
        Context context =getContext();
        SystemServiceUtil.inflate2(R.layout.view_leaseinfo_item, context,this);

        griavdaNameView = (TextView) findViewById(R.id.tv_griavdaname);
        depositView=(TextView)findViewById(R.id.tv_deposit);
        equipmentInfoNoView=(TextView)findViewById(R.id.tv_equipmentinfo_no);

        replaceEquipmentView = (TextView) findViewById(R.id.tv_replace_equipment);
        replaceEquipmentView.setOnClickListener(clickListener);

    }

    private void applyAttributes(AttributeSet attrs) {
        if(attrs==null) return;
        Context context = getContext();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LeaseInfoItem, 0, 0);

        try {
            String btnText = a.getString(R.styleable.LeaseInfoItem_lii_text);
            // The text replaces the layout's text only when StrUtil.isNull reports the attribute
            // value as present.
            if(!StrUtil.isNull(btnText)) replaceEquipmentView.setText(btnText);

            // 0 doubles as "not set", so a fully transparent color given in XML leaves the
            // layout's color unchanged.
            int btnTextColor = a.getColor(R.styleable.LeaseInfoItem_lii_text_color,0);
            if(btnTextColor!=0) replaceEquipmentView.setTextColor(btnTextColor);

        } finally {
            a.recycle();
        }
    }

    public void setButtonBackground(int drawable) {
        replaceEquipmentView.setBackgroundResource(drawable);
    }

    /**
     * Hiding uses GONE, so the button's space is released.
     */
    public void setmBtnReplaceEquipmentVisible(boolean visible) {
        if (visible) replaceEquipmentView.setVisibility(View.VISIBLE);
        else replaceEquipmentView.setVisibility(View.GONE);
    }
}
