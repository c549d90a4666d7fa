package com.renvozo.ipstore.core;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.renvozo.ipstore.core.models.ValidProductsModel;

import java.util.List;

/**
 * IP 平台接口
 */
public interface Platform2 {

    /**
     * 验证回调
     */
    interface VerifyCallback {

        /**
         * 校验成功
         * @param pId 产品ID
         */
        void onSuccess(String pId);

        /**
         * 校验失败
         * @param pId 产品ID
         * @param eid 失败码
         * @param msg 失败消息
         */
        void onError(String pId, int eid, String msg);
    }

    /**
     * 查询产品 ID 列表的回调
     */
    interface ProductIdsCallback {

        /**
         * 返回产品 ID 列表
         *
         * @param productIds 产品 ID 列表
         */
        void onProductIds(List<String> productIds);

        /**
         * 查询失败
         *
         * @param eid 失败码
         * @param msg 失败信息
         */
        void onError(int eid, String msg);
    }

    /**
     * 查询有效产品 ID 的回调
     */
    interface ValidProductsCallback {

        /**
         * 返回有效产品的信息
         *
         * @param products 有效产品信息列表
         * @param inValidProducts 无效产品 ID 列表
         * @param type 类型
         */
        void onValidProducts(List<ValidProductsModel> products, List<String> inValidProducts, int type);

        /**
         * 查询失败
         *
         * @param eid 失败码
         * @param msg 失败消息
         */
        void onError(int eid, String msg);
    }

    /**
     * 结算回调
     */
    interface PurchaseCallback {

        /**
         * 开始结算
         *
         * @param pId 产品ID
         */
        void onStart(String pId);

        /**
         * 结算失败
         *
         * @param pId 产品ID
         * @param eid 失败码
         * @param msg 失败消息
         */
        void onError(String pId, int eid, String msg);

        /**
         * 取消结算
         *
         * @param pId 产品ID
         */
        void onCancel(String pId);

        /**
         * 结算完成
         *
         * @param pId 产品ID
         */
        void onFinish(String pId);
    }

    /**
     * 发起支付
     * @param pId 产品ID
     * @param callback 结算回调
     */
    void purchase(String pId, PurchaseCallback callback, @Nullable Activity activity);


    /**
     * 开启沙盒
     *
     * @param sandbox true 代表使用沙盒。
     */
    void setSandbox(boolean sandbox);

    /**
     * 校验付款结果
     *
     * @param pId 产品ID
     * @param callback 校验回调
     */
    void verifyPurchase(String pId, VerifyCallback callback, @Nullable Activity activity);

    /**
     * 查询有效产品 ID
     *
     * @param pId 产品 ID 数组
     * @param callback 查询回调
     */
    void queryValidProducts(String[] pId, ValidProductsCallback callback, @Nullable Activity activity);

    /**
     * 查询产品 ID 列表
     *
     * @param timestamp 时间戳
     * @param callback 查询回调
     */
    void queryProducts(int timestamp, ProductIdsCallback callback, @Nullable Activity activity);
}
