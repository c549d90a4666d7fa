/*
 * Holds the price texts shown on the subscription page; they are filled through Builder and read
 * through getters, and the built object has no setters. Builder writes into the single instance it
 * creates, and build returns that same instance, so setting a field after build changes an object
 * already handed out, and calling build twice returns one object. The two empty checks report
 * whether either plan's price or full price is missing.
 */
package com.elrovio.billing.bean;

import android.text.TextUtils;

import com.elrovio.billing.SubUserType;

/**
 * 订阅价格信息：当前月/年价格、原价、折扣文字与用户类型。价格为商店返回的带货币符号的文字。
 */
public class SubPriceInfo {

    private SubUserType userType;
    private String monthlyPrice;
    private String yearlyPrice;
    private String monthlyFullPrice;
    private String yearlyFullPrice;
    private String monthlyDiscount;
    private String yearlyDiscount;
    /**
     * Kept as a number, unlike the discount texts; it stays 0 unless setYearlyDiscountValue is
     * called.
     */
    private int yearlyDiscountValue;

    public SubUserType getUserType() {
        return userType;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getYearlyPrice() {
        return yearlyPrice;
    }

    public String getMonthlyFullPrice() {
        return monthlyFullPrice;
    }

    public String getYearlyFullPrice() {
        return yearlyFullPrice;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public String getYearlyDiscount() {
        return yearlyDiscount;
    }

    public int getYearlyDiscountValue() {
        return yearlyDiscountValue;
    }

    /** 月或年价格缺失 */
    public boolean isPriceEmpty() {
        // True if either text is null or empty; e.g. a monthly price with a null yearly price
        // still counts as empty.
        return TextUtils.isEmpty(monthlyPrice) || TextUtils.isEmpty(yearlyPrice);
    }

    /** 月或年原价缺失 */
    public boolean isFullPriceEmpty() {
        return TextUtils.isEmpty(monthlyFullPrice) || TextUtils.isEmpty(yearlyFullPrice);
    }

    public static class Builder {
        private final SubPriceInfo info = new SubPriceInfo();

        public Builder setUserType(SubUserType userType) {
            info.userType = userType;
            return this;
        }

        public Builder setMonthlyPrice(String price) {
            info.monthlyPrice = price;
            return this;
        }

        public Builder setYearlyPrice(String price) {
            info.yearlyPrice = price;
            return this;
        }

        public Builder setMonthlyFullPrice(String price) {
            info.monthlyFullPrice = price;
            return this;
        }

        public Builder setYearlyFullPrice(String price) {
            info.yearlyFullPrice = price;
            return this;
        }

        public Builder setMonthlyDiscount(String discount) {
            info.monthlyDiscount = discount;
            return this;
        }

        public Builder setYearlyDiscount(String discount) {
            info.yearlyDiscount = discount;
            return this;
        }

        public Builder setYearlyDiscountValue(int value) {
            info.yearlyDiscountValue = value;
            return this;
        }

        public SubPriceInfo build() {
            return info;
        }
    }
}
