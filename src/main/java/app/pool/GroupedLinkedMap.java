/*
 * Map from pool keys to lists of values. Entries sit in a circular doubly linked list around a
 * sentinel head, with recently requested keys at the front and the least recently requested at the
 * back. put appends to a key's list and links new keys at the tail. get moves the key's entry to
 * the front and pops its newest value. removeLast walks from the back, returning the first value
 * it finds and dropping entries that have none left. A lookup key is recycled whenever an equal
 * key is already stored.
 */
package app.pool;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class GroupedLinkedMap<K extends Poolable, V> {

    // Sentinel with a null key. An empty map is the head linked to itself, and every loop stops on
    // reaching it.
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final HashMap<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public final void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);

        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // New keys go to the tail, the first place removeLast looks.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            // The map keeps the key it already stores, so the incoming equal key is recycled.
            key.recycle();
        }

        ArrayList<V> list = entry.values;
        if (list == null) {
            list = new ArrayList<>();
            entry.values = list;
        }
        list.add(value);
    }

    public final V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);

        if (entry == null) {
            // A miss still creates and maps an entry with no values. It is linked at the head
            // below, and pop returns null for it.
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }

        makeHead(entry);
        return entry.pop();
    }

    public final V removeLast() {
        // Starts at the tail, the least recently requested entry, and moves toward the head.
        for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
            V value = last.pop();

            if (value != null) {
                return value;
            }

            // An entry with no values left is unlinked, unmapped and its key recycled before the
            // loop tries the next one.
            unlink(last);
            keyToEntry.remove(last.key);
            last.key.recycle();
        }

        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");

        boolean hadAtLeastOneItem = false;
        for (LinkedEntry<K, V> last = head.next; !last.equals(head); last = last.next) {
            hadAtLeastOneItem = true;
            builder.append('{').append(last.key).append(':').append(last.size()).append("}, ");
        }

        if (hadAtLeastOneItem) {
            // Drops the trailing ", " after the last item, so one entry prints as
            // "GroupedLinkedMap( {k:2} )".
            builder.delete(builder.length() - 2, builder.length());
        }

        return builder.append(" )").toString();
    }

    private void makeHead(LinkedEntry<K, V> entry) {
        // Unlinking a fresh entry that points to itself leaves it unchanged, so this works for new
        // and already linked entries alike.
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        updateEntry(entry);
    }

    private void makeTail(LinkedEntry<K, V> entry) {
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;
        updateEntry(entry);
    }

    private void updateEntry(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public static <K, V> void unlink(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    public static final class LinkedEntry<K, V> {
        public final K key;

        public LinkedEntry<K, V> prev;
        public LinkedEntry<K, V> next;

        public ArrayList<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            prev = this;
            next = this;
            key = k;
        }

        private int size() {
            ArrayList<V> arrayList = values;
            return arrayList != null ? arrayList.size() : 0;
        }

        public final V pop() {
            int s = size();
            // Removes from the end of the list, so values under one key come out last-in
            // first-out.
            return s > 0 ? values.remove(s - 1) : null;
        }
    }
}
