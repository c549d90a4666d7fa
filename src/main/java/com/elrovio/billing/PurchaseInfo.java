/*
 * Represents one store purchase both as a Room row in the PURCHASE table and as a
 * Gson-serialisable object. Only the row id, item type, SKU, access token, receipt and signature
 * are stored as columns; the other details are marked @Ignore and are rebuilt from the receipt
 * JSON by either constructor. Room builds rows through the constructor without @Ignore, which
 * parses the stored receipt, so reading a row restores those details as well.
 */
package com.elrovio.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "PURCHASE")
public class PurchaseInfo {

    @Ignore
    public PurchaseInfo(String itemType, String receipt, String signature) throws JSONException {
        this.itemType = itemType;
        this.receipt = receipt;
        this.signature = signature;
        JSONObject json = new JSONObject(this.receipt);
        sku = json.optString("productId");
        orderId = json.optString("orderId");
        packageName = json.optString("packageName");
        purchaseTime = json.optLong("purchaseTime");
        purchaseState = json.optInt("purchaseState");
        developerPayload = json.optString("developerPayload");
        // Prefers a "token" key, then "purchaseToken", then an empty string; for example a receipt
        // with only purchaseToken "abc" yields token "abc".
        token = json.optString("token", json.optString("purchaseToken"));
        autoRenewing = json.optBoolean("autoRenewing");
    }

    /**
     * Ignored fields are absent from the table but are still serialised by Gson under the names
     * given.
     */
    @SerializedName("developer_Payload")
    @Ignore
    private String developerPayload;

    @SerializedName("token")
    @Ignore
    private String token;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @SerializedName("id")
    @ColumnInfo(name = "_ID")
    @PrimaryKey
    @NonNull
    private Long rowId;

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Long getRowId() {
        return rowId;
    }

    //region ====== 产品ID及类型 ======
    @SerializedName("item_type")
    @ColumnInfo(name = "ITEM_TYPE")
    private String itemType;

    @SerializedName("order_id")
    @Ignore
    private String orderId;

    @SerializedName("package_name")
    @Ignore
    private String packageName;

    @NonNull
    @SerializedName("sku")
    @ColumnInfo(name = "SKU")
    private String sku;

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
    //endregion

    @SerializedName("purchase_time")
    @Ignore
    private long purchaseTime;

    @Ignore
    @SerializedName("autoRenewing")
    private boolean autoRenewing;

    public long getPurchaseTime() {
        return purchaseTime;
    }

    //region ====== 支付信息: 签名＆接收者 ======
    @NonNull
    @SerializedName("access_token")
    @ColumnInfo(name = "ACCESS_TOKEN")
    private String accessToken;

    /**
     * The raw receipt JSON from which the ignored fields are parsed in the constructors;
     * setReceipt alone does not re-parse them.
     */
    @SerializedName("original_json")
    @ColumnInfo(name = "RECEIPT")
    private String receipt;

    @SerializedName("signature")
    @ColumnInfo(name = "SIGNATURE")
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        // Shows only the item type and the raw receipt, for example
        // PurchaseInfo(type:subs):{"productId":"x"}.
        StringBuilder builder = new StringBuilder();
        builder.append("PurchaseInfo(type:");
        builder.append(itemType);
        builder.append("):");
        builder.append(receipt);
        return builder.toString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Parsed from the receipt's purchaseState and 0 when that key is missing; it is not stored as
     * a column.
     */
    @SerializedName("purchase_state")
    @Ignore
    private int purchaseState;


    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    /**
     * Used by Room to load rows. A non-empty sku argument wins over the receipt's productId; an
     * empty or null one takes productId instead.
     */
    public PurchaseInfo(Long rowId, String accessToken, String sku, String receipt, String signature, String itemType) {
        this.rowId = rowId;
        this.accessToken = accessToken;
        this.receipt = receipt;
        this.signature = signature;
        this.itemType = itemType;

        JSONObject json;
        try {
            json = new JSONObject(this.receipt);
            if (TextUtils.isEmpty(sku)) {
                this.sku = json.optString("productId");
            } else {
                this.sku = sku;
            }

            orderId = json.optString("orderId");

            packageName = json.optString("packageName");

            purchaseTime = json.optLong("purchaseTime");

            purchaseState = json.optInt("purchaseState");

            developerPayload = json.optString("developerPayload");

            token = json.optString("token", json.optString("purchaseToken"));

            autoRenewing = json.optBoolean("autoRenewing");


        } catch (JSONException e) {
            // A receipt that is not valid JSON is only printed, so every field assigned inside the
            // try, sku among them, keeps its Java default of null, 0 or false.
            e.printStackTrace();
        }


    }
    //endregion
}
