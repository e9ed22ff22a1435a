/*
 * Serves one of three objects, chosen by the id fixed at construction: id 0 gives the holder's
 * DialogConfig, id 1 its MessageContent, and any other id a LayoutInflater fetched from the
 * Application.
 */
package app.di2;

import android.content.Context;
import android.view.LayoutInflater;

import ads.ActivityAdHelper;

import dialog.DialogConfig;

import app.inappmessage.MessageContent;

import inject.Provider;

public final class DependencyProvider implements Provider {
    public final int id;
    public final ComponentHolder holder;
    public DependencyProvider(ComponentHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call reads the holder again or asks the system service again,
        // and each result goes through ActivityAdHelper.checkNotNull before it is returned.
        switch (id) {
            case 0: {
                ComponentHolder holder = this.holder;
                DialogConfig config = holder.config;
                ActivityAdHelper.checkNotNull(config);
                return config;
            }
            case 1: {
                MessageContent loader = holder.loader;
                ActivityAdHelper.checkNotNull(loader);
                return loader;
            }
            default: {
                LayoutInflater inflater = (LayoutInflater)
                        this.holder.application.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE);
                ActivityAdHelper.checkNotNull(inflater);
                return inflater;
            }
        }
    }
}
