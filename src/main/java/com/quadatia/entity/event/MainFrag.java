/*
 * Event carrying one int posotion, set by the constructor and replaceable through the setter.
 */
package com.quadatia.entity.event;

public class MainFrag {
    private int posotion;

    public  MainFrag(int posotion){
        this.posotion = posotion;
    }
    public int getPosotion() {
        return posotion;
    }

    public void setPosotion(int posotion) {
        this.posotion = posotion;
    }
}
