// Stand-in for the consent SDK's consent form: a type only; with no consent service, no form is
// ever loaded.
package com.google.android.gms.internal.ads;

/** A consent form the user answers. No instance ever exists here. */
public abstract class fr0 {
}
