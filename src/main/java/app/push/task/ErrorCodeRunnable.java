/*
 * Turns a stored integer error code into a HonorPushErrorEnum value and reports it through the
 * connection callback's onError.
 */
package app.push.task;

import com.hihonor.push.sdk.internal.HonorPushErrorEnum;

public class ErrorCodeRunnable implements Runnable
{
    public final ConnectionManager.Callback callback;
    public final int errorCode;

    @Override
    public void run()
    {
        callback.onError(HonorPushErrorEnum.fromCode(errorCode));
    }

    public ErrorCodeRunnable(ConnectionManager.Callback callback, int code)
    {
        this.callback = callback;
        this.errorCode = code;
    }
}
