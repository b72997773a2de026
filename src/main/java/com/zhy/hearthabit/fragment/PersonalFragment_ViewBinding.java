/*
 * PersonalFragment_ViewBinding is the Butter Knife binding for PersonalFragment. The constructor
 * assigns nine required views from the layout to the fragment's fields. No listeners are attached,
 * so unbind only clears the fields and forgets the target.
 */
package com.zhy.hearthabit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.hearthabit.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tvCurrentPoint'", TextView.class);
    target.tvAllPoint = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'tvAllPoint'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'tvCompleteCount'", TextView.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.rlCurrentVersion = Utils.findRequiredViewAsType(source, R.id.rl_current_version, "field 'rlCurrentVersion'", RelativeLayout.class);
    target.rlCheckNewVersion = Utils.findRequiredViewAsType(source, R.id.rl_check_new_version, "field 'rlCheckNewVersion'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvCurrentPoint = null;
    target.tvAllPoint = null;
    target.tvCompleteCount = null;
    target.rlClearCache = null;
    target.rlHelp = null;
    target.rlCurrentVersion = null;
    target.rlCheckNewVersion = null;
    target.rlAboutUs = null;
  }
}
