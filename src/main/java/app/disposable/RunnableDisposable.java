/*
 * Holds either a Runnable or a Disposable in an atomic slot. The Runnable constructor sets kind 0:
 * dispose clears the slot and runs the Runnable. The no-argument constructor sets kind 1: the slot
 * is managed through DisposableHelper, and replace swaps a new disposable in and disposes the old
 * one.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import disposal.DisposableHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {
	public final int kind;

	public RunnableDisposable(Runnable run) {
		super(run);
		this.kind = 0;
	}

	public final boolean isDisposed() {
		switch (this.kind) {
			case 0:
				return get() == null;
			default:
				return DisposableHelper.isDisposed((Disposable) get());
		}
	}

	@Override
	public final void dispose() {
		switch (this.kind) {
			case 0:
				// get() is a cheap pre-check; getAndSet(null) makes sure only one racing caller
				// receives the Runnable, so it runs at most once.
				if (get() != null) {
					Object andSet = getAndSet(null);
					if (andSet != null) {
						((Runnable) andSet).run();
					}
				}
				return;
			default:
				DisposableHelper.dispose(this);
				return;
		}
	}

	public final void replace(Disposable disposable) {
		while (true) {
			// If the slot already holds DISPOSED, the incoming disposable is disposed and is not
			// stored.
			Disposable disposable2 = (Disposable) get();
			if (disposable2 == DisposableHelper.DISPOSED) {
				if (disposable != null) {
					disposable.dispose();
					return;
				}
				return;
			}
			boolean z = true;
			while (true) {
				// The CAS is retried while the slot still holds the value read; if the slot
				// changed, the outer loop reads it again. For example, with A stored, replace(B)
				// swaps A for B and then disposes A.
				if (compareAndSet(disposable2, disposable)) {
					break;
				} else if (get() != disposable2) {
					z = false;
					break;
				}
			}
			if (z) {
				if (disposable2 != null) {
					disposable2.dispose();
					return;
				}
				return;
			}
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 0:
				return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
			default:
				return super.toString();
		}
	}

	/**
	 * Kind 1 starts with an empty slot.
	 */
	public RunnableDisposable() {
		super();
		this.kind = 1;
	}
}
