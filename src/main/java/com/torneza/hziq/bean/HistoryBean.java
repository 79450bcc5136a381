/*
 * Holds a key, a score string, a title, an update time, a bought flag and a DesEnum value,
 * persisted through LitePal and passed between components as a Parcel or via Java serialization.
 * Setters return this, so a record can be filled in one chained expression. writeToParcel and the
 * Parcel constructor share one fixed order of seven values, and that order is the only thing
 * matching a written parcel to the object read back.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneza.hziq.util.DesEnum;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class HistoryBean extends LitePalSupport implements Parcelable , Serializable {

    private DesEnum desEnum;
    public DesEnum getDesEnum() {
        return desEnum;
    }
    public HistoryBean setDesEnum(DesEnum desEnum) {
        this.desEnum = desEnum;
        return this;
    }

    private boolean isBought;
    public boolean isBought() {
        return isBought;
    }
    public HistoryBean setBought(boolean bought) {
        isBought = bought;
        return this;
    }

    private int id;

    public int getId() {
        return id;
    }

    public HistoryBean setId(int id) {
        this.id = id;
        return this;
    }

    private String key;
    public String getKey() {
        return key;
    }
    public HistoryBean setKey(String key) {
        this.key = key;
        return this;
    }

    private String score;
    public String getScore() {
        return score;
    }
    public HistoryBean setScore(String score) {
        this.score = score;
        return this;
    }

    private long updateTime;
    public long getUpdateTime() {
        return updateTime;
    }
    public HistoryBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    private String title;
    public String getTitle() {
        return title;
    }
    public HistoryBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel in) {
            return new HistoryBean(in);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };

    /**
     * Empty constructor for building a record through the chained setters.
     */
    public HistoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(key);
        parcel.writeString(score);
        // isBought goes out as a single byte, 1 or 0, and the reader maps any nonzero byte back to
        // true.
        parcel.writeByte((byte) (isBought ? 1 : 0));
        // updateTime is a long and is written with writeLong, so the reader must use readLong at
        // the same position or every later field shifts.
        parcel.writeLong(updateTime);
        parcel.writeString(title);
        // The enum is written through Java serialization, which records the constant by name, so
        // reordering DesEnum constants does not change what is read back; a null value reads back
        // as null.
        parcel.writeSerializable(desEnum);
    }

    /**
     * Read order must match writeToParcel: id, key, score, isBought, updateTime, title, desEnum.
     */
    public HistoryBean(Parcel in) {
        id = in.readInt();
        key = in.readString();
        score = in.readString();
        isBought = in.readByte() != 0;
        updateTime = in.readLong();
        title = in.readString();
        // readSerializable returns a plain Serializable, hence the cast; anything other than a
        // DesEnum at this position would throw ClassCastException.
        desEnum = (DesEnum) in.readSerializable();
    }

}
