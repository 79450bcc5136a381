/*
 * Holds the detail part of an IQ result: an id, a score string, a description and a nested
 * IQResultDetailListBean. Like its parent bean it can be saved through LitePal, serialized, or
 * parcelled. Its writeToParcel and Parcel constructor share one field order, and each level of
 * nesting is handled by the nested bean's own parcel code.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IQResultDetailBean extends LitePalSupport implements Serializable, Parcelable {
    private int id;
    private String score;
    /**
     * Nested bean; it is parcelled through its own writeToParcel, so its format is decided in
     * IQResultDetailListBean.
     */
    private IQResultDetailListBean result;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public IQResultDetailListBean getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }

    public IQResultDetailBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public IQResultDetailBean setId(int id) {
        this.id = id;
        return this;
    }

    public IQResultDetailBean setResult(IQResultDetailListBean result) {
        this.result = result;
        return this;
    }

    public IQResultDetailBean setScore(String score) {
        this.score = score;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, score, result, description; the Parcel constructor must read in this same
        // sequence.
        dest.writeInt(this.id);
        dest.writeString(this.score);
        // Delegates to IQResultDetailListBean.writeToParcel; a null result becomes a null marker.
        dest.writeParcelable(this.result, flags);
        dest.writeString(this.description);
    }

    public IQResultDetailBean() {
    }

    /**
     * Mirror of writeToParcel; reading out of order would put the description string into score or
     * fail on the nested object.
     */
    public IQResultDetailBean(Parcel in) {
        this.id = in.readInt();
        this.score = in.readString();
        // Uses the nested class's loader so the list bean can be found when unparcelling.
        this.result = in.readParcelable(IQResultDetailListBean.class.getClassLoader());
        this.description = in.readString();
    }

    /**
     * Android looks up this field by name when creating the bean from a Parcel.
     */
    public static final Parcelable.Creator<IQResultDetailBean> CREATOR = new Parcelable.Creator<IQResultDetailBean>() {
        @Override
        public IQResultDetailBean createFromParcel(Parcel source) {
            return new IQResultDetailBean(source);
        }

        @Override
        public IQResultDetailBean[] newArray(int size) {
            return new IQResultDetailBean[size];
        }
    };
}
