/*
 * Connects ShopFragment's annotated fields to views found under a given root view, and routes taps
 * on the add button to onViewClicked through a listener that ignores rapid repeat clicks. The
 * constructor throws if a required view is missing or has the wrong type. unbind clears the fields
 * and the listener and may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.zhy.hearthabit.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewIbAddReward;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_add_reward, "field 'ibAddReward' and method 'onViewClicked'");
    target.ibAddReward = Utils.castView(view, R.id.ib_add_reward, "field 'ibAddReward'", ImageButton.class);
    viewIbAddReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.lvReward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lvReward'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAddReward = null;
    target.tvPoints = null;
    target.lvReward = null;

    viewIbAddReward.setOnClickListener(null);
    viewIbAddReward = null;
  }
}
