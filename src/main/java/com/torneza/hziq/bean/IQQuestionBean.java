/*
 * Wraps a response made of a nullable code, a message, an optional visit count, a key and a nested
 * IQQuestionDetailBean payload, stored through LitePal and moved as a Parcel or via Java
 * serialization. Success is read from the code alone. Both nullable Integers are parcelled as a
 * presence byte plus an optional int. The payload is written by its own Parcelable code between
 * msg and visitedNum, so the write and read sequences must stay aligned field by field.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IQQuestionBean extends LitePalSupport implements Parcelable, Serializable {

    private int id;
    public int getId() {
        return id;
    }
    public IQQuestionBean setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Boxed, so a response without a code stays distinct from code 0; isSuccess checks for null
     * before unboxing to avoid a NullPointerException.
     */
    private Integer code;
    public Integer getCode() {
        return code;
    }
    public IQQuestionBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    private String msg;
    public String getMsg() {
        return msg;
    }
    public IQQuestionBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    private IQQuestionDetailBean data;
    public IQQuestionDetailBean getData() {
        return data;
    }
    public IQQuestionBean setData(IQQuestionDetailBean data) {
        this.data = data;
        return this;
    }

    private Integer visitedNum;
    public Integer getVisitedNum() {
        return visitedNum;
    }
    public IQQuestionBean setVisitedNum(Integer visitedNum) {
        this.visitedNum = visitedNum;
        return this;
    }


    /**
     * Only code 10000 counts as success; a response without a code is a failure.
     */
    public boolean isSuccess() {
        return this.code != null && this.code == 10000;
    }

    private boolean isSuccess;
    public IQQuestionBean setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    private String key;
    public String getKey() {
        return key;
    }
    public IQQuestionBean setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        // Presence byte 0 stands for a null code, and byte 1 is followed by the int, so code 10000
        // goes out as 1 and then 10000.
        if (code == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(code);
        }
        parcel.writeString(msg);
        // The payload sits between msg and visitedNum in the stream, so the constructor has to
        // read it at that same position.
        parcel.writeParcelable(data, i);
        // visitedNum follows the same presence-byte pattern as code.
        if (visitedNum == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(visitedNum);
        }
        parcel.writeString(key);
    }

    public static final Creator<IQQuestionBean> CREATOR = new Creator<IQQuestionBean>() {
        @Override
        public IQQuestionBean createFromParcel(Parcel in) {
            return new IQQuestionBean(in);
        }

        @Override
        public IQQuestionBean[] newArray(int size) {
            return new IQQuestionBean[size];
        }
    };

    public IQQuestionBean(Parcel in) {
        id = in.readInt();
        // Each presence byte decides whether an int follows; reading an int without checking it
        // would misalign every later read.
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        msg = in.readString();
        // Passing the detail class loader lets the Parcel find IQQuestionDetailBean.CREATOR for
        // the nested payload, and a null payload reads back as null.
        data = in.readParcelable(IQQuestionDetailBean.class.getClassLoader());
        if (in.readByte() == 0) {
            visitedNum = null;
        } else {
            visitedNum = in.readInt();
        }
        key = in.readString();
    }

}
