// Stand-in for the consent SDK's result of a consent update: a type only; with no consent service,
// no result is ever made.
package consent;

/** The outcome of a consent update. No instance ever exists here. */
public abstract class ConsentResult {
}
