/*
 * Wraps LitePal queries for the Habit and Reward tables. Lookups, updates and single deletes
 * select rows by name, so rows that share a name are updated or deleted together, and the
 * find-by-name methods return only the first match. Updates copy each listed field from the object
 * into a ContentValues before calling updateAll. The seed methods insert fixed built-in rows
 * through the same add methods.
 */
package com.zhy.hearthabit.util;

import android.content.ContentValues;

import com.zhy.hearthabit.R;
import com.zhy.hearthabit.bean.Habit;
import com.zhy.hearthabit.bean.Reward;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LitePalUtil {

    //Habit
    public static boolean addHabit(Habit habit) {
        return habit.save();
    }

    /**
     * Keeps only habits whose have flag is set. An empty table gives an empty list, unlike
     * findAllReward.
     */
    public static List<Habit> findAllHabit() {
        List<Habit> habits = LitePal.findAll(Habit.class);
        List<Habit> list = new ArrayList<>();
        if (habits.size() != 0) {
            for (Habit habit : habits) {
                if (habit.isHave()) {
                    list.add(habit);
                }
            }
        }
        return list;
    }

    public static Habit findHabitByName(String habitName) {
        List<Habit> habits = LitePal.where("habitName = ?", habitName).find(Habit.class);
        if (habits.size() == 0) {
            return null;
        }
        return habits.get(0);
    }

    public static boolean updateHabit(Habit habit) {
        ContentValues values = new ContentValues();
        values.put("habitName", habit.getHabitName());
        values.put("days", habit.getDays());
        values.put("color", habit.getColor());
        values.put("system", habit.isSystem());
        values.put("have", habit.isHave());
        values.put("points", habit.getPoints());
        values.put("punch", habit.isPunch());
        // The where clause uses the object's current name, so it updates the rows that carry that
        // name now.
        int result = LitePal.updateAll(Habit.class, values, "habitName = ?", habit.getHabitName());
        return result >= 1;
    }

    //Reward
    public static boolean addReward(Reward reward) {
        return reward.save();
    }

    public static Reward findRewardByName(String name) {
        List<Reward> rewards = LitePal.where("name = ?", name).find(Reward.class);
        if (rewards.size() == 0) {
            return null;
        }
        return rewards.get(0);
    }

    /**
     * Returns null instead of an empty list when no reward exists, so callers must check for null,
     * as ShopFragment's adapter does in getCount.
     */
    public static List<Reward> findAllReward() {
        List<Reward> rewards = LitePal.findAll(Reward.class);
        if (rewards.size() == 0) {
            return null;
        }
        return rewards;
    }

    public static boolean updateReward(Reward reward) {
        ContentValues values = new ContentValues();
        values.put("name", reward.getName());
        values.put("reason", reward.getReason());
        values.put("price", reward.getPrice());
        values.put("exchange", reward.isExchange());
        values.put("system", reward.isSystem());
        // updateAll returns the number of changed rows, and any count of one or more counts as
        // success.
        int result = LitePal.updateAll(Reward.class, values, "name = ?", reward.getName());
        return result >= 1;
    }

    public static int deleteAllHabit() {
        return LitePal.deleteAll(Habit.class);
    }

    public static int deleteAllReward() {
        return LitePal.deleteAll(Reward.class);
    }

    public static boolean deleteReward(Reward reward) {
        int state = LitePal.deleteAll(Reward.class, "name = ?", reward.getName());
        return state > 0;
    }

    public static void addSystemHabit() {
        Habit habit = new Habit("按时吃早餐", R.drawable.habit_color_11, true, 5, R.drawable.pic_breakfast);
        LitePalUtil.addHabit(habit);

        habit = new Habit("运动一小时", R.drawable.habit_color_22, true, 5, R.drawable.pic_sports);
        LitePalUtil.addHabit(habit);

        habit = new Habit("吃水果", R.drawable.habit_color_33, true, 5, R.drawable.pic_fruit);
        LitePalUtil.addHabit(habit);

        habit = new Habit("喝热水", R.drawable.habit_color_44, true, 5, R.drawable.pic_water);
        LitePalUtil.addHabit(habit);
    }

    public static void addSystemReward() {
        Reward reward = new Reward("大吃一顿", "完成习惯的奖励", 1, true);
        LitePalUtil.addReward(reward);

        reward = new Reward("玩一小时游戏", "完成习惯的奖励", 1, true);
        LitePalUtil.addReward(reward);
    }

    /**
     * Unlike findAllHabit, no have filter is applied here; only the system flag decides.
     */
    public static List<Reward> findAllSystemReward() {
        List<Reward> list = LitePal.findAll(Reward.class);
        List<Reward> rewards = new ArrayList<>();
        for (Reward item : list) {
            if (item.isSystem())
                rewards.add(item);
        }
        return rewards;
    }

    public static List<Habit> findAllSystemHabit() {
        List<Habit> list = LitePal.findAll(Habit.class);
        List<Habit> habits = new ArrayList<>();
        for (Habit item : list) {
            if (item.isSystem()) {
                habits.add(item);
            }
        }
        return habits;
    }


    /**
     * Clears the punch flag on every habit, issuing one update per habit keyed by its name.
     */
    public static void updatePunch() {
        List<Habit> habitList = LitePal.findAll(Habit.class);
        for(Habit habit:habitList){
            habit.setPunch(false);
            LitePalUtil.updateHabit(habit);
        }
    }

    /**
     * Removes all habits with this name and reports whether any row was deleted.
     */
    public static boolean deleteHabit(Habit habit) {
        int i = LitePal.deleteAll(Habit.class, "habitName = ?", habit.getHabitName());
        if (i > 0)
            return true;
        return false;
    }

}
