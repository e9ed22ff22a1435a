// Stand-in for UMP's ConsentDebugSettings: a type only; the app never sets debug settings.
package com.google.android.ump;

/** Debug settings of a consent update (geography, test devices). The app uses none. */
public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }
}
