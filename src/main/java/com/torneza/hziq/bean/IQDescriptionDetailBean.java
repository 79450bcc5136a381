/*
 * Holds a set of text fields (name, examAd, examScene, examTips, examFunction, examStandard,
 * introduce, poster), a nullable examTotalTime and a list of introduction strings, as a LitePal
 * model that also travels as a Parcel or through Java serialization. It is the payload nested
 * inside IQDescriptionBean, whose writeToParcel hands it over through writeParcelable. Its own
 * write and read methods follow one fixed order of eleven fields, with a presence byte before
 * examTotalTime and a length-prefixed string list at the end. Adding a field means inserting it at
 * the same position in both methods.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class IQDescriptionDetailBean  extends LitePalSupport implements Serializable , Parcelable{
    private int id;

    public int getId() {
        return id;
    }
    public IQDescriptionDetailBean setId(int id) {
        this.id = id;
        return this;
    }
    private String name;
    public String getName() {
        return name;
    }
    public IQDescriptionDetailBean setName(String name) {
        this.name = name;
        return this;
    }
    private String examAd;
    public String getExamAd() {
        return examAd;
    }
    public IQDescriptionDetailBean setExamAd(String examAd) {
        this.examAd = examAd;
        return this;
    }
    private String examScene;
    public String getExamScene() {
        return examScene;
    }
    public IQDescriptionDetailBean setExamScene(String examScene) {
        this.examScene = examScene;
        return this;
    }
    private String examTips;
    public String getExamTips() {
        return examTips;
    }
    public IQDescriptionDetailBean setExamTips(String examTips) {
        this.examTips = examTips;
        return this;
    }

    /**
     * Boxed Integer so that an absent total time stays null instead of becoming 0.
     */
    private Integer examTotalTime;
    public Integer getExamTotalTime() {
        return examTotalTime;
    }
    public IQDescriptionDetailBean setExamTotalTime(Integer examTotalTime) {
        this.examTotalTime = examTotalTime;
        return this;
    }
    private String examFunction;
    public String getExamFunction() {
        return examFunction;
    }
    public IQDescriptionDetailBean setExamFunction(String examFunction) {
        this.examFunction = examFunction;
        return this;
    }
    private String examStandard;
    public String getExamStandard() {
        return examStandard;
    }
    public IQDescriptionDetailBean setExamStandard(String examStandard) {
        this.examStandard = examStandard;
        return this;
    }
    private String introduce;
    public String getIntroduce() {
        return introduce;
    }
    public IQDescriptionDetailBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }
    private String poster;
    public String getPoster() {
        return poster;
    }
    public IQDescriptionDetailBean setPoster(String poster) {
        this.poster = poster;
        return this;
    }
    /**
     * A list of plain strings, parcelled as a length-prefixed string list.
     */
    private List<String> introduceList;

    public List<String> getIntroduceList() {
        return introduceList;
    }

    public IQDescriptionDetailBean setIntroduceList(List<String> introduceList) {
        this.introduceList = introduceList;
        return this;
    }

    /**
     * IQDescriptionBean's readParcelable reaches this creator through the class loader it passes.
     */
    public static final Parcelable.Creator<IQDescriptionDetailBean> CREATOR = new Parcelable.Creator<IQDescriptionDetailBean>(){

        @Override
        public IQDescriptionDetailBean createFromParcel(Parcel source) {
            return new IQDescriptionDetailBean(source);
        }

        @Override
        public IQDescriptionDetailBean[] newArray(int size) {
            return new IQDescriptionDetailBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: id, the four strings from name to examTips,
     * the optional total time, then examFunction, examStandard, introduce, poster and the list.
     */
    public IQDescriptionDetailBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        examAd = in.readString();
        examScene = in.readString();
        examTips = in.readString();
        // A 0 presence byte means examTotalTime was null when written; otherwise the next int is
        // the value, so bytes 1 then 30 restore 30.
        if (in.readByte() == 0) {
            examTotalTime = null;
        } else {
            examTotalTime = in.readInt();
        }
        examFunction = in.readString();
        examStandard = in.readString();
        introduce = in.readString();
        poster = in.readString();
        // createStringArrayList builds a new ArrayList from the length prefix: a list written as
        // null comes back null, and an empty list comes back empty.
        introduceList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(examAd);
        dest.writeString(examScene);
        dest.writeString(examTips);
        // Writes the presence byte and then the value, which is the exact shape the constructor
        // expects at this point.
        if (examTotalTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(examTotalTime);
        }
        dest.writeString(examFunction);
        dest.writeString(examStandard);
        dest.writeString(introduce);
        dest.writeString(poster);
        // writeStringList writes the size first and then each string, so the list must stay the
        // last value for the constructor to read it last.
        dest.writeStringList(introduceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
