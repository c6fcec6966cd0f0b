package com.syrelio.driver.data.entity;

/**
 * One server config text. The value field is spelled "valule", and so is its JSON key.
 */
public class ConfigEntity {
    public String key;
    public String valule;
}
