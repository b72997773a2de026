/*
 * Prepares stored data and then shows the home tab. On the very first start it seeds the system
 * habits and rewards once, and on the first start of each day it clears check-ins. It then wires
 * the bottom RadioGroup so that each checked tab replaces the content container with a new
 * fragment. initData runs before the listener is set, so the first home tab already reads the
 * seeded and reset data.
 */
package com.zhy.hearthabit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.fragment.HomeFragment;
import com.zhy.hearthabit.fragment.PersonalFragment;
import com.zhy.hearthabit.fragment.ShopFragment;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.DateUtil;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;

/**
 * Start screen: 首页, 积分商店 and 个人中心 tabs.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before check(R.id.rb_home) below, because the home fragment shown by that call
        // reads the stored habits.
        initData();

        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than shop or personal falls to the default, rb_home included. Each
                // switch builds a fresh fragment, so no tab keeps its state across switches.
                switch (checkedId) {
                    case R.id.rb_shop:
                        showFragment(new ShopFragment());
                        break;
                    case R.id.rb_personal:
                        showFragment(new PersonalFragment());
                        break;
                    default:
                        showFragment(new HomeFragment());
                        break;
                }
            }
        });
        // Checking the button in code fires the listener registered above, which is how the home
        // tab first appears. The listener must therefore be set before this call.
        rgTab.check(R.id.rb_home);
    }

    /**
     * The first start stores the system habits and rewards; the first start of a day clears
     * yesterday's check-ins.
     */
    private void initData() {
        // The default true makes a missing key count as a first start. FIRST turns false only
        // after both seeds are stored.
        if (SpUtil.getBoolean(Constant.FIRST, true)) {
            LitePalUtil.addSystemHabit();
            LitePalUtil.addSystemReward();
            SpUtil.putBoolean(Constant.FIRST, false);
        }
        String today = DateUtil.getCurrentDate();
        // YESTERDAY holds the date of the last start, so only the first start on a new date runs
        // updatePunch. StartTest shows that updatePunch clears the check-in flag but keeps the day
        // count.
        if (!today.equals(SpUtil.getString(Constant.YESTERDAY, ""))) {
            LitePalUtil.updatePunch();
            SpUtil.putString(Constant.YESTERDAY, today);
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment sits in fl_content, so only one tab fragment exists at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }
}
