/*
 * Holds an id, a nullable total and a list of IQQuestionDetailListBean items, stored through
 * LitePal. It is parcelled as the id, then the list as typed elements, then a presence byte and
 * the total. The Parcel constructor reads the same three parts in the same order.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class IQQuestionDetailBean extends LitePalSupport implements Serializable, Parcelable {
    private int id;

    public int getId() {
        return id;
    }

    public IQQuestionDetailBean setId(int id) {
        this.id = id;
        return this;
    }

    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public IQQuestionDetailBean setTotal(Integer total) {
        this.total = total;
        return this;
    }

    private List<IQQuestionDetailListBean> dataList;

    public List<IQQuestionDetailListBean> getDataList() {
        return dataList;
    }

    public IQQuestionDetailBean setDataList(List<IQQuestionDetailListBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public IQQuestionDetailBean(Parcel in) {
        id = in.readInt();
        // createTypedArrayList rebuilds each item with IQQuestionDetailListBean.CREATOR, and a
        // list written as null reads back as null.
        dataList = in.createTypedArrayList(IQQuestionDetailListBean.CREATOR);
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
    }

    public static final Creator<IQQuestionDetailBean> CREATOR = new Creator<IQQuestionDetailBean>() {
        @Override
        public IQQuestionDetailBean createFromParcel(Parcel in) {
            return new IQQuestionDetailBean(in);
        }

        @Override
        public IQQuestionDetailBean[] newArray(int size) {
            return new IQQuestionDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeTypedList writes the element count, then each item through that item's own
        // writeToParcel.
        dest.writeTypedList(dataList);
        // Presence byte 0 marks a null total; byte 1 is followed by the int, so a total of 20 goes
        // out as 1 and then 20.
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
    }
}
