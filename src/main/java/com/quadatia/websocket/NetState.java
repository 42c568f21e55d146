/*
 * Carries one flag set at construction; no setter changes it.
 */
package com.quadatia.websocket;

/**
 * 网络状态变化事件（EventBus）
 */
public class NetState {

    private boolean enable;

    public NetState(boolean enable) {
        this.enable = enable;
    }

    // 网络是否可用
    public boolean isEnable() {
        return enable;
    }
}
