// Stand-in for the consent SDK's consent form: a type only; with no consent service, no form is
// ever loaded.
package ump;

/** A consent form the user answers. No instance ever exists here. */
public abstract class ConsentForm {
}
