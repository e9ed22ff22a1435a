package app.lifecycle;

import android.os.IBinder;

/**
 * Wraps the given IBinder under the IObjectWrapper interface descriptor.
 */
public final class ObjectWrapperProxy extends v3.a_2 implements r3.b_2 {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
