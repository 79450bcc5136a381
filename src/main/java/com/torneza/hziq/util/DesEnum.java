package com.torneza.hziq.util;

import com.elnorex.ad.net.NetApplication;
import com.hezong.torneza.R;

/**
 * The tests the app offers. Each has its name (a string resource), its icon, and the appKey that
 * the quiz backend knows it by; its images on the backend lie under "/appKey/".
 */
public enum DesEnum {
    /**
     * appKey must match the backend's key; it also keys this test's fetch time in the "exam_cache"
     * preferences (see DpUtils.skipCache).
     */
    IQDES(R.string.iq, R.mipmap.home_iq, "iq"),
    EQDES(R.string.eq, R.mipmap.home_eq, "eq"),
    HuoLanDeDES(R.string.hld, R.mipmap.home_huolande, "hld"),
    HaFo(R.string.hf, R.mipmap.home_mbti, "hf"),
    YALI(R.string.yali, R.mipmap.home_eq, "yali"),
    LIANREN(R.string.lianren, R.mipmap.home_eq, "lianren"),
    RENJI(R.string.renji, R.mipmap.home_eq, "renji"),
    MBTIDES(R.string.mbti, R.mipmap.home_mbti, "mbti"),
    ZhiYeDES(R.string.zy, R.mipmap.home_zhiye, "zy"),
    JiuXingDES(R.string.jx, R.mipmap.home_jiuxing, "jx"),
    FeiErDES(R.string.fer, R.mipmap.home_feier, "fer"),
    DISCDES(R.string.disc, R.mipmap.home_disc, "disc"),
    /** A history record whose title names none of the tests; it has no name of its own. */
    UN_KNOW(0, R.mipmap.home_iq, "");

    private final int descRes;
    private final int res;
    private final String appKey;

    DesEnum(int descRes, int res, String appKey) {
        this.descRes = descRes;
        this.res = res;
        this.appKey = appKey;
    }

    /** The test's name as the app shows it, which is also the title of its history records. */
    public String getDesc() {
        // A descRes of 0 means no name resource, so "" is returned instead of looking up resource
        // 0.
        return descRes == 0 ? "" : NetApplication.appContext.getString(descRes);
    }

    public int getRes() {
        return res;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The folder of this test's images on the backend, before a poster's file name. */
    public String getPosterPre() {
        // For example, "iq" gives "/iq/".
        return "/" + appKey + "/";
    }
}
