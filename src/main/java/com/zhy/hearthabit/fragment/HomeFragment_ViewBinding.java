/*
 * HomeFragment_ViewBinding is the Butter Knife binding for HomeFragment. The constructor finds
 * each required view in the inflated layout and assigns it to the fragment's field. It also gives
 * the add button a listener that forwards clicks to onViewClicked. unbind clears those fields and
 * the listener, and may be called only once.
 */
package com.zhy.hearthabit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.view.EmptyRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The button is kept here so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View viewBtnAddHabit;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_add_habit, "field 'btnAddHabit' and method 'onViewClicked'");
    target.btnAddHabit = Utils.castView(view, R.id.btn_add_habit, "field 'btnAddHabit'", Button.class);
    viewBtnAddHabit = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, so a
    // fast double tap opens AddHabitActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.rvHabit = Utils.findRequiredViewAsType(source, R.id.rv_habit, "field 'rvHabit'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddHabit = null;
    target.tvDate = null;
    target.tvProgress = null;
    target.progressBar = null;
    target.rlProgress = null;
    target.rvHabit = null;
    target.emptyView = null;

    viewBtnAddHabit.setOnClickListener(null);
    viewBtnAddHabit = null;
  }
}
