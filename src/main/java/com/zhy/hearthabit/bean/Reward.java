/*
 * A reward offered in the points shop, saved through LitePalSupport and Serializable. It holds a
 * name, a reason, a price in points and two flags. exchange marks a reward already redeemed, and
 * the shop tests show such a reward drawn with a different background and disabled. system marks a
 * built-in reward, which the shop refuses to delete.
 */
package com.zhy.hearthabit.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 奖励
 */
public class Reward extends LitePalSupport implements Serializable {
    private String name;
    private String reason;
    private int price;
    /**
     * Left false by the four-argument constructor, so a new reward starts as not redeemed.
     */
    private boolean exchange;
    private boolean system;

    /**
     * The no-argument constructor lets LitePal build the objects it reads back from the database.
     */
    public Reward() {
    }

    public Reward(String name, String reason, int price, boolean system) {
        this.name = name;
        this.reason = reason;
        this.price = price;
        this.system = system;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
