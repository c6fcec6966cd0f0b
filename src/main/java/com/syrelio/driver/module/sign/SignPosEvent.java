/*
 * Plain value object for a sign-in point's id, name, queue position and total. It is built either
 * from the four values directly or by copying another event, and all four fields can be read and
 * replaced through getters and setters.
 */
package com.syrelio.driver.module.sign;

import com.syrelio.driver.socket.message.base.MessageType;

public class SignPosEvent {


    private int posid;
    private String posname;
    private int queue;
    private int total;

    /**
     * Copies all four fields from event, so a null event throws NullPointerException at the first
     * getter.
     */
    public SignPosEvent(MessageType msgType, SignPosEvent event){
        this.posid=event.getPosid();
        this.posname=event.getPosname();
        this.queue=event.getQueue();
        this.total=event.getTotal();
    }

    public SignPosEvent(int posid, String posname, int queue, int total) {
        this.posid = posid;
        this.posname = posname;
        this.queue = queue;
        this.total = total;
    }

    public int getPosid() {
        return posid;
    }

    public void setPosid(int posid) {
        this.posid = posid;
    }

    public String getPosname() {
        return posname;
    }

    public void setPosname(String posname) {
        this.posname = posname;
    }

    public int getQueue() {
        return queue;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
