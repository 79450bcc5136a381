package com.elnorex.ad.bean;

/**
 * The public config the splash downloads: the version of each optional resource set, so a set is
 * fetched again only when its version changes.
 */
public class PublicConfigBean {
    public String onlineVideoParseVersion;
    public String selfadVersion;
    public String zixunVersion;
    public String wxgzhversion;
    public String qhbsourceVersion;
    public String videosourceVersion;
}
