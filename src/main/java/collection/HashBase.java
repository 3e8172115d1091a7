/*
 * Keeps a small map in parallel arrays sorted by key hash, so lookups use binary search instead of
 * buckets. indexOf finds a key or the slot where it belongs, put and removeAt shift both arrays
 * together to keep that order, and ensureCapacity grows them in step. Keys with equal hashes sit
 * side by side in any order, and a null key uses hash 0.
 */
package collection;

import java.util.Arrays;

/**
 * Map storage in two arrays: the keys' hash codes kept sorted in hashes, and the keys and values
 * side by side in entries (entry i at 2i and 2i+1).
 */
public class HashBase<K, V> {
    /**
     * Ascending over [0, size); slots past size are ignored.
     */
    int[] hashes;
    /**
     * Twice as long as hashes, with the key of slot i at 2i and its value at 2i+1; slots past size
     * are null.
     */
    Object[] entries;
    int size;

    public HashBase() {
        this(0);
    }

    public HashBase(int capacity) {
        this.hashes = new int[capacity];
        this.entries = new Object[capacity << 1];
    }

    private int indexOf(Object key, int hash) {
        // A miss returns ~insertionPoint: with hashes 3, 7, 9, a search for 8 gives -3, which is
        // ~2, so put would insert at 2.
        int index = Arrays.binarySearch(this.hashes, 0, this.size, hash);
        if (index < 0) {
            return index;
        }
        // Equal hashes sit together: look both ways from the one the search found.
        for (int i = index; i < this.size && this.hashes[i] == hash; i++) {
            if (key == null ? this.entries[i << 1] == null : key.equals(this.entries[i << 1])) {
                return i;
            }
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (key == null ? this.entries[i << 1] == null : key.equals(this.entries[i << 1])) {
                return i;
            }
        }
        // The hash is present but the key is not. put turns ~index back into index and inserts the
        // new key inside the run of equal hashes, so the order holds.
        return ~index;
    }

    public int indexOfKey(Object key) {
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    /**
     * Scans the values in slot order; the first equal one wins, and -1 means none.
     */
    int indexOfValue(Object value) {
        for (int i = 0; i < this.size; i++) {
            Object v = this.entries[(i << 1) + 1];
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only ever grows, and entries always gets twice the minimum so keys and values stay paired.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (this.hashes.length < minimumCapacity) {
            this.hashes = Arrays.copyOf(this.hashes, minimumCapacity);
            this.entries = Arrays.copyOf(this.entries, minimumCapacity << 1);
        }
    }

    public V put(K key, V value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        if (this.size >= this.hashes.length) {
            // Grows by half: capacity 0 jumps to 4, then a full 4 becomes 6 and a full 6 becomes
            // 9.
            ensureCapacity(this.size < 4 ? 4 : this.size + (this.size >> 1));
        }
        // Shifts the tail right by one slot, hash and pair alike; size - index is 0 when appending
        // at the end.
        System.arraycopy(this.hashes, index, this.hashes, index + 1, this.size - index);
        System.arraycopy(this.entries, index << 1, this.entries, (index + 1) << 1, (this.size - index) << 1);
        this.hashes[index] = hash;
        this.entries[index << 1] = key;
        this.entries[(index << 1) + 1] = value;
        this.size++;
        return null;
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    public V valueAt(int index) {
        // Unchecked cast. index is not compared with size, so callers keep it in [0, size).
        return (V) this.entries[(index << 1) + 1];
    }

    public V setValueAt(int index, V value) {
        V old = valueAt(index);
        this.entries[(index << 1) + 1] = value;
        return old;
    }

    public V removeAt(int index) {
        V old = valueAt(index);
        // size drops first, so size - index is the number of slots after the removed one that move
        // left.
        this.size--;
        System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
        System.arraycopy(this.entries, (index + 1) << 1, this.entries, index << 1, (this.size - index) << 1);
        // The freed last pair is nulled so the array keeps no stale references.
        this.entries[this.size << 1] = null;
        this.entries[(this.size << 1) + 1] = null;
        return old;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public void clear() {
        // Only entries is cleared; old hashes stay but are ignored once size is 0, and the
        // capacity is kept.
        Arrays.fill(this.entries, 0, this.size << 1, null);
        this.size = 0;
    }

    public int size() {
        return this.size;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }
}
