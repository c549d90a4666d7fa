package com.elrovio.billing;

/**
 * 订阅用户类型：决定订阅页请求哪组商品id与展示哪种优惠。
 * The deadline and the type held before subscribing are stored on the constant itself, so every
 * holder of a constant sees the same values.
 */
public enum SubUserType {
    /** 普通用户：全价 */
    USER_TYPE_NORMAL,
    /** 新用户折扣（3天内） */
    USER_TYPE_NEW_DISCOUNT,
    /** 有买断商品的用户折扣 */
    USER_TYPE_DISCOUNT,
    /** 节日折扣 */
    USER_TYPE_FEAST_DISCOUNT,
    /** 线上配置的折扣 */
    USER_TYPE_ONLINE_DISCOUNT,
    /** 已订阅用户 */
    USER_TYPE_SUBSCRIBER;

    private long discountDeadLine;

    private SubUserType userTypeBeforeSubscribed;

    public long getDiscountDeadLine() {
        return discountDeadLine;
    }

    public void setDiscountDeadLine(long discountDeadLine) {
        this.discountDeadLine = discountDeadLine;
    }

    public SubUserType getUserTypeBeforeSubscribed() {
        return userTypeBeforeSubscribed;
    }

    public void setUserTypeBeforeSubscribed(SubUserType userTypeBeforeSubscribed) {
        this.userTypeBeforeSubscribed = userTypeBeforeSubscribed;
    }

    public boolean isFeastUser() {
        return this == USER_TYPE_FEAST_DISCOUNT;
    }
}
