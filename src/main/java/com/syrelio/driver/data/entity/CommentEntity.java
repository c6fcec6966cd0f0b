/*
 * One passenger comment: its creation time and its text.
 */
package com.syrelio.driver.data.entity;

/**
 * 乘客评论
 */
public class CommentEntity {
    public long createTime;
    public String content;
}
