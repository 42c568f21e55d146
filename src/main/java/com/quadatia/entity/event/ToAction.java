package com.quadatia.entity.event;

/**
 * 按 action 跳转页面的事件
 */
public class ToAction {
    /**
     * Action code, passed on as given.
     */
    private String action;

    public ToAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
