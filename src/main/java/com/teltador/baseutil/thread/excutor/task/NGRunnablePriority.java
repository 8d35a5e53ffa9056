/*
 * Ranks queued tasks, and each constant carries an int weight read through value(): HIGHER is 3,
 * NORMAL is 2 and LOWER is 1.
 */
package com.teltador.baseutil.thread.excutor.task;

/**
 * 类描述：定义线程对列任务优先级
 *
 */
public enum NGRunnablePriority {

    /**
     * 比较高的任务优先级
     */
    HIGHER(3),

    /**
     * 普通的任务优先级
     */
    NORMAL(2),
    /**
     * 低下的任务优先级
     */
    LOWER(1);

    private int mValue;

    NGRunnablePriority(int priority) {
        mValue = priority;
    }

    public static NGRunnablePriority[] getAll() {
        // Builds a new array on each call, ordered from the highest weight to the lowest.
        return new NGRunnablePriority[]{HIGHER, NORMAL, LOWER};
    }

    public static String toString(NGRunnablePriority priority) {
        if (priority == HIGHER) {
            return "Higher";
        }

        if (priority == NORMAL) {
            return "Normal";
        }

        // Both LOWER and null reach this line, so toString(null) returns "Lower".
        return "Lower";
    }

    public int value() {
        return mValue;
    }

}
