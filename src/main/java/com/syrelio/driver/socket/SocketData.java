package com.syrelio.driver.socket;

/**
 * The data part of a socket push. Which fields are set depends on the push's opCode: order pushes
 * carry the order uuids, report (text to speak) and totalFare; messages carry title, content,
 * linkUrl and msgSendType (1 = speak the content, else the title); hasDriver tells whether an
 * order already has a driver.
 */
public class SocketData {
    public String orderUuid;
    public String mainOrderUuid;
    public String title;
    public String content;
    public String linkUrl;
    public int msgSendType;
    public String report;
    public Double totalFare;
    public Boolean hasDriver;
}
