package screen.listener;

import events.EventCallback;

/**
 * Holds only an owner and an index. It declares no methods.
 */
public final class IndexedCallback implements EventCallback {

	public final int index;
	public final MessageDisplayTask owner;

	public IndexedCallback(MessageDisplayTask owner, int index) {
		this.index = index;
		this.owner = owner;
	}
}
