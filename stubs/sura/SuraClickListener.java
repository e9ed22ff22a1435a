// Stand-in for the listener type that Firebase In-App Messaging's display module provides (not
// the app's sura list listener).
package sura;

/** Listens to an in-app message display. */
public interface SuraClickListener {
}
