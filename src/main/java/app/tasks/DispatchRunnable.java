/*
 * Delivers an int argument and a payload to an EventListener when run, so the call can be posted
 * to run later. For kind 0 the target is a ListenerHolder and its listener field is called. For
 * any other kind the target itself must be the EventListener, or the cast throws
 * ClassCastException.
 */
package app.tasks;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable
{
    public final Object payload;
    public final Object target;

    public final int arg;

    public final int kind;

    /**
     * The payload must be Serializable on the way in, though it is stored and delivered as a plain
     * Object.
     */
    public DispatchRunnable(final int arg, final int kind, final Object target, final Serializable payload) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        Object payload = this.payload;
        int arg = this.arg;
        Object target = this.target;

         // kind 0 reaches the listener through its holder, otherwise the target is the listener
         switch (kind) {

            case 0: {
                ((EventListener) ((ListenerHolder) target).listener).deliver(arg, payload);
                return ;
            }
            default: {

                ((EventListener) target).deliver(arg, payload);
                return ;
            }

        }
    }
}
