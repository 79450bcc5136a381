package com.elnorex.ad.bean;

/**
 * A WeChat official account from the wxgzh config; its image (a URL) is cached as id + ".jpg".
 */
public class WXGZHBean {
    /**
     * id also names the cached image file, so two accounts with the same id would share one file.
     */
    public String id;
    public String image;
}
