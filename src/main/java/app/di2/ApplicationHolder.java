/*
 * Keeps one Application reference, set once in the constructor and never reassigned.
 */
package app.di2;

import android.app.Application;

/**
 * Holds the Application that SwitchProvider returns for id 0.
 */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
