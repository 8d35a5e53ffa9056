/*
 * Listens for task completion. For successful tasks only, it queues a CompleteTask for this
 * dispatcher and that task on the executor, so completion work runs on the executor's thread; a
 * task that is not successful causes no dispatch here.
 */
package app.push.task;

import java.util.concurrent.Executor;

/**
 * 基于Executor 的任务异步分发器
 */
public final class ExecutorTaskDispatcher<TResult> implements TaskListener<TResult>
{
    public final Object lock = new Object();

    public Executor executor;
    // 任务监听器
    public ResultListener<TResult> listener;

    /**
     * ExecutorTaskDispatcher
     *
     * @param executor 执行器
     * @param listener ResultListener
     */
    public ExecutorTaskDispatcher(Executor executor, ResultListener<TResult> listener)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        if (task.isSuccessful())
        {
            // 获取任务结果
            task.getResult();
            // 排队执行完成任务
            executor.execute(new CompleteTask<TResult>(this, task));
        }
    }
}
