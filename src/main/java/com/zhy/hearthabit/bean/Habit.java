/*
 * Habit is one habit record. LitePal stores it through LitePalSupport, and Serializable lets it be
 * passed between components. HomeFragment reads and changes its fields when a habit is checked in
 * or removed.
 */
package com.zhy.hearthabit.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 习惯
 */
public class Habit extends LitePalSupport implements Serializable {
    private String habitName;
    /**
     * Check-in in HomeFragment raises this by one. Removing a system habit sets it back to 0.
     */
    private int days;
    /**
     * HomeFragment passes this to setImageResource, so it holds a drawable resource id, not a
     * color value.
     */
    private int color;
    /**
     * When deleted from the home list, a system habit stays in the database with have set to
     * false. Any other habit is deleted outright.
     */
    private boolean system;
    private boolean have;
    /**
     * Each check-in adds this amount to the ALL_POINT and POINT counters in SpUtil.
     */
    private int points;
    private int icon;
    /**
     * When true, the home list shows the check-in button as done and disabled.
     */
    private boolean punch;

    public Habit() {
    }

    public Habit(int color) {
        this.color = color;
    }

    /**
     * days starts at 0, and have and punch start false.
     */
    public Habit(String habitName, int color, boolean system, int points, int icon) {
        this.habitName = habitName;
        this.color = color;
        this.system = system;
        this.points = points;
        this.icon = icon;
    }

    public boolean isPunch() {
        return punch;
    }

    public void setPunch(boolean punch) {
        this.punch = punch;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getHabitName() {
        return habitName;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public String toString() {
        return "Habit{" +
                "habitName='" + habitName + '\'' +
                ", days=" + days +
                ", color=" + color +
                ", system=" + system +
                ", have=" + have +
                ", points=" + points +
                ", icon=" + icon +
                ", punch=" + punch +
                '}';
    }
}
