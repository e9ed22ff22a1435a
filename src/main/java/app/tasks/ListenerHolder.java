/*
 * A mutable slot for one listener. It starts null until a caller sets it.
 */
package app.tasks;

/**
 * Holds the EventListener that a kind-0 DispatchRunnable delivers to.
 */
public final class ListenerHolder
{
    public EventListener listener;
}
