/*
 * Doctor list row that shows an avatar, registration count, name, title and formatted skill text
 * for one DoctorInfo. bind stores the doctor and its list position for getDoctorInfo and
 * getPosition, then resets the avatar to a default image. When a photo URL and a downloader are
 * present, it asks the downloader to load the photo into the avatar under a fresh request id from
 * SerialIdUtil.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.CircleImageView;
import com.valdania.utilities.util.SerialIdUtil;
import com.my.androidlib.services.ImageDownloader;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

/**
 * 医生列表项
 */
public class DoctorItemOfList extends RelativeLayout {

    private TextView regCountView;
    private TextView nameView;
    private TextView titleView;
    private TextView skillView;

    private CircleImageView avatarView;
    private DoctorInfo doctorInfo;
    private int position;

    public DoctorItemOfList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DoctorItemOfList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoctorItemOfList(Context context) {
        super(context);
        init(context);
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public int getPosition() {
        return position;
    }

    private void init(Context context) {

        // Horizontal padding comes from the act_h_margin dimension. Vertical padding is 12dp
        // converted to pixels with ConvertUtil.dip2px.
        int padding = getResources().getDimensionPixelSize(R.dimen.act_h_margin);
        int vPadding = ConvertUtil.dip2px(context, 12);
        setPadding(padding, vPadding, padding, vPadding);

        SystemServiceUtil.inflate2(R.layout.view_doctor_item_list, context, this);

        avatarView = (CircleImageView) findViewById(R.id.iv_doctor_pic);
        regCountView = (TextView) findViewById(R.id.tv_count);
        nameView = (TextView) findViewById(R.id.tv_doctor_name);
        titleView = (TextView) findViewById(R.id.tv_doctor_title);
        skillView = (TextView) findViewById(R.id.tv_doctor_skill);
    }

    public void bind(DoctorInfo doctorInfo, int position, ImageDownloader imgDownloader) {
        this.doctorInfo = doctorInfo;
        this.position = position;
        // A null doctor is still stored along with its position, but the row keeps the previous
        // doctor's texts and image.
        if (doctorInfo != null) {
            // The default image is set first, so the row never keeps the previous doctor's photo
            // when this doctor has no URL or no downloader is given.
            avatarView.setImageResource(R.mipmap.avatardoc_all);
            if (!StrUtil.isNull(doctorInfo.getPhotoUrl())) {
                if (imgDownloader != null) {
                    // Each download call gets a new id from nextRequestId, which combines the
                    // current second with the rolling counter.
                    imgDownloader.download(SerialIdUtil.nextRequestId(), doctorInfo.getPhotoUrl(), avatarView, true);
                }
            }
            // Appending an empty string turns the count into a String before setText.
            regCountView.setText(this.doctorInfo.getRegCount() + "");
            nameView.setText(doctorInfo.getName());
            titleView.setText(doctorInfo.getTitle());
            String skillFmt = getResources().getString(R.string.info_skill);
            // info_skill is used as a format string, and the skill fills its placeholder.
            skillView.setText(String.format(skillFmt, doctorInfo.getSkill()));
        }
    }

}
