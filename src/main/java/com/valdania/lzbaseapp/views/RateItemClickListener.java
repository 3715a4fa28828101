/*
 * Forwards clicks to the owner's OnChildClickListener, passing code 1 for contactOrderText and 2
 * for any other view, and does nothing while no listener is set.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class RateItemClickListener implements View.OnClickListener {
    final Rateitme owner;

    RateItemClickListener(Rateitme owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.onChildClickListener!=null)
        if(v==owner.contactOrderText)
        owner.onChildClickListener.onClick(owner,v,1);
        else owner.onChildClickListener.onClick(owner,v,2);
    }
}
