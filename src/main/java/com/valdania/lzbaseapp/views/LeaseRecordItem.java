/*
 * Displays one equipment rent record as a list row. bindData copies an EquipmentRent's number,
 * package name, paid amount and start~end dates into the text views, picks a status label and
 * color from the rent status code, and shows the mIvRent icon only when relet is allowed and the
 * record is flagged for the user app. The bound record is kept so getData can return it to code
 * that holds the row through IBindData. All four constructors inflate view_lease_record_item the
 * same way through init.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.EquipmentRent;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

/**
 * 租赁记录项
 */

@Keep
public class LeaseRecordItem extends RelativeLayout implements IBindData<EquipmentRent> {

    private TextView mTvEquipmentNo;
    private TextView mTvAverageRentalPackages;
    private TextView mTvEquipmentMoney;
    private TextView mTvEquipmentDate;
    private TextView mTvPackageState;
    private boolean isUserApp;

    public static void setAppType(boolean isUserApp) {
    }

    protected ImageView mIvRent;

    public LeaseRecordItem(Context context) {
        super(context);
        init();
    }

    public LeaseRecordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeaseRecordItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public LeaseRecordItem(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the layout into this view before the lookups, which depend on it. It runs from
     * every constructor, and no XML attributes are read.
     */
    public void init() {
        Context context = getContext();
        SystemServiceUtil.inflate2(R.layout.view_lease_record_item, context, this);
        mTvEquipmentNo = (TextView) findViewById(R.id.tv_equipment_no);
        mTvAverageRentalPackages = (TextView) findViewById(R.id.tv_packagetype);
        mTvEquipmentMoney = (TextView) findViewById(R.id.tv_packagemoney);
        mIvRent = (ImageView) findViewById(R.id.iv_rent);
        mTvEquipmentDate = (TextView) findViewById(R.id.tv_equipment_date);
        mTvPackageState = (TextView) findViewById(R.id.tv_packagestate);

    }

    /**
     * Null until bindData runs, so getData returns null before the first bind.
     */
    private EquipmentRent mRent;

    @Override
    public void bindData(EquipmentRent rent) {
        this.mRent = rent;
        mTvEquipmentNo.setText(rent.getEquipmentNumber());
        mTvAverageRentalPackages.setText(rent.getComboName());
        // Puts the yuan sign in front of the amount exactly as string concatenation renders the
        // value of getPaidRentAmountYuan.
        mTvEquipmentMoney.setText("¥" + rent.getPaidRentAmountYuan());
        // Both dates pass through DateTimeUtil.dateTimeStr2Str2 and are joined with a tilde, start
        // first.
        mTvEquipmentDate.setText(DateTimeUtil.dateTimeStr2Str2(rent.getStartDate()) + "~" + DateTimeUtil.dateTimeStr2Str2(rent.getEndDate()));
        //绿色显示：租赁中，橙色显示：租赁到期
        if (rent.getRentStatus() == 2) {
            // Status 2 shows lable_rent_on_goning in green; 5 and 6 share lable_rent_complete in
            // gray; 3 and 1 use orange with their own labels. Any other code changes neither the
            // text nor the color, so a reused row keeps the status of the record bound before.
            mTvPackageState.setText(R.string.lable_rent_on_goning);
            mTvPackageState.setTextColor(getResources().getColor(R.color.text_rent_color_green));
        } else if (rent.getRentStatus() == 5 || rent.getRentStatus() == 6) {
            mTvPackageState.setText(R.string.lable_rent_complete);
            mTvPackageState.setTextColor(getResources().getColor(R.color.text_color_gray));
        } else if (rent.getRentStatus() == 3) {
            mTvPackageState.setText(R.string.lable_rent_beyond);
            mTvPackageState.setTextColor(getResources().getColor(R.color.text_color_orange));
        } else if (rent.getRentStatus() == 1) {
            mTvPackageState.setText(R.string.lable_rent_stay_open);
            mTvPackageState.setTextColor(getResources().getColor(R.color.text_color_orange));
        }
        // mRent was just assigned from rent, so both name the same record; the icon is GONE unless
        // both flags are true.
        if (mRent.isAllowRelet() && mRent.isUserApp()) {
            mIvRent.setVisibility(View.VISIBLE);
        } else {
            mIvRent.setVisibility(View.GONE);
        }
    }

    @Override
    public EquipmentRent getData() {
        return mRent;
    }
}
