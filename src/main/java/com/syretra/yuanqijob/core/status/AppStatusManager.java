/*
 * One shared instance holds a single int status for the whole process.
 */
package com.syretra.yuanqijob.core.status;

/**
 * App状态：1 正常启动，-1 进程被回收后恢复
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();
    /**
     * Each new process starts at -1 and reads that value until setAppStatus is called.
     */
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
