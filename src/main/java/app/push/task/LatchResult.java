/*
 * Holds a latch with a count of one, so a single countDown releases every thread waiting on it.
 */
package app.push.task;

import java.util.concurrent.CountDownLatch;

public class LatchResult implements TaskAwaiter, ResultListener
{
    public final CountDownLatch latch = new CountDownLatch(1);
}
