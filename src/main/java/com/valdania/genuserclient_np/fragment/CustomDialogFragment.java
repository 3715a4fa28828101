/*
 * Shows a two-button dialog whose host activity must implement OnConfirmListener. The string
 * stored in the arguments bundle under DATA_FROM_ACTIVITY is read when the view is built and is
 * handed back to the host when confirm is tapped, while cancel just dismisses the dialog.
 */
package com.valdania.genuserclient_np.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdania.genuserclient_np.R;

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {

  private TextView titleView;
  private TextView cancelButton;
  private TextView confirmButton;
  private String data;
  /**
   * The key is the class's simple name plus ".DataFromActivity", and callers put their string
   * under it before the dialog is shown.
   */
  public static final String DATA_FROM_ACTIVITY = CustomDialogFragment
    .class.getSimpleName() + ".DataFromActivity";
  public OnConfirmListener listener;


  public interface OnConfirmListener {
    void onConfirm(String inputData);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A failed cast stops attaching with a ClassCastException naming the activity, instead of
    // failing later on the first confirm tap.
    try {
      listener = (OnConfirmListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() +
        " must implementon CusCustomDialogFragment_listener");
    }
  }

  @Override
  public void onClick(View v) {
    if (v == cancelButton) {
      dismiss();
    }
    // Confirm does not dismiss the dialog here.
    if (v == confirmButton) {
      listener.onConfirm(data);
    }

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The title feature has to be requested before the dialog's content is set, so this call comes
    // first.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


    View view = inflater.inflate(R.layout.fragment_miss_info_dialogs, container, false);
    titleView = (TextView) view.findViewById(R.id.title_dialog_miss_info_text_view);
    cancelButton = (TextView) view.findViewById(R.id.cancel_dialog_miss_info_text_view);
    confirmButton = (TextView) view.findViewById(R.id.confirm_dialog_miss_info_text_view);
    cancelButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);

    // getArguments() must return a bundle, so the fragment has to be created with arguments set.
    data = getArguments().getString(DATA_FROM_ACTIVITY);

    return view;

  }
}
