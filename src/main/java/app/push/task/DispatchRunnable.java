/*
 * Defers a submission to the thread that runs it: it takes the owning client's request queue and
 * submits the request there, together with a NotifyTask built from that same queue and the notify
 * flag.
 */
package app.push.task;

public class DispatchRunnable implements Runnable
{
    public final Client owner;
    public final ApiRequestData request;
    public final boolean notifyFlag;

    public DispatchRunnable(Client client, ApiRequestData request, boolean notifyFlag)
    {
        this.owner = client;
        this.request = request;
        this.notifyFlag = notifyFlag;
    }

    @Override
    public void run()
    {
        RequestQueue requestQueue = owner.queue;
        ApiRequestData requestData = request;
        boolean isFlag = notifyFlag;
        requestQueue.submit(new NotifyTask(requestQueue, isFlag), requestData);
    }
}
