/*
 * Carries the tp and sl values as public strings, set once at construction.
 */
package com.quadatia.entity.event;

/**
 * 设置止盈止损成功
 */
public class SetStopSuccess {
    public String tp;
    public String sl;
    public SetStopSuccess(String tp,String sl){
        this.tp = tp;
        this.sl = sl;
    }
}
