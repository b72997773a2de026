/*
 * Fills the habit list screen's four bound view fields from the layout and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the root. Each lookup throws if its
 * id is missing or the view has another type. unbind can run only once and throws after that.
 */
package com.zhy.hearthabit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;

public class AddHabitActivity_ViewBinding implements Unbinder {
  private AddHabitActivity target;

  @UiThread
  public AddHabitActivity_ViewBinding(AddHabitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHabitActivity_ViewBinding(AddHabitActivity target, View source) {
    this.target = target;

    target.btnCreateHabit = Utils.findRequiredViewAsType(source, R.id.btn_create_habit, "field 'btnCreateHabit'", Button.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rvHabit = Utils.findRequiredViewAsType(source, R.id.rv_habit, "field 'rvHabit'", RecyclerView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHabitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second unbind hits the check above.
    this.target = null;

    target.btnCreateHabit = null;
    target.tvRecommend = null;
    target.rvHabit = null;
    target.ibBack = null;
  }
}
