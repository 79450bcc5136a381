/*
 * Carries one answer entry (an id, a text, an image path, a score string, an image flag and a
 * reference to an IQQuestionDetailListBean) as a LitePal model that can also travel as a Parcel or
 * through Java serialization. Each setter returns this, so an entry can be built in one chained
 * expression. writeToParcel and the Parcel constructor use the same fixed field order, and the
 * nested item is written and read by its own Parcelable code.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class AnswerBean extends LitePalSupport implements Parcelable, Serializable {

    private int id;
    public int getId() {
        return id;
    }
    public AnswerBean setId(int id) {
        this.id = id;
        return this;
    }
    private String imgName;
    public String getImgName() {
        // The stored path is appended unchanged to a fixed static-resource base address, so a
        // stored "/a.png" yields the base followed by "/a.png". Callers get a full address here,
        // not the raw field value.
        return "http://static.example/interface/static/common" + imgName;
    }
    public AnswerBean setImgName(String imgName) {
        this.imgName = imgName;
        return this;
    }
    private String des;
    public String getDes() {
        return des;
    }
    public AnswerBean setDes(String des) {
        this.des = des;
        return this;
    }
    private boolean isImg;
    public boolean isImg() {
        return isImg;
    }
    public AnswerBean setImg(boolean img) {
        isImg = img;
        return this;
    }
    private String score;
    public String getScore() {
        return score;
    }
    public AnswerBean setScore(String score) {
        this.score = score;
        return this;
    }
    private IQQuestionDetailListBean iqQuestionDetailListBean;
    public IQQuestionDetailListBean getIqQuestionDetailListBean() {
        return iqQuestionDetailListBean;
    }
    public AnswerBean setIqQuestionDetailListBean(IQQuestionDetailListBean iqQuestionDetailListBean) {
        this.iqQuestionDetailListBean = iqQuestionDetailListBean;
        return this;
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    /**
     * Empty constructor for building an instance through the chained setters.
     */
    public AnswerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order id, des, imgName, score, isImg, item is the wire format the Parcel constructor
        // reads back, so both methods must change together.
        parcel.writeInt(this.id);
        parcel.writeString(des);
        parcel.writeString(imgName);
        parcel.writeString(score);
        // The boolean travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isImg ? 1 : 0));
        // The item is written with its class name so readParcelable can rebuild it, and a null
        // item reads back as null.
        parcel.writeParcelable(iqQuestionDetailListBean, i);
    }

    public AnswerBean(Parcel in) {
        id = in.readInt();
        des = in.readString();
        imgName = in.readString();
        score = in.readString();
        isImg = in.readByte() != 0;
        // Passing the item's class loader lets the Parcel find IQQuestionDetailListBean.CREATOR
        // while unmarshalling.
        iqQuestionDetailListBean = in.readParcelable(IQQuestionDetailListBean.class.getClassLoader());
    }

}
