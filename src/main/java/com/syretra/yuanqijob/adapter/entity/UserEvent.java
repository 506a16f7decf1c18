/*
 * Immutable holder for one int status code fixed by the constructor.
 */
package com.syretra.yuanqijob.adapter.entity;

/**
 * 用户事件：1 登录，2 退出
 */
public class UserEvent {

    private final int status;

    public UserEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
