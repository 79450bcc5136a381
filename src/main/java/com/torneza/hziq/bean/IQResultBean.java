/*
 * Holds one IQ test result: status code and message, title and score, a nested IQResultDetailBean,
 * a view count, an update time, a DesEnum and a key. It can be saved through LitePal, passed as a
 * Serializable, or flattened into an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR hands each incoming parcel to that constructor.
 * Every setter returns this, so calls can be chained.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneza.hziq.util.DesEnum;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IQResultBean extends LitePalSupport implements Serializable, Parcelable {
    private int id;
    private String title;
    private String score;
    /**
     * Nullable on purpose; the parcel code stores a presence flag for it and isSuccess treats null
     * as failure.
     */
    private Integer code;
    private String msg;
    private IQResultDetailBean data;
    private Integer visitedNum; //浏览次数
    private long updateTime;//结果更新时间/戳
    private DesEnum desEnum;
    private String key;
    private boolean isSuccess;

    public Integer getCode() {
        return code;
    }

    public IQResultDetailBean getData() {
        return data;
    }

    public DesEnum getDesEnum() {
        return desEnum;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Integer getVisitedNum() {
        return visitedNum;
    }

    //是否成功
    public boolean isSuccess() {
        // Only code 10000 counts as success; a result without a code is a failure.
        return code != null && code == 10000;
    }

    /**
     * Returns this so a result can be built in one chained expression, for example new
     * IQResultBean().setCode(10000).setMsg(msg).
     */
    public IQResultBean setCode(Integer code) {
        this.code = code;
        return this;
    }

    public IQResultBean setData(IQResultDetailBean data) {
        this.data = data;
        return this;
    }

    public IQResultBean setDesEnum(DesEnum desEnum) {
        this.desEnum = desEnum;
        return this;
    }

    public IQResultBean setId(int id) {
        this.id = id;
        return this;
    }

    public IQResultBean setKey(String key) {
        this.key = key;
        return this;
    }

    public IQResultBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public IQResultBean setScore(String score) {
        this.score = score;
        return this;
    }

    public IQResultBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public IQResultBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public IQResultBean setVisitedNum(Integer visitedNum) {
        this.visitedNum = visitedNum;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; reordering a write without the matching read in
        // IQResultBean(Parcel) shifts every later value.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.score);
        // A nullable Integer takes a presence byte first: null writes only 0, while 10000 writes 1
        // and then the int 10000.
        if (code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.code);
        }
        dest.writeString(this.msg);
        // Nests the detail bean through its own writeToParcel; a null data is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.data, flags);
        if (visitedNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.visitedNum);
        }
        dest.writeLong(this.updateTime);
        // The enum goes through Java serialization, so DesEnum must stay Serializable for this to
        // work.
        dest.writeSerializable(this.desEnum);
        dest.writeString(this.key);
    }

    public IQResultBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order, turning each 0 presence byte
     * back into null.
     */
    public IQResultBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.score = in.readString();
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        this.msg = in.readString();
        // The detail bean's class loader is passed so the nested object's class can be found when
        // it is rebuilt.
        this.data = in.readParcelable(IQResultDetailBean.class.getClassLoader());
        if (in.readByte() == 0) {
            visitedNum = null;
        } else {
            visitedNum = in.readInt();
        }
        this.updateTime = in.readLong();
        this.desEnum = (DesEnum) in.readSerializable();
        this.key = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<IQResultBean> CREATOR = new Parcelable.Creator<IQResultBean>() {
        @Override
        public IQResultBean createFromParcel(Parcel source) {
            return new IQResultBean(source);
        }

        @Override
        public IQResultBean[] newArray(int size) {
            return new IQResultBean[size];
        }
    };
}
