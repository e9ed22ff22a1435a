// Stand-in for UMP's ConsentForm: a type only; with no consent service, no form is ever loaded.
package com.google.android.ump;

/** A consent form the user answers. No instance ever exists here. */
public abstract class ConsentForm {
}
