/*
 * A one-method contract; each implementation decides what dispose releases.
 */
package app.disposable;

/**
 * A resource or subscription that is released by dispose.
 */
public interface Disposable {
	void dispose();
}
