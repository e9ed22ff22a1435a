// Stand-in for the consent SDK's debug settings of a consent update: a type only; the app never
// sets any.
package ump;

/** Debug settings of a consent update. The app uses none. */
public final class ConsentDebugSettings {
}
