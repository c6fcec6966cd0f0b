/*
 * One feedback entry: its title, its content and the reply to it.
 */
package com.syrelio.driver.data.entity;

/**
 * 反馈建议
 */
public class FeedBackEntity {
    public String title;
    public String content;
    public String replyContent;
}
