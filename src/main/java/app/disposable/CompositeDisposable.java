/*
 * Groups disposables so that one dispose call disposes them all. The type value picks the storage:
 * 0 uses an OpenAddressHashSet, any other value a LinkedList. add and remove lock on this object
 * and check the disposed flag again inside the lock. dispose sets that flag and takes the
 * container out under the lock, then disposes each item outside it. After that, add disposes each
 * new item at once and returns false.
 */
package app.disposable;

import util.ExceptionHelper;
import util.OpenAddressHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import exceptions.CompositeException;
import helpers.DisposableContainer;
import common.Utils;

public final class CompositeDisposable implements Disposable, DisposableContainer {
	/**
	 * Read without the lock as a fast path; it is only set to true inside the lock and is never
	 * reset.
	 */
	public volatile boolean disposed;
	/**
	 * Null until the first add; then the set or the list that matches type; set back to null by
	 * dispose.
	 */
	public Object resources;
	public final int type;

	public CompositeDisposable(int type) {
		this.type = type;
	}

	public final boolean add(Disposable d) {
		switch (type) {
			case 0:
				// Checked twice: the outer check skips locking once disposed, and the inner one
				// catches a dispose that ran before the lock was taken.
				if (!disposed) {
					synchronized (this) {
						if (!disposed) {
							OpenAddressHashSet set = (OpenAddressHashSet) resources;
							if (set == null) {
								set = new OpenAddressHashSet();
								resources = set;
							}
							set.add(d);
							return true;
						}
					}
				}
				// Reached only when the composite is disposed, so the item is disposed here and
				// not kept.
				d.dispose();
				return false;
			default:
				if (!disposed) {
					synchronized (this) {
						if (!disposed) {
							List set = (List) resources;
							if (set == null) {
								set = new LinkedList();
								resources = set;
							}
							set.add(d);
							return true;
						}
					}
				}
				d.dispose();
				return false;
		}
	}

	public final boolean remove(Disposable d) {
		switch (type) {
			case 0:
				// Null is rejected before the disposed check, so it throws even after dispose.
				if (d == null) {
					throw new NullPointerException("Disposable item is null");
				}
				if (!disposed) {
					synchronized (this) {
						if (!disposed) {
							OpenAddressHashSet set = (OpenAddressHashSet) resources;
							if (set != null) {
								Object[] table = set.table;
								int mask = set.mask;
								// spread the hash code and probe linearly, as the set stores its entries
								int hash = d.hashCode() * -1640531527;
								// The bucket is the spread hash masked to the table size; with
								// mask 15 and a spread hash of 0x00010023, (h ^ h >>> 16) is
								// 0x00010022 and & 15 gives slot 2.
								int pos = (hash ^ hash >>> 16) & mask;
								Object current = table[pos];
								if (current != null) {
									if (current.equals(d)) {
										set.removeEntry(pos, mask, table);
										return true;
									}
									while (true) {
										// Parsed as (pos + 1) & mask, so probing wraps: from slot
										// 15 with mask 15 the next slot is 0.
										pos = pos + 1 & mask;
										current = table[pos];
										// An empty slot ends the probe run, meaning the item is
										// not in the set.
										if (current == null) {
											break;
										}
										if (current.equals(d)) {
											set.removeEntry(pos, mask, table);
											return true;
										}
									}
								}
							}
						}
					}
				}
				// False covers a disposed composite, no set yet, and an item that is not found.
				return false;
			default:
				if (d == null) {
					throw new NullPointerException("Disposable item is null");
				}
				if (!disposed) {
					synchronized (this) {
						if (!disposed) {
							List set = (List) resources;
							// List.remove matches with equals and removes only the first match.
							if (set == null || !set.remove(d)) {
								return false;
							}
							return true;
						}
					}
				}
				return false;
		}
	}

	@Override
	public final void dispose() {
		switch (type) {
			case 0:
				if (!disposed) {
					OpenAddressHashSet set;
					synchronized (this) {
						if (disposed) {
							return;
						}
						// The flag is set and the container taken out together under the lock, so
						// a racing add or remove sees disposed and never touches the container
						// being disposed.
						disposed = true;
						set = (OpenAddressHashSet) resources;
						resources = null;
					}
					List list = null;
					if (set == null) {
						return;
					}
					// Walks the raw table; empty slots hold null, which fails instanceof and is
					// skipped.
					for (Object o : set.table) {
						if (o instanceof Disposable) {
							try {
								((Disposable) o).dispose();
							} catch (Throwable th) {
								// Each failure is reported and collected, and the loop goes on so
								// that every other item is still disposed.
								Utils.reportError(th);
								if (list == null) {
									list = new ArrayList();
								}
								list.add(th);
							}
						}
					}
					if (list != null) {
						if (list.size() == 1) {
							// One failure goes through ExceptionHelper.wrapOrThrow and the result
							// is thrown; two or more are thrown together in one
							// CompositeException.
							throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
						}
						throw new CompositeException((List<Throwable>) list);
					}
				}
				return;
			default:
				if (!disposed) {
					List set;
					synchronized (this) {
						if (disposed) {
							return;
						}
						disposed = true;
						set = (List) resources;
						resources = null;
					}
					List list = null;
					if (set == null) {
						return;
					}
					// The list keeps duplicates, so an item added twice is disposed twice here.
					for (Object o : set) {
						try {
							((Disposable) o).dispose();
						} catch (Throwable th) {
							Utils.reportError(th);
							if (list == null) {
								list = new ArrayList();
							}
							list.add(th);
						}
					}
					if (list != null) {
						if (list.size() == 1) {
							throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
						}
						throw new CompositeException((List<Throwable>) list);
					}
				}
				return;
		}
	}

	public final boolean isDisposed() {
		switch (type) {
			case 0:
				return disposed;
			default:
				return disposed;
		}
	}

	/**
	 * The item is disposed only when remove found it and took it out; otherwise it is left as it
	 * is.
	 */
	public final boolean removeAndDispose(Disposable d) {
		switch (type) {
			case 0:
				if (remove(d)) {
					d.dispose();
					return true;
				}
				return false;
			default:
				if (remove(d)) {
					d.dispose();
					return true;
				}
				return false;
		}
	}
}
