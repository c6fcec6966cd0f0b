package com.syrelio.driver.data.entity;

/**
 * 等待费: fare so far and the waiting time in seconds.
 */
public class WaitFare {
    private double waitFare;
    private int waitTime;

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
