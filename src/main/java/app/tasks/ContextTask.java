/*
 * Moves background work off the caller. Kind 0 builds a one-thread executor and submits a copy of
 * this task with kind 1. Any other kind runs WorkRunner with the stored context, an
 * IndexedCallback(12), the default callback and false.
 */
package app.tasks;

import android.content.Context;

import callback.IndexedCallback;

import work.WorkRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTask implements Runnable
{
    public final Context context;

    public final int kind;

    public ContextTask(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        Context context = this.context;

        // kind 0 hands the work to a single background thread
        switch (kind) {

            case 0:
            {
                // A core size of 0 with a maximum of 1 and an unbounded queue gives at most one
                // worker thread. With zero keep-alive, that thread ends once it goes idle, and
                // every kind 0 run builds a new executor.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new ContextTask(context, 1));

                return ;
            }
            default: {

                WorkRunner.run(context, new IndexedCallback(12), WorkRunner.defaultCallback, false);

                return ;
            }
        }
    }
}
