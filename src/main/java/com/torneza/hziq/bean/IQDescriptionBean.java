/*
 * Wraps a response made of a numeric code, a message, an optional visit count, a key and a nested
 * IQDescriptionDetailBean payload, stored through LitePal and moved as a Parcel or via Java
 * serialization. Success is computed from the code alone. The nullable visitedNum is parcelled
 * behind a presence byte, and the payload is written by its own writeToParcel, so the write and
 * read sequences must stay aligned field by field.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IQDescriptionBean extends LitePalSupport implements Parcelable , Serializable {
    private int id;
    public int getId() {
        return id;
    }
    public IQDescriptionBean setId(int id) {
        this.id = id;
        return this;
    }
    private int code;
    public int getCode() {
        return code;
    }
    public IQDescriptionBean setCode(int code) {
        this.code = code;
        return this;
    }
    private String msg;
    public String getMsg() {
        return msg;
    }
    public IQDescriptionBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Boxed so that a missing visit count can stay null instead of turning into 0.
     */
    private Integer visitedNum;
    public Integer getVisitedNum() {
        return visitedNum;
    }
    public IQDescriptionBean setVisitedNum(Integer visitedNum) {
        this.visitedNum = visitedNum;
        return this;
    }

    /**
     * Derived from code only: 10000 gives true, and any other value, including the default 0 of an
     * unfilled instance, gives false.
     */
    public boolean isSuccess() {
        return this.code == 10000;
    }
    private boolean isSuccess;
    public IQDescriptionBean setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    private String key;
    public String getKey() {
        return key;
    }
    public IQDescriptionBean setKey(String key) {
        this.key = key;
        return this;
    }

    private IQDescriptionDetailBean data;
    public IQDescriptionDetailBean getData() {
        return data;
    }
    public IQDescriptionBean setData(IQDescriptionDetailBean data) {
        this.data = data;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.code);
        parcel.writeString(msg);
        // A presence byte precedes the Integer. Null is written as the single byte 0, while 42 is
        // written as byte 1 followed by int 42, which lets the reader restore null rather than 0.
        if (visitedNum == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(visitedNum);
        }
        parcel.writeString(key);
        // The payload goes last, so its bytes follow the key in the stream.
        parcel.writeParcelable(data, i);
    }

    public static final Creator<IQDescriptionBean> CREATOR = new Creator<IQDescriptionBean>() {
        @Override
        public IQDescriptionBean createFromParcel(Parcel in) {
            return new IQDescriptionBean(in);
        }

        @Override
        public IQDescriptionBean[] newArray(int size) {
            return new IQDescriptionBean[size];
        }
    };

    public IQDescriptionBean(Parcel in) {
        id = in.readInt();
        code = in.readInt();
        msg = in.readString();
        // Mirrors the presence byte: 0 restores null, and any other value means an int follows.
        if (in.readByte() == 0) {
            visitedNum = null;
        } else {
            visitedNum = in.readInt();
        }
        key = in.readString();
        // The detail class loader lets the Parcel locate IQDescriptionDetailBean.CREATOR, and a
        // null payload reads back as null.
        data = in.readParcelable(IQDescriptionDetailBean.class.getClassLoader());
    }

}
