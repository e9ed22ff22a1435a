// Stand-in for RxJava's open-addressing hash set: a set kept in a power-of-two table with linear
// probing, whose users read table and mask to probe it themselves.
package util;

/** A set in an open-addressing table: each slot is null or holds one member. */
public final class OpenAddressHashSet {
    public Object[] table = new Object[16];
    public int mask = 15;
    public int size;

    /** Adds o unless an equal member is there already (then false); grows the table at 3/4 full. */
    public boolean add(Object o) {
        int pos = slot(o.hashCode(), mask);
        Object current;
        while ((current = table[pos]) != null) {
            if (current.equals(o)) {
                return false;
            }
            pos = pos + 1 & mask;
        }
        table[pos] = o;
        if (++size >= table.length / 4 * 3) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot pos of t (mask m) and moves later members of the same probe run back into the
     * gap, so that every member stays reachable from its home slot.
     */
    public boolean removeEntry(int pos, int m, Object[] t) {
        // RxJava's OpenHashSet also has remove(value), which probes for the slot and then calls
        // this; here callers probe with table and mask themselves.
        size--;
        while (true) {
            int gap = pos;
            Object current;
            while (true) {
                pos = pos + 1 & m;
                current = t[pos];
                if (current == null) {
                    t[gap] = null;
                    return true;
                }
                int home = slot(current.hashCode(), m);
                // current may fill the gap only if its home slot is not after the gap, up to pos
                if (gap <= pos ? (gap >= home || home > pos) : (gap >= home && home > pos)) {
                    break;
                }
            }
            t[gap] = current;
        }
    }

    /** The home slot of a hash code: the code spread by multiplication, then masked. */
    private static int slot(int hashCode, int m) {
        int hash = hashCode * -1640531527;
        return (hash ^ hash >>> 16) & m;
    }

    private void rehash() {
        Object[] old = table;
        table = new Object[old.length * 2];
        mask = table.length - 1;
        for (Object o : old) {
            if (o != null) {
                int pos = slot(o.hashCode(), mask);
                while (table[pos] != null) {
                    pos = pos + 1 & mask;
                }
                table[pos] = o;
            }
        }
    }
}
