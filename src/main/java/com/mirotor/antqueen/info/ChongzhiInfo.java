package com.mirotor.antqueen.info;

/** One recharge amount option (title, amount, selected flag). */
public class ChongzhiInfo {
    private String title;
    private String money;
    private boolean click;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public boolean isClick() {
        return click;
    }
}
