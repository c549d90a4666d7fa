/*
 * Lists the store product ids of the subscription plans, one yearly and one monthly id per price
 * tier: full price, discount, new-user discount and festival. Interface fields are implicitly
 * public static final, so they are compile-time constants inlined at each use.
 */
package com.elrovio.billing;

public interface SubscriptionSkus {

    //订阅1年全价格
    String yearlyFullPriceSku = "com.elrovio.beautyplus.subscribtion.1year.fullprice";
    //订阅1个月全价格
    String monthlyFullPriceSku = "com.elrovio.beautyplus.subscribtion.1month.fullprice";
    //订阅1年优惠价格
    String yearlyDiscountSku = "com.elrovio.beautyplus.subscribtion.1year.25discount";
    //订阅1个月优惠价格
    String monthlyDiscountSku = "com.elrovio.beautyplus.subscribtion.1month.25discount";
    //订阅1年新用户优惠价格
    String yearlyNewUserDiscountSku = "com.elrovio.beautyplus.subscribtion.1year.25discount.new.users";
    //订阅1个月新用户优惠价格
    String monthlyNewUserDiscountSku = "com.elrovio.beautyplus.subscribtion.1month.25discount.new.users";
    // 订阅1年节日价格
    String yearlyFestivalSku = "com.elrovio.beautyplus.subscribtion.1year.festival";
    // 订阅1月节日价格
    String monthlyFestivalSku = "com.elrovio.beautyplus.subscribtion.1month.festival";

}
