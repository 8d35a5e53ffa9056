/*
 * Wraps a ConnectionManager callback so that its onReady can be posted to a thread as a Runnable.
 */
package app.push.task;

public class CallbackRunnable implements Runnable
{
    public final ConnectionManager.Callback finisher;

    public CallbackRunnable(ConnectionManager.Callback finisher)
    {
        this.finisher = finisher;
    }

    @Override
    public void run()
    {
        finisher.onReady();
    }
}
