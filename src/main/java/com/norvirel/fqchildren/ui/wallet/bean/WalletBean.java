package com.norvirel.fqchildren.ui.wallet.bean;

/**
 * One wallet card (jar) on the client: its name, its share text and its balance in hundredths.
 */
public class WalletBean {
    private String name;       //罐名
    private String percent;    //比例
    private double money;      //余额

    public WalletBean(String name, String percent, double money) {
        this.name = name;
        this.percent = percent;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
