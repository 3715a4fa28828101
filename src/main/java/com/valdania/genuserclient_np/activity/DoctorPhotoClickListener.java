/*
 * Opens the doctor's photo in BigImageActivity when the owning DoctorDetailActivity has doctor
 * info and a non-blank photo URL. The trimmed URL is passed under EXTRA_IMAGE_URL; otherwise the
 * click does nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.my.androidlib.utility.StrUtil;

class DoctorPhotoClickListener implements View.OnClickListener {
    final DoctorDetailActivity activity;

    DoctorPhotoClickListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View view) {
		if(activity.doctorInfo != null){
			String photoUrl = activity.doctorInfo.getPhotoUrl().trim();

			if(!StrUtil.isNull(photoUrl)){
				Intent intent = new Intent(activity, BigImageActivity.class);
				intent.putExtra(BigImageActivity.EXTRA_IMAGE_URL, photoUrl);
				this.activity.startActivity(intent);
			}
		}
	}

}
