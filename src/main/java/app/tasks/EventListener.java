/*
 * Receiver that DispatchRunnable calls with an int and a payload, plus a release hook.
 */
package app.tasks;

public interface EventListener
{
    void deliver(int arg, Object payload);

    void release();
}
