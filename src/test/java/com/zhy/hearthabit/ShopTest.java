/*
 * Robolectric tests of the points shop: the reward list and points header, the add-reward form
 * with its price picker and refusals, exchanging with confirmation, and deleting rewards. openShop
 * lets each test change stored points and rewards after the first-start seeding but before the
 * shop tab loads. The list then shows the two seeded system rewards first, followed by any added
 * ones.
 */
package com.zhy.hearthabit;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.zhy.hearthabit.activity.AddRewardActivity;
import com.zhy.hearthabit.activity.MainActivity;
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
public class ShopTest {

    /** Starts the app, lets prepare change the stored data, then opens the shop tab. */
    private static ActivityController<MainActivity> openShop(Runnable prepare) {
        ActivityController<MainActivity> main = Ui.start();
        prepare.run();
        Ui.click(main.get(), R.id.rb_shop);
        return main;
    }

    private static View row(MainActivity main, int position) {
        // getChildAt counts laid-out children, not adapter positions. It matches positions here
        // only because the short list is never scrolled.
        return ((ListView) main.findViewById(R.id.lv_reward)).getChildAt(position);
    }

    private static int background(View row) {
        // The background resource tells the exchange state apart: integral_corners when available,
        // integral_corners2 once exchanged.
        return shadowOf(row.findViewById(R.id.rl_exchange).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listShowsPointsAndRewards() {
        MainActivity main = openShop(() -> {
            SpUtil.putInt(Constant.POINT, 7);
            Reward played = LitePalUtil.findRewardByName("玩一小时游戏");
            played.setExchange(true);
            LitePalUtil.updateReward(played);
        }).get();
        // The header shows POINT, which is 7 here. The first seeded reward costs 1 and is
        // available; the second is marked exchanged in prepare, so it is drawn differently and
        // disabled.
        assertEquals("7", Ui.text(main, R.id.tv_points));
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_reward)).getCount());
        View first = row(main, 0);
        assertEquals("大吃一顿", Ui.text(first, R.id.tv_name));
        assertEquals("完成习惯的奖励", Ui.text(first, R.id.tv_reason));
        assertEquals("1", Ui.text(first, R.id.tv_price));
        assertEquals(R.drawable.integral_corners, background(first));
        assertTrue(first.findViewById(R.id.rl_exchange).isEnabled());
        View exchanged = row(main, 1);
        assertEquals("玩一小时游戏", Ui.text(exchanged, R.id.tv_name));
        assertEquals(R.drawable.integral_corners2, background(exchanged));
        assertFalse(exchanged.findViewById(R.id.rl_exchange).isEnabled());
    }

    private static AddRewardActivity openForm(MainActivity main) {
        Ui.click(main, R.id.ib_add_reward);
        return Ui.opened(main, AddRewardActivity.class);
    }

    private static void fill(AddRewardActivity form, String name, String reason) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_reason)).setText(reason);
        Ui.click(form, R.id.ib_save);
    }

    @Test
    public void addReward() {
        ActivityController<MainActivity> main = openShop(() -> { });
        AddRewardActivity form = openForm(main.get());
        NumberPicker picker = form.findViewById(R.id.numberPicker);
        // The displayed values are indexed directly by value, which fits steps of 10 from index 0:
        // 0 gives 50, 5 gives 100 (the start), 9 gives 140. Index 7 therefore gives 120, the
        // stored price.
        assertEquals("50", picker.getDisplayedValues()[picker.getMinValue()]);
        assertEquals("140", picker.getDisplayedValues()[picker.getMaxValue()]);
        assertEquals("100", picker.getDisplayedValues()[picker.getValue()]);

        picker.setValue(7);
        fill(form, "看电影", "坚持一周");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(120, LitePalUtil.findRewardByName("看电影").getPrice());

        Ui.back(main);
        // After the reload the new reward follows the two system rewards, at position 2.
        View added = row(main.get(), 2);
        assertEquals("看电影", Ui.text(added, R.id.tv_name));
        assertEquals("120", Ui.text(added, R.id.tv_price));
    }

    @Test
    public void addRewardRefusals() {
        AddRewardActivity form = openForm(openShop(() -> { }).get());
        // The refusals are an empty name, an empty reason and a seeded name. Each keeps the form
        // open and leaves only the two seeded rewards.
        String[][] refused = {
                {"", "坚持一周", "名字不能为空！"},
                {"看电影", "", "原因不能为空！"},
                {"大吃一顿", "坚持一周", "已有该奖励"},
        };
        for (String[] input : refused) {
            fill(form, input[0], input[1]);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            assertEquals(2, LitePal.findAll(Reward.class).size());
        }
    }

    @Test
    public void exchange() {
        MainActivity main = openShop(() -> {
            SpUtil.putInt(Constant.POINT, 3);
            SpUtil.putInt(Constant.ALL_POINT, 10);
            SpUtil.putInt(Constant.ALL_COMPLETE_COUNT, 2);
            LitePalUtil.addReward(new Reward("看电影", "坚持一周", 50, false));
        }).get();

        // Cancelling leaves points at 3 and the reward not exchanged.
        Ui.click(row(main, 0).findViewById(R.id.rl_exchange));
        Ui.answer("确定兑换此奖励吗？", BUTTON_NEGATIVE);
        assertEquals(3, SpUtil.getInt(Constant.POINT, 0));
        assertFalse(LitePalUtil.findRewardByName("大吃一顿").isExchange());

        // Two prompts are opened for the same row, and the later one is confirmed first, which
        // spends the price of 1 (3 to 2). Confirming the stale first prompt afterwards leaves
        // points at 2, not 1. Exchanging does not change ALL_POINT or ALL_COMPLETE_COUNT.
        Ui.click(row(main, 0).findViewById(R.id.rl_exchange));
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.click(row(main, 0).findViewById(R.id.rl_exchange));
        Ui.answer("确定兑换此奖励吗？", BUTTON_POSITIVE);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        Ui.click(first.getButton(BUTTON_POSITIVE));
        assertEquals(2, SpUtil.getInt(Constant.POINT, 0));
        assertEquals("2", Ui.text(main, R.id.tv_points));
        assertTrue(LitePalUtil.findRewardByName("大吃一顿").isExchange());
        assertEquals(R.drawable.integral_corners2, background(row(main, 0)));
        assertFalse(row(main, 0).findViewById(R.id.rl_exchange).isEnabled());
        assertEquals(10, SpUtil.getInt(Constant.ALL_POINT, 0));
        assertEquals(2, SpUtil.getInt(Constant.ALL_COMPLETE_COUNT, 0));

        // "看电影" costs 50 but only 2 points remain, so the exchange is refused and nothing changes.
        Ui.click(row(main, 2).findViewById(R.id.rl_exchange));
        Ui.answer("确定兑换此奖励吗？", BUTTON_POSITIVE);
        assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SpUtil.getInt(Constant.POINT, 0));
        assertFalse(LitePalUtil.findRewardByName("看电影").isExchange());
    }

    @Test
    public void deleteReward() {
        MainActivity main = openShop(() -> LitePalUtil.addReward(new Reward("看电影", "坚持一周", 50, false))).get();
        ListView list = main.findViewById(R.id.lv_reward);

        // Deleting a system reward is refused and the list keeps 3 rows; deleting the own reward
        // at row 2 removes its record and shrinks the list to 2.
        row(main, 0).performLongClick();
        Ui.answer("确定删除此奖励吗？", BUTTON_POSITIVE);
        assertEquals("该奖励为系统内置，无法删除", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getCount());

        row(main, 2).performLongClick();
        Ui.answer("确定删除此奖励吗？", BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(LitePalUtil.findRewardByName("看电影"));
        assertEquals(2, list.getCount());
    }
}
