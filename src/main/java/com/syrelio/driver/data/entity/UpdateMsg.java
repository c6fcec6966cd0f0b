package com.syrelio.driver.data.entity;

/**
 * Reply to a message status update.
 */
public class UpdateMsg {
    public String uuid;
    public int status;
}
