/*
 * Wraps a Binder as an IObjectWrapper client, handing the binder and that interface's descriptor
 * string to the base class constructor.
 */
package app.lifecycle;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza implements com.google.android.gms.dynamic.IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
