/*
 * Robolectric tests of the habit flows: adding a recommended habit from the grid, row state after
 * scrolling the grid, creating an own habit and its refusal messages, daily check-in, and
 * deletion. Each test starts MainActivity through Ui.start, which seeds four system habits. Other
 * screens are reached through the intents that taps start, and Ui.back makes the home tab reload.
 * Assertions check both the views and the stored records, read through LitePalUtil and SpUtil.
 */
package com.zhy.hearthabit;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zhy.hearthabit.activity.AddCustomHabitActivity;
import com.zhy.hearthabit.activity.AddHabitActivity;
import com.zhy.hearthabit.activity.MainActivity;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.util.Constant;
import com.zhy.hearthabit.util.LitePalUtil;
import com.zhy.hearthabit.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws for off-screen rows; callers only use low positions.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView homeList(MainActivity main) {
        return main.findViewById(R.id.rv_habit);
    }

    @Test
    public void addRecommendedHabit() {
        ActivityController<MainActivity> main = Ui.start();
        Ui.click(main.get(), R.id.btn_add_habit);
        AddHabitActivity grid = Ui.opened(main.get(), AddHabitActivity.class);
        RecyclerView habits = grid.findViewById(R.id.rv_habit);
        // The grid lists the four seeded system habits, and "吃水果" sits at position 2.
        assertEquals(4, habits.getAdapter().getItemCount());
        View item = row(habits, 2);
        assertEquals("吃水果", Ui.text(item, R.id.tv_habit_name));

        // Adding updates the same row in place: the selected mark appears, the add button hides,
        // and the stored habit becomes owned.
        Ui.click(item.findViewById(R.id.btn_add_habit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.btn_add_habit).getVisibility());
        assertTrue(LitePalUtil.findHabitByName("吃水果").isHave());

        // Closing the grid and resuming main makes the home list reload. The new habit shows zero
        // days, colour habit_color_33, an enabled check button, and progress 0/1 because one habit
        // is owned.
        grid.finish();
        Ui.back(main);
        View listed = row(homeList(main.get()), 0);
        assertEquals("吃水果", Ui.text(listed, R.id.tv_habit_name));
        assertEquals("已坚持0天", Ui.text(listed, R.id.tv_days));
        assertEquals(R.drawable.habit_color_33, shadowOf(((ImageButton) listed.findViewById(R.id.ib_circle)).getDrawable()).getCreatedFromResId());
        assertTrue(listed.findViewById(R.id.ib_complete).isEnabled());
        assertEquals("0/1", Ui.text(main.get(), R.id.tv_progress));

        // Reopening the grid shows that the row state comes from the stored flag, not from the
        // earlier screen instance.
        Ui.click(main.get(), R.id.btn_add_habit);
        View again = row(Ui.opened(main.get(), AddHabitActivity.class).<RecyclerView>findViewById(R.id.rv_habit), 2);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_add_habit).getVisibility());
    }

    @Test
    public void scrolledGridShowsEachHabitsOwnState() {
        ActivityController<MainActivity> main = Ui.start();
        Ui.own("按时吃早餐");
        Ui.own("运动一小时");
        for (int i = 1; i <= 8; i++) {
            LitePalUtil.addHabit(new Habit("习惯" + i, R.drawable.habit_color_55, true, 5, R.drawable.pic_water));
        }
        Ui.click(main.get(), R.id.btn_add_habit);
        RecyclerView grid = Ui.opened(main.get(), AddHabitActivity.class).findViewById(R.id.rv_habit);
        for (int step = 0; step < 20; step++) {
            grid.scrollBy(0, 60);
            Ui.idle();
        }
        assertNull(grid.findViewHolderForAdapterPosition(0));
        for (int i = 2; i < 12; i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            if (row != null) {
                assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_selected).getVisibility());
                assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_add_habit).getVisibility());
            }
        }
    }

    /**
     * Follows home add button, then grid, then create button; each step asserts the target of the
     * started intent.
     */
    private static AddCustomHabitActivity openCustomForm(MainActivity main) {
        Ui.click(main, R.id.btn_add_habit);
        AddHabitActivity grid = Ui.opened(main, AddHabitActivity.class);
        Ui.click(grid, R.id.btn_create_habit);
        return Ui.opened(grid, AddCustomHabitActivity.class);
    }

    /**
     * Fills both fields and taps confirm. Results appear as toasts, and the form finishes only on
     * success.
     */
    private static void fill(AddCustomHabitActivity form, String name, String points) {
        ((EditText) form.findViewById(R.id.et_habit_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_habit_points)).setText(points);
        Ui.click(form, R.id.btn_confirm);
    }

    @Test
    public void createOwnHabit() {
        ActivityController<MainActivity> main = Ui.start();
        AddCustomHabitActivity form = openCustomForm(main.get());
        // The first colour marker is visible on open. Tapping colour 3 leaves exactly the third
        // marker (index 2) visible, and that colour is stored as habit_color_33.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ib_one).getVisibility());
        Ui.click(form, R.id.ib_habit_color_3);
        int[] markers = {R.id.ib_one, R.id.ib_two, R.id.ib_three, R.id.ib_four, R.id.ib_five, R.id.ib_six, R.id.ib_seven};
        for (int i = 0; i < markers.length; i++) {
            assertEquals(i == 2, form.findViewById(markers[i]).getVisibility() == View.VISIBLE);
        }

        fill(form, "读书", "50");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Habit stored = LitePalUtil.findHabitByName("读书");
        assertEquals(50, stored.getPoints());
        assertEquals(R.drawable.habit_color_33, stored.getColor());
        assertTrue(stored.isHave());
        assertFalse(stored.isSystem());

        Ui.back(main);
        View listed = row(homeList(main.get()), 0);
        assertEquals("读书", Ui.text(listed, R.id.tv_habit_name));
        assertEquals(R.drawable.habit_color_33, shadowOf(((ImageButton) listed.findViewById(R.id.ib_circle)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void customHabitRefusals() {
        AddCustomHabitActivity form = openCustomForm(Ui.start().get());
        // Each row holds a name, a points value and the expected toast. Points must be from 1 to
        // 50, so 0 and 51 are refused, and "吃水果" repeats a seeded name. After each refusal the
        // form stays open and the store still holds only the four seeded habits. The final fill
        // with 1 shows that the lower bound is accepted.
        String[][] refused = {
                {"", "5", "习惯名称不能为空！"},
                {"读书", "", "积分值不能为空"},
                {"读书", "0", "积分范围为1-50"},
                {"读书", "51", "积分范围为1-50"},
                {"吃水果", "5", "已有该习惯"},
        };
        for (String[] input : refused) {
            fill(form, input[0], input[1]);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            assertEquals(4, LitePal.findAll(Habit.class).size());
        }
        fill(form, "读书", "1");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePalUtil.findHabitByName("读书").getPoints());
    }

    @Test
    public void checkIn() {
        ActivityController<MainActivity> main = Ui.start();
        Ui.own("吃水果");
        Ui.own("喝热水");
        Ui.back(main);
        View item = row(homeList(main.get()), 0);
        ImageButton tick = item.findViewById(R.id.ib_complete);

        // Checking in the first owned habit raises its days from 0 to 1, disables the button, and
        // sets progress to 1 of 2 owned. It adds the habit's 5 points to both POINT and ALL_POINT,
        // starting from 0, and counts one completion.
        Ui.click(tick);
        assertEquals("\"吃水果\"打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已坚持1天", Ui.text(item, R.id.tv_days));
        assertEquals(R.mipmap.icon_right_selected, shadowOf(tick.getDrawable()).getCreatedFromResId());
        assertFalse(tick.isEnabled());
        assertEquals("1/2", Ui.text(main.get(), R.id.tv_progress));
        ProgressBar bar = main.get().findViewById(R.id.progressBar);
        assertEquals(1, bar.getProgress());
        assertEquals(2, bar.getMax());
        assertEquals(5, SpUtil.getInt(Constant.POINT, 0));
        assertEquals(5, SpUtil.getInt(Constant.ALL_POINT, 0));
        assertEquals(1, SpUtil.getInt(Constant.ALL_COMPLETE_COUNT, 0));

        // After a reload the button stays disabled and progress stays 1/2, so both come from
        // stored data.
        Ui.back(main);
        assertFalse(row(homeList(main.get()), 0).findViewById(R.id.ib_complete).isEnabled());
        assertEquals("1/2", Ui.text(main.get(), R.id.tv_progress));
    }

    @Test
    public void deleteHabits() {
        ActivityController<MainActivity> main = Ui.start();
        Ui.own("吃水果");
        Ui.addOwnHabit();
        Habit fruit = LitePalUtil.findHabitByName("吃水果");
        fruit.setDays(4);
        fruit.setPunch(true);
        LitePalUtil.updateHabit(fruit);
        Ui.back(main);
        RecyclerView list = homeList(main.get());

        // Cancelling the prompt keeps both habits. Confirming on the system habit "吃水果" keeps its
        // record but clears owned, check-in and days. Confirming on the own habit "读书" removes its
        // record entirely.
        row(list, 0).performLongClick();
        Ui.answer("确定删除此习惯吗？", BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(LitePalUtil.findHabitByName("吃水果").isHave());

        row(list, 0).performLongClick();
        Ui.answer("确定删除此习惯吗？", BUTTON_POSITIVE);
        fruit = LitePalUtil.findHabitByName("吃水果");
        assertFalse(fruit.isHave());
        assertFalse(fruit.isPunch());
        assertEquals(0, fruit.getDays());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("0/1", Ui.text(main.get(), R.id.tv_progress));

        row(list, 0).performLongClick();
        Ui.answer("确定删除此习惯吗？", BUTTON_POSITIVE);
        assertNull(LitePalUtil.findHabitByName("读书"));
        // With nothing owned, the placeholder shows and the progress area hides. The grid again
        // offers "吃水果" at position 2 with its add button.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_empty_view).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_progress).getVisibility());

        Ui.click(main.get(), R.id.btn_add_habit);
        View grid = row(Ui.opened(main.get(), AddHabitActivity.class).<RecyclerView>findViewById(R.id.rv_habit), 2);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.btn_add_habit).getVisibility());
    }
}
