/*
 * Event carrying a single int posotion given at construction; the setter lets it be changed after
 * the event is created.
 */
package com.quadatia.entity.event;

/**
 * 切换交易页面的事件
 */
public class TradeFrag {
    private int posotion;
    public  TradeFrag(int posotion){
        this.posotion = posotion;
    }

    public int getPosotion() {
        return posotion;
    }

    public void setPosotion(int posotion) {
        this.posotion = posotion;
    }
}
