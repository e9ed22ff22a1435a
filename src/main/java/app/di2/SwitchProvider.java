/*
 * Returns the Application from an ApplicationHolder when id is 0, and for any other id the
 * SuraClickListener held by a ValueHolder. source must be the holder that matches the id, or the
 * cast throws ClassCastException.
 */
package app.di2;

import android.app.Application;

import ads.ActivityAdHelper;

import inject.Provider;

import sura.SuraClickListener;

public final class SwitchProvider implements Provider {
    public final int id;
    public final Object source;

    public SwitchProvider(int id, Object source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                Application app = ((ApplicationHolder) source).application;
                ActivityAdHelper.checkNotNull(app);
                return app;
            }
            default: {
                SuraClickListener listener = ((ValueHolder) source).value;
                ActivityAdHelper.checkNotNull(listener);
                return listener;
            }
        }
    }
}
