/*
 * Binds the custom-habit screen's view fields to views in its layout and clears them later. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each id under the given root and writes the result straight into the activity's fields, so those
 * fields cannot be private. unbind reverses this and can run only once per binding object.
 */
package com.zhy.hearthabit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;

public class AddCustomHabitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value means the bindings were
   * cleared.
   */
  private AddCustomHabitActivity target;

  @UiThread
  public AddCustomHabitActivity_ViewBinding(AddCustomHabitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomHabitActivity_ViewBinding(AddCustomHabitActivity target, View source) {
    this.target = target;

    // Each lookup throws with the description string, naming the field, when the id is absent or
    // the view has another type. A layout change therefore fails at bind time.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.etHabitName = Utils.findRequiredViewAsType(source, R.id.et_habit_name, "field 'etHabitName'", EditText.class);
    target.etHabitPoints = Utils.findRequiredViewAsType(source, R.id.et_habit_points, "field 'etHabitPoints'", EditText.class);
    target.ibHabitColor1 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_1, "field 'ibHabitColor1'", ImageButton.class);
    target.ibHabitColor2 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_2, "field 'ibHabitColor2'", ImageButton.class);
    target.ibHabitColor3 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_3, "field 'ibHabitColor3'", ImageButton.class);
    target.ibHabitColor4 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_4, "field 'ibHabitColor4'", ImageButton.class);
    target.ibHabitColor5 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_5, "field 'ibHabitColor5'", ImageButton.class);
    target.ibHabitColor6 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_6, "field 'ibHabitColor6'", ImageButton.class);
    target.ibHabitColor7 = Utils.findRequiredViewAsType(source, R.id.ib_habit_color_7, "field 'ibHabitColor7'", ImageButton.class);
    // ibOne to ibSeven are the check marks that selectColorTag shows and hides, separate from the
    // seven color buttons above.
    target.ibOne = Utils.findRequiredViewAsType(source, R.id.ib_one, "field 'ibOne'", ImageButton.class);
    target.ibTwo = Utils.findRequiredViewAsType(source, R.id.ib_two, "field 'ibTwo'", ImageButton.class);
    target.ibThree = Utils.findRequiredViewAsType(source, R.id.ib_three, "field 'ibThree'", ImageButton.class);
    target.ibFour = Utils.findRequiredViewAsType(source, R.id.ib_four, "field 'ibFour'", ImageButton.class);
    target.ibFive = Utils.findRequiredViewAsType(source, R.id.ib_five, "field 'ibFive'", ImageButton.class);
    target.ibSix = Utils.findRequiredViewAsType(source, R.id.ib_six, "field 'ibSix'", ImageButton.class);
    target.ibSeven = Utils.findRequiredViewAsType(source, R.id.ib_seven, "field 'ibSeven'", ImageButton.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomHabitActivity target = this.target;
    // A second call throws instead of nulling the fields of an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this object no longer refers to the
    // activity.
    this.target = null;

    // After this, the activity's listeners and selectColorTag must not run, since every bound
    // field is null.
    target.btnConfirm = null;
    target.etHabitName = null;
    target.etHabitPoints = null;
    target.ibHabitColor1 = null;
    target.ibHabitColor2 = null;
    target.ibHabitColor3 = null;
    target.ibHabitColor4 = null;
    target.ibHabitColor5 = null;
    target.ibHabitColor6 = null;
    target.ibHabitColor7 = null;
    target.ibOne = null;
    target.ibTwo = null;
    target.ibThree = null;
    target.ibFour = null;
    target.ibFive = null;
    target.ibSix = null;
    target.ibSeven = null;
    target.ibBack = null;
  }
}
