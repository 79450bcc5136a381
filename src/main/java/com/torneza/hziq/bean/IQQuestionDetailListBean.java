/*
 * Holds one item: an id, an optional detailsId, a title, an image path, details text, a format
 * string, a list of AnswerBean entries and a reference to an IQQuestionDetailBean. It is persisted
 * via LitePal and passed as a Parcel or via Java serialization. getTitleImg turns the stored path
 * into a full address under a fixed static base. The parcel code writes id, detailsId behind a
 * presence byte, four strings and the nested IQQuestionDetailBean in a fixed order that the Parcel
 * constructor reads back identically.
 */
package com.torneza.hziq.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class IQQuestionDetailListBean extends LitePalSupport implements Serializable, Parcelable {
    private int id;

    public int getId() {
        return id;
    }

    public IQQuestionDetailListBean setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Boxed Integer so that a missing details id stays null rather than 0.
     */
    private Integer detailsId;

    public Integer getDetailsId() {
        return detailsId;
    }

    public IQQuestionDetailListBean setDetailsId(Integer detailsId) {
        this.detailsId = detailsId;
        return this;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public IQQuestionDetailListBean setTitle(String title) {
        this.title = title;
        return this;
    }

    private String titleImg;

    public String getTitleImg() {
        // A null or empty path gives an empty string instead of the bare base address.
        if (TextUtils.isEmpty(titleImg)) {
            return "";
        }
        // A slash is added only when the path lacks one, so "q1.png" and "/q1.png" both become the
        // base followed by "/q1.png", never a double slash.
        return "http://static.example/interface/static/common" + (titleImg.startsWith("/") ? titleImg : "/" + titleImg);
    }

    public IQQuestionDetailListBean setTitleImg(String titleImg) {
        this.titleImg = titleImg;
        return this;
    }

    private String details;


    public String getDetails() {
        return details;
    }

    public IQQuestionDetailListBean setDetails(String details) {
        this.details = details;
        return this;
    }

    private String format;

    public String getFormat() {
        return format;
    }

    public IQQuestionDetailListBean setFormat(String format) {
        this.format = format;
        return this;
    }

    private List<AnswerBean> answerBeanList;

    public List<AnswerBean> getAnswerBeanList() {
        return answerBeanList;
    }

    public IQQuestionDetailListBean setAnswerBeanList(List<AnswerBean> answerBeanList) {
        this.answerBeanList = answerBeanList;
        return this;
    }

    private IQQuestionDetailBean iqQuestionDetailBean;

    public IQQuestionDetailBean getIqQuestionDetailBean() {
        return iqQuestionDetailBean;
    }

    public IQQuestionDetailListBean setIqQuestionDetailBean(IQQuestionDetailBean iqQuestionDetailBean) {
        this.iqQuestionDetailBean = iqQuestionDetailBean;
        return this;
    }

    public static final Creator<IQQuestionDetailListBean> CREATOR = new Creator<IQQuestionDetailListBean>() {
        @Override
        public IQQuestionDetailListBean createFromParcel(Parcel in) {
            return new IQQuestionDetailListBean(in);
        }

        @Override
        public IQQuestionDetailListBean[] newArray(int size) {
            return new IQQuestionDetailListBean[size];
        }
    };

    public IQQuestionDetailListBean(Parcel in) {
        id = in.readInt();
        // Presence byte 0 restores detailsId as null; any other value means the following int is
        // the id.
        if (in.readByte() == 0) {
            detailsId = null;
        } else {
            detailsId = in.readInt();
        }
        title = in.readString();
        titleImg = in.readString();
        details = in.readString();
        format = in.readString();
        // The nested bean is read at the position where writeToParcel puts it, using its class
        // loader to find the CREATOR.
        iqQuestionDetailBean = in.readParcelable(IQQuestionDetailBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Null becomes byte 0, while 7 becomes byte 1 followed by int 7.
        if (detailsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(detailsId);
        }
        dest.writeString(title);
        dest.writeString(titleImg);
        dest.writeString(details);
        dest.writeString(format);
        // The flags received here are passed on unchanged to the nested bean's writeToParcel.
        dest.writeParcelable(iqQuestionDetailBean, flags);
    }
}
