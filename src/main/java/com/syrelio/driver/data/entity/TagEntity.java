/*
 * A rating tag's name and how many times it was given.
 */
package com.syrelio.driver.data.entity;

/**
 * 评价标签
 */
public class TagEntity {
    public String tagName;
    public int tagCount;
}
