/*
 * Fills the reward screen's five view fields from the layout and clears them in unbind. The
 * one-argument constructor searches from the window's decor view. Each required lookup throws,
 * naming the field, when its id is absent or the view has another type. The fields must stay
 * non-private in the activity, because they are assigned directly here.
 */
package com.zhy.hearthabit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;

public class AddRewardActivity_ViewBinding implements Unbinder {
  private AddRewardActivity target;

  @UiThread
  public AddRewardActivity_ViewBinding(AddRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRewardActivity_ViewBinding(AddRewardActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibSave = Utils.findRequiredViewAsType(source, R.id.ib_save, "field 'ibSave'", ImageButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRewardActivity target = this.target;
    // unbind works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibSave = null;
    target.etName = null;
    target.etReason = null;
    target.numberPicker = null;
  }
}
