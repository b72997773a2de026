/*
 * Robolectric tests of MainActivity startup: the empty home screen and one-time seeding on first
 * start, clearing check-ins only when the stored date changes, and tab switching. Several starts
 * in one test share the same database and preferences, which is how repeated starts are simulated.
 */
package com.zhy.hearthabit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zhy.hearthabit.activity.MainActivity;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.bean.Reward;
import com.zhy.hearthabit.fragment.HomeFragment;
import com.zhy.hearthabit.fragment.PersonalFragment;
import com.zhy.hearthabit.fragment.ShopFragment;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.DateUtil;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsEmptyHomeAndStoresSystemDataOnce() {
        // The date header matches DateUtil, progress reads 0/0, the placeholder shows and the list
        // hides. The seeding stores four system habits and two rewards.
        MainActivity activity = Ui.start().get();
        assertEquals(DateUtil.getMonthDayWeek(activity),
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("0/0", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_habit).getVisibility());
        assertEquals(4, LitePalUtil.findAllSystemHabit().size());
        assertEquals(2, LitePal.findAll(Reward.class).size());

        // A second start finds FIRST already false, so the counts stay at 4 and 2.
        Ui.start();
        assertEquals(4, LitePal.findAll(Habit.class).size());
        assertEquals(2, LitePal.findAll(Reward.class).size());
    }

    @Test
    public void newDayClearsCheckInsButSameDayKeepsThem() {
        Ui.start();
        Habit habit = LitePalUtil.findHabitByName("吃水果");
        habit.setHave(true);
        habit.setPunch(true);
        habit.setDays(3);
        LitePalUtil.updateHabit(habit);
        // Storing an old date string makes the next start look like a new day. Check-in is cleared
        // while days stay at 3. A third start on the same date leaves the restored check-in
        // untouched.
        SpUtil.putString(Constant.YESTERDAY, "2000-01-01");

        Ui.start();
        habit = LitePalUtil.findHabitByName("吃水果");
        assertFalse(habit.isPunch());
        assertEquals(3, habit.getDays());

        habit.setPunch(true);
        LitePalUtil.updateHabit(habit);
        Ui.start();
        assertTrue(LitePalUtil.findHabitByName("吃水果").isPunch());
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity activity = Ui.start().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        Ui.click(activity, R.id.rb_shop);
        assertTrue(shown(activity) instanceof ShopFragment);
        assertTrue(activity.findViewById(R.id.lv_reward).isShown());
        Ui.click(activity, R.id.rb_personal);
        assertTrue(shown(activity) instanceof PersonalFragment);
        assertTrue(activity.findViewById(R.id.rl_about_us).isShown());
        Ui.click(activity, R.id.rb_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    /**
     * Returns the fragment the last replace put into fl_content.
     */
    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}
