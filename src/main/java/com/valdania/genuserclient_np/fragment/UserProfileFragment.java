/*
 * Shows the user profile screen, whose four rows share one click listener that decides what each
 * row opens.
 */
package com.valdania.genuserclient_np.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.base.BaseFragment;
import com.valdania.lzbaseapp.views.UserProfileItem;

public class UserProfileFragment extends BaseFragment {

  UserProfileItem nameItem;
  UserProfileItem phoneItem;
  UserProfileItem passwordItem;
  UserProfileItem addressItem;

  /**
   * Built when the fragment is constructed, before the rows exist. This works because
   * ProfileClickListener reads the row fields only when a row is tapped, after onCreateView has
   * set them.
   */
  private final View.OnClickListener itemClickListener = new ProfileClickListener(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
    initBaseView(view, savedInstanceState);
    nameItem = (UserProfileItem) view.findViewById(R.id.item_name);
    phoneItem = (UserProfileItem) view.findViewById(R.id.item_phone);
    passwordItem = (UserProfileItem) view.findViewById(R.id.item_password);
    addressItem = (UserProfileItem) view.findViewById(R.id.item_address);

    // Each row gets the shared listener and the same title colour resource.
    for (View item : new View[]{nameItem, phoneItem, passwordItem, addressItem}) {
      item.setOnClickListener(itemClickListener);
      ((UserProfileItem)item).setmTitleViewColor(R.color.color_A79999_100);
    }

    return view;
  }
}
