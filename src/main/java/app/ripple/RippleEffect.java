/*
 * Abstract ripple effect whose factory returns a CallbackRippleEffect. In that implementation
 * finish passes the final radius straight to the callback. isRunning returns false, and reset and
 * setState do nothing.
 */
package app.ripple;

public abstract class RippleEffect {

    public static final RippleEffect create(float initialRadius, float radius, RippleCallback callback) {
        return new CallbackRippleEffect(initialRadius, radius, callback);
    }

    public interface RippleCallback {
        void onScale(float scale);
    }

    public abstract boolean isRunning();

    public abstract void finish();

    public abstract void reset();

    public abstract void setState(int state);

    public static class CallbackRippleEffect extends RippleEffect {

        public final RippleCallback callback;
        public final float radius;


        public CallbackRippleEffect(float initialRadius, float radius, RippleCallback callback) {
            this.callback = callback;
            this.radius = radius;
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public void finish() {
            // callback is not null-checked in the constructor, so a null callback makes finish
            // throw NullPointerException.
            callback.onScale(radius);
        }

        @Override
        public void reset() {

        }

        @Override
        public void setState(int state) {

        }
    }

}
