/*
 * Holds the innermost block of an IQ result: an int id plus ten String fields. Every value is kept
 * as a String, so numbers such as a score or range are stored as text and any parsing is left to
 * callers. The bean can be saved through LitePal, serialized, or parcelled; writeToParcel and the
 * Parcel constructor both walk the fields in declaration order, while the getters and setters
 * appear in a different order. Setters return this for chaining.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IQResultDetailListBean extends LitePalSupport implements Serializable, Parcelable {
    /**
     * Plain int, so a bean that was never given an id, or was read back from a parcel without one,
     * holds 0.
     */
    private int id;
    /**
     * First of ten String fields; their declaration order here is the order used for parcelling.
     */
    private String 智商值;
    private String 智商描述;
    private String 人群占比;
    private String 智商值正常范围;
    private String 定义;
    private String 类型;
    private String 心理压力;
    private String 测试满分;
    private String 测试平均分数;
    private String 评价;

    /**
     * Getters below are arranged in a different order from the fields; only the field order
     * matters for the parcel format.
     */
    public int getId() {
        return id;
    }

    public String get人群占比() {
        return 人群占比;
    }

    public String get定义() {
        return 定义;
    }

    public String get心理压力() {
        return 心理压力;
    }

    public String get智商值() {
        return 智商值;
    }

    public String get智商值正常范围() {
        return 智商值正常范围;
    }

    public String get智商描述() {
        return 智商描述;
    }

    public String get测试平均分数() {
        return 测试平均分数;
    }

    public String get测试满分() {
        return 测试满分;
    }

    public String get类型() {
        return 类型;
    }

    public String get评价() {
        return 评价;
    }

    /**
     * Every setter returns this, so values can be filled in as one chained expression.
     */
    public IQResultDetailListBean setId(int id) {
        this.id = id;
        return this;
    }

    public IQResultDetailListBean set人群占比(String 人群占比) {
        this.人群占比 = 人群占比;
        return this;
    }

    public IQResultDetailListBean set定义(String 定义) {
        this.定义 = 定义;
        return this;
    }

    public IQResultDetailListBean set心理压力(String 心理压力) {
        this.心理压力 = 心理压力;
        return this;
    }

    public IQResultDetailListBean set智商值(String 智商值) {
        this.智商值 = 智商值;
        return this;
    }

    public IQResultDetailListBean set智商值正常范围(String 智商值正常范围) {
        this.智商值正常范围 = 智商值正常范围;
        return this;
    }

    public IQResultDetailListBean set智商描述(String 智商描述) {
        this.智商描述 = 智商描述;
        return this;
    }

    public IQResultDetailListBean set测试平均分数(String 测试平均分数) {
        this.测试平均分数 = 测试平均分数;
        return this;
    }

    public IQResultDetailListBean set测试满分(String 测试满分) {
        this.测试满分 = 测试满分;
        return this;
    }

    public IQResultDetailListBean set类型(String 类型) {
        this.类型 = 类型;
        return this;
    }

    public IQResultDetailListBean set评价(String 评价) {
        this.评价 = 评价;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id and then the ten strings in field declaration order, not in getter order; a
        // null String is written as null and read back as null.
        dest.writeInt(this.id);
        dest.writeString(this.智商值);
        dest.writeString(this.智商描述);
        dest.writeString(this.人群占比);
        dest.writeString(this.智商值正常范围);
        dest.writeString(this.定义);
        dest.writeString(this.类型);
        dest.writeString(this.心理压力);
        dest.writeString(this.测试满分);
        dest.writeString(this.测试平均分数);
        dest.writeString(this.评价);
    }

    public IQResultDetailListBean() {
    }

    public IQResultDetailListBean(Parcel in) {
        // Must read the same eleven values in the same order as writeToParcel; swapping any two
        // lines silently exchanges those two fields' text.
        this.id = in.readInt();
        this.智商值 = in.readString();
        this.智商描述 = in.readString();
        this.人群占比 = in.readString();
        this.智商值正常范围 = in.readString();
        this.定义 = in.readString();
        this.类型 = in.readString();
        this.心理压力 = in.readString();
        this.测试满分 = in.readString();
        this.测试平均分数 = in.readString();
        this.评价 = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the bean and arrays of it from a Parcel.
     */
    public static final Parcelable.Creator<IQResultDetailListBean> CREATOR = new Parcelable.Creator<IQResultDetailListBean>() {
        @Override
        public IQResultDetailListBean createFromParcel(Parcel source) {
            return new IQResultDetailListBean(source);
        }

        @Override
        public IQResultDetailListBean[] newArray(int size) {
            return new IQResultDetailListBean[size];
        }
    };
}
