/*
 * Tests of the personal tab: the three counters shown from stored preferences, the help, version
 * and about dialogs, and clearing all data. Counters are read after a tab switch, because each
 * switch builds a new PersonalFragment that reads the current values.
 */
package com.zhy.hearthabit;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.zhy.hearthabit.activity.MainActivity;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.bean.Reward;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Compares, as strings, the current points, all-time points and completion count shown on the
     * tab.
     */
    private static void assertCounters(MainActivity main, String current, String all, String count) {
        assertEquals(current, Ui.text(main, R.id.tv_current_point));
        assertEquals(all, Ui.text(main, R.id.tv_all_point));
        assertEquals(count, Ui.text(main, R.id.tv_complete_count));
    }

    @Test
    public void countersGrowAfterCheckIn() {
        ActivityController<MainActivity> main = Ui.start();
        Ui.click(main.get(), R.id.rb_personal);
        assertCounters(main.get(), "0", "0", "0");

        Ui.own("吃水果");
        Ui.click(main.get(), R.id.rb_home);
        RecyclerView list = main.get().findViewById(R.id.rv_habit);
        // One check-in of "吃水果" through the home tab turns the counters from 0/0/0 into 5/5/1.
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_complete));
        Ui.click(main.get(), R.id.rb_personal);
        assertCounters(main.get(), "5", "5", "1");
    }

    @Test
    public void helpVersionAndAboutDialogs() {
        MainActivity main = Ui.start().get();
        Ui.click(main, R.id.rb_personal);
        // Rows and titles pair by index. Each dialog is closed with its positive button before the
        // next tap, so getLatestDialog returns the new dialog.
        int[] rows = {R.id.rl_help, R.id.rl_check_new_version, R.id.rl_about_us};
        String[] titles = {"帮助", "检查新版本", "关于"};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(main, rows[i]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(titles[i], Ui.text(dialog.getWindow().getDecorView(), R.id.alertTitle));
            Ui.click(dialog.getButton(BUTTON_POSITIVE));
        }
    }

    @Test
    public void clearDataRestoresFirstStart() {
        MainActivity main = Ui.start().get();
        Ui.addOwnHabit();
        Ui.own("吃水果");
        LitePalUtil.addReward(new Reward("看电影", "坚持一周", 50, false));
        SpUtil.putInt(Constant.POINT, 8);
        SpUtil.putInt(Constant.ALL_POINT, 20);
        SpUtil.putInt(Constant.ALL_COMPLETE_COUNT, 4);
        Ui.click(main, R.id.rb_personal);

        // Cancelling keeps all five habits (four system plus "读书") and the counters 8, 20 and 4.
        Ui.click(main, R.id.rl_clear_cache);
        Ui.answer("点击确定清除当前所有数据！", BUTTON_NEGATIVE);
        assertEquals(5, LitePal.findAll(Habit.class).size());
        assertCounters(main, "8", "20", "4");

        // Confirming zeroes the three counters; the -1 default proves each is written as 0 rather
        // than removed. It deletes the own habit and own reward, leaves four unowned system habits
        // and two system rewards, and clears their exchange flag.
        Ui.click(main, R.id.rl_clear_cache);
        Ui.answer("点击确定清除当前所有数据！", BUTTON_POSITIVE);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertCounters(main, "0", "0", "0");
        assertEquals(0, SpUtil.getInt(Constant.POINT, -1));
        assertEquals(0, SpUtil.getInt(Constant.ALL_POINT, -1));
        assertEquals(0, SpUtil.getInt(Constant.ALL_COMPLETE_COUNT, -1));
        assertEquals(4, LitePal.findAll(Habit.class).size());
        assertEquals(4, LitePalUtil.findAllSystemHabit().size());
        assertTrue(LitePalUtil.findAllHabit().isEmpty());
        assertEquals(2, LitePalUtil.findAllReward().size());
        assertEquals(2, LitePalUtil.findAllSystemReward().size());
        assertFalse(LitePalUtil.findRewardByName("大吃一顿").isExchange());
    }
}
