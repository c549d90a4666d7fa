/*
 * Holds only the url field, which is public and has no accessors.
 */
package com.renvozo.template.bean;

/**
 * 分享链接接口的返回。
 */
public class ShareLinkBean {
    public String url;
}
