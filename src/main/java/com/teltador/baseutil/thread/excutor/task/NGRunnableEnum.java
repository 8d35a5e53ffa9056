/*
 * Lists the five thread categories a task can target. getAll returns a new array of them in
 * declaration order, and toString maps each one to its name.
 */
package com.teltador.baseutil.thread.excutor.task;

/**
 * 定义线程类型
 */
public enum NGRunnableEnum {
    /**
     * UI线程名称
     */
    UI,
    /**
     * IO线程名称
     */
    IO,
    /**
     * 网络请求线程名称
     */
    NETWORK,
    /**
     * 系统服务及应用服务线程等
     */
    IPC,
    /**
     * 其他线程
     */
    OTHER;

    public static NGRunnableEnum[] getAll() {
        return new NGRunnableEnum[]{UI, IO, NETWORK, IPC, OTHER};
    }

    public static String toString(NGRunnableEnum type) {
        if (type == UI) {
            return "UI";
        }

        if (type == IO) {
            return "IO";
        }

        if (type == NETWORK) {
            return "NETWORK";
        }

        if (type == IPC) {
            return "IPC";
        }
        // Any value not matched above, null included, falls through to here, so toString(null)
        // returns "OTHER" rather than throwing.
        return "OTHER";
    }

}
