/*
 * Four strings, each behind a getter and setter and each null until set. Nothing here checks or
 * builds them, so the link and image addresses are used exactly as given.
 */
package com.syrelio.driver.data.entity;

/**
 * Link to share: title, text, page and image addresses.
 */
public class ShareEntity {
    private String linkTitle;
    private String linkContent;
    private String linkUrl;
    private String linkImg;

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }
}
