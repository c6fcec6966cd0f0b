/*
 * A question's title and the link it opens.
 */
package com.syrelio.driver.data.entity;

/**
 * 常见问题
 */
public class ProblemEntity {
    public String title;
    public String linkUrl;
}
