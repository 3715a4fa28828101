/*
 * Forwards every click to the owning HospitalRegItemOfList's child listener, passing the item, the
 * clicked view and tag 1; without a listener nothing happens.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

class HospitalRegClickListener implements View.OnClickListener {

    final HospitalRegItemOfList owner;

    HospitalRegClickListener(HospitalRegItemOfList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.childClickListener != null)
        {
            owner.childClickListener.onClick(owner, v, 1);
        }
    }
}
