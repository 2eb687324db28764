/*
 * Carries one product line of a sub-order and can be passed between Android components through
 * Parcelable. Most setters return this so calls can be chained, but the setters for the virtual,
 * web-status, supplier and display-price fields return void. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same sequence, because that shared order is
 * the only thing that maps bytes back to fields. CREATOR is what the platform uses to rebuild
 * instances and arrays from a Parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 子订单商品实体类
 */
public class CMyOrderProductVO implements Parcelable {
    // 产品id
    private int PRODUCT_ID;
    // 产品编码
    private String PRODUCT_CODE;
    // sku编码
    private String SKU_CODE;
    // sku名称
    private String SKU_NAME;
    // 商品图片地址
    private String LIST_IMG_SRC;
    // 市场价
    private double MARKET_PRICE;
    // 售价
    private double SALE_PRICE;
    /**
     * An int carried through the Parcel like the others; nothing in this class interprets its
     * value.
     */
    private int BONUS_ALLOWED;
    // 数量
    private int QUANTITY;
    // 押金
    private double DEPOSIT_PRICE;
    // 平台代码
    private int CHANNEL_ID;
    // 供货系统
    private int SUPPLIERSYS;
    // 商品是否已下线
    private int WEB_STATUS;
    // 是否为虚拟商品
    private int IS_VIRTUAL_PRODUCT;
    // 展示价格
    private String DISPLAY_PRICE;
    // 品牌名称
    private String BRAND_NAME;
    // 虚拟商品类型
    private int VIRTUAL_TYPE;

    public int getIS_VIRTUAL_PRODUCT() {
        return IS_VIRTUAL_PRODUCT;
    }

    /**
     * This setter and the three that follow return void, so they end a chain: new
     * CMyOrderProductVO().setPRODUCT_ID(1).setIS_VIRTUAL_PRODUCT(1) compiles, but nothing can be
     * chained after it.
     */
    public void setIS_VIRTUAL_PRODUCT(int IS_VIRTUAL_PRODUCT) {
        this.IS_VIRTUAL_PRODUCT = IS_VIRTUAL_PRODUCT;
    }

    public int getVIRTUAL_TYPE() {
        return VIRTUAL_TYPE;
    }

    public void setVIRTUAL_TYPE(int VIRTUAL_TYPE) {
        this.VIRTUAL_TYPE = VIRTUAL_TYPE;
    }

    public int getWEB_STATUS() {
        return WEB_STATUS;
    }

    public void setWEB_STATUS(int WEB_STATUS) {
        this.WEB_STATUS = WEB_STATUS;
    }

    public int getSUPPLIERSYS() {
        return SUPPLIERSYS;
    }

    public void setSUPPLIERSYS(int SUPPLIERSYS) {
        this.SUPPLIERSYS = SUPPLIERSYS;
    }

    public String getDISPLAY_PRICE() {
        return DISPLAY_PRICE;
    }

    public void setDISPLAY_PRICE(String DISPLAY_PRICE) {
        this.DISPLAY_PRICE = DISPLAY_PRICE;
    }

    public int getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    /**
     * Chaining setter: for example, new CMyOrderProductVO().setPRODUCT_ID(5).setQUANTITY(2)
     * returns the same object with both values set.
     */
    public CMyOrderProductVO setPRODUCT_ID(int PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
        return this;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public CMyOrderProductVO setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
        return this;
    }

    public String getSKU_CODE() {
        return SKU_CODE;
    }

    public CMyOrderProductVO setSKU_CODE(String SKU_CODE) {
        this.SKU_CODE = SKU_CODE;
        return this;
    }

    public String getSKU_NAME() {
        return SKU_NAME;
    }

    public CMyOrderProductVO setSKU_NAME(String SKU_NAME) {
        this.SKU_NAME = SKU_NAME;
        return this;
    }

    public String getLIST_IMG_SRC() {
        return LIST_IMG_SRC;
    }

    public CMyOrderProductVO setLIST_IMG_SRC(String LIST_IMG_SRC) {
        this.LIST_IMG_SRC = LIST_IMG_SRC;
        return this;
    }

    public double getMARKET_PRICE() {
        return MARKET_PRICE;
    }

    public CMyOrderProductVO setMARKET_PRICE(double MARKET_PRICE) {
        this.MARKET_PRICE = MARKET_PRICE;
        return this;
    }

    public double getSALE_PRICE() {
        return SALE_PRICE;
    }

    public CMyOrderProductVO setSALE_PRICE(double SALE_PRICE) {
        this.SALE_PRICE = SALE_PRICE;
        return this;
    }

    public int getBONUS_ALLOWED() {
        return BONUS_ALLOWED;
    }

    public CMyOrderProductVO setBONUS_ALLOWED(int BONUS_ALLOWED) {
        this.BONUS_ALLOWED = BONUS_ALLOWED;
        return this;
    }

    public int getQUANTITY() {
        return QUANTITY;
    }

    public CMyOrderProductVO setQUANTITY(int QUANTITY) {
        this.QUANTITY = QUANTITY;
        return this;
    }

    public double getDEPOSIT_PRICE() {
        return DEPOSIT_PRICE;
    }

    public CMyOrderProductVO setDEPOSIT_PRICE(double DEPOSIT_PRICE) {
        this.DEPOSIT_PRICE = DEPOSIT_PRICE;
        return this;
    }

    public int getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public CMyOrderProductVO setCHANNEL_ID(int CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
        return this;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public CMyOrderProductVO setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
        return this;
    }

    /**
     * The write order is the wire format. Parcel stores no field names, so swapping two int writes
     * such as SUPPLIERSYS and WEB_STATUS silently swaps their values on read. A type mismatch,
     * such as writeInt paired with readDouble, misaligns every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PRODUCT_ID);
        dest.writeString(this.PRODUCT_CODE);
        dest.writeString(this.SKU_CODE);
        dest.writeString(this.SKU_NAME);
        dest.writeString(this.LIST_IMG_SRC);
        dest.writeDouble(this.MARKET_PRICE);
        dest.writeDouble(this.SALE_PRICE);
        dest.writeInt(this.BONUS_ALLOWED);
        dest.writeInt(this.QUANTITY);
        dest.writeDouble(this.DEPOSIT_PRICE);
        dest.writeInt(this.CHANNEL_ID);
        dest.writeInt(this.SUPPLIERSYS);
        dest.writeInt(this.WEB_STATUS);
        dest.writeInt(this.IS_VIRTUAL_PRODUCT);
        // BRAND_NAME and DISPLAY_PRICE are written last, after the ints, not in declaration order.
        // The constructor must read them in this same order.
        dest.writeInt(this.VIRTUAL_TYPE);
        dest.writeString(this.BRAND_NAME);
        dest.writeString(this.DISPLAY_PRICE);
    }

    /**
     * Leaves the numeric fields at 0 and the strings at null until the setters are called.
     */
    public CMyOrderProductVO() {
    }

    /**
     * Used by CREATOR. Each read mirrors the matching write above, in both order and type.
     */
    protected CMyOrderProductVO(Parcel in) {
        this.PRODUCT_ID = in.readInt();
        this.PRODUCT_CODE = in.readString();
        this.SKU_CODE = in.readString();
        this.SKU_NAME = in.readString();
        this.LIST_IMG_SRC = in.readString();
        this.MARKET_PRICE = in.readDouble();
        this.SALE_PRICE = in.readDouble();
        this.BONUS_ALLOWED = in.readInt();
        this.QUANTITY = in.readInt();
        this.DEPOSIT_PRICE = in.readDouble();
        this.CHANNEL_ID = in.readInt();
        this.SUPPLIERSYS = in.readInt();
        this.WEB_STATUS = in.readInt();
        this.IS_VIRTUAL_PRODUCT = in.readInt();
        this.VIRTUAL_TYPE = in.readInt();
        this.BRAND_NAME = in.readString();
        this.DISPLAY_PRICE = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels the class, so
     * the name must not change.
     */
    public static final Parcelable.Creator<CMyOrderProductVO> CREATOR = new Parcelable.Creator<CMyOrderProductVO>() {
        @Override
        public CMyOrderProductVO createFromParcel(Parcel source) {
            return new CMyOrderProductVO(source);
        }

        @Override
        public CMyOrderProductVO[] newArray(int size) {
            // The returned array has the requested size, and every slot is null.
            return new CMyOrderProductVO[size];
        }
    };
}
