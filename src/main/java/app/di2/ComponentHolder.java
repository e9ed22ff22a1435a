/*
 * An immutable bundle of a message loader, a dialog configuration and the Application, handed
 * whole to DependencyProvider so that each of its ids reads one field.
 */
package app.di2;

import android.app.Application;

import dialog.DialogConfig;

import app.inappmessage.MessageContent;

public final class ComponentHolder {
    public final MessageContent loader;
    public final DialogConfig config;
    public final Application application;
    public ComponentHolder(MessageContent loader, DialogConfig config, Application application) {
        this.loader = loader;
        this.config = config;
        this.application = application;
    }
}
