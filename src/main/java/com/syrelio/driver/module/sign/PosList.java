/*
 * Holds the server's reply for nearby sign points: a count and the list of RetPos entries.
 */
package com.syrelio.driver.module.sign;

import java.util.ArrayList;

public class PosList {
    private int count;  // 返回签到点数量
    private ArrayList<RetPos> poslist; // 返回签到点列表

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<RetPos> getPoslist() {
        return poslist;
    }

    public void setPoslist(ArrayList<RetPos> poslist) {
        // A null argument is ignored, so the previous list stays in place.
        if (poslist != null) {
            this.poslist = poslist;
        }
    }
}
