/*
 * Subclasses expose their storage as key/value slots addressed by index, and the views here turn
 * those slots into Set and Collection objects without copying. Iterators walk indexes 0 to
 * sizeOf() − 1 and remove through removeAt. Entries read their slot anew on every call, and every
 * view's clear goes to clearMap. containsAllKeys is a standalone helper that works on any Map.
 */
package collection;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Entry, key and value views of an index-based map, which supplies its storage through the
 * abstract methods. The views read and write through to the map.
 */
abstract class CollectionAccess<K, V> {
    protected abstract void clearMap();

    /**
     * offset 0 selects the key of slot index and 1 its value; the entry view and the iterators
     * depend on that pairing.
     */
    protected abstract Object valueAt(int index, int offset);

    protected abstract Map<K, V> getMap();

    protected abstract int sizeOf();

    /**
     * Must return a negative number when the key is absent, because every caller tests index >= 0.
     */
    protected abstract int indexOfKey(Object key);

    protected abstract int indexOfValue(Object value);

    protected abstract void putEntry(K key, V value);

    /**
     * Must move later slots down one index, because IndexIterator.remove steps back by one after
     * calling it.
     */
    protected abstract void removeAt(int index);

    protected abstract V setValueAt(int index, V value);

    /** Walks the indexes; offset 0 hands out keys, 1 values, -1 entries. */
    private class IndexIterator<T> implements Iterator<T> {
        private final int offset;
        /**
         * Starts at -1, before the first slot, so hasNext compares index + 1 with the current
         * size.
         */
        private int index = -1;
        /**
         * Set by next and cleared by remove, so a second remove without a next in between throws,
         * as the Iterator contract requires.
         */
        private boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        public boolean hasNext() {
            return this.index + 1 < sizeOf();
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index++;
            this.canRemove = true;
            // Entries are new IndexEntry views that hold only the index, so they read and write
            // the live slot rather than a snapshot.
            return (T) (this.offset < 0 ? new IndexEntry(this.index) : valueAt(this.index, this.offset));
        }

        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            }
            removeAt(this.index);
            // Steps back so that the next call returns the element that moved into the freed
            // index, e.g. after removing index 2 of 5, next returns the element now at 2.
            this.index--;
            this.canRemove = false;
        }
    }

    /**
     * Tied to a slot index, not a key, so after a removal shifts slots it reports whatever now
     * occupies that index.
     */
    private class IndexEntry implements Map.Entry<K, V> {
        private final int index;

        IndexEntry(int index) {
            this.index = index;
        }

        public K getKey() {
            return (K) valueAt(this.index, 0);
        }

        public V getValue() {
            return (V) valueAt(this.index, 1);
        }

        public V setValue(V value) {
            return setValueAt(this.index, value);
        }

        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            // Follows the Map.Entry contract, so this entry equals any entry, such as a HashMap
            // entry, with an equal key and value.
            return equal(e.getKey(), getKey()) && equal(e.getValue(), getValue());
        }

        public int hashCode() {
            K key = getKey();
            V value = getValue();
            // The Map.Entry hash: key hash XOR value hash, with null counted as 0, so equal
            // entries from different maps hash alike.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        // Operations not overridden here, such as remove or removeAll, fall back to
        // AbstractCollection, which scans with the iterator and deletes through
        // IndexIterator.remove.
        return new AbstractSet<Map.Entry<K, V>>() {
            public Iterator<Map.Entry<K, V>> iterator() {
                return new IndexIterator<>(-1);
            }

            public int size() {
                return sizeOf();
            }

            public boolean contains(Object o) {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                int index = indexOfKey(e.getKey());
                // True only when the key is present and its stored value equals the entry's, so
                // key k paired with a different value gives false.
                return index >= 0 && equal(valueAt(index, 1), e.getValue());
            }

            public boolean add(Map.Entry<K, V> e) {
                putEntry(e.getKey(), e.getValue());
                // Reports true even when the key already held this same value.
                return true;
            }

            public void clear() {
                clearMap();
            }
        };
    }

    public Set<K> keySet() {
        return new AbstractSet<K>() {
            public Iterator<K> iterator() {
                return new IndexIterator<>(0);
            }

            public int size() {
                return sizeOf();
            }

            public boolean contains(Object o) {
                return indexOfKey(o) >= 0;
            }

            public boolean remove(Object o) {
                int index = indexOfKey(o);
                if (index < 0) {
                    return false;
                }
                removeAt(index);
                return true;
            }

            public void clear() {
                clearMap();
            }
        };
    }

    public Collection<V> values() {
        return new AbstractCollection<V>() {
            public Iterator<V> iterator() {
                return new IndexIterator<>(1);
            }

            public int size() {
                return sizeOf();
            }

            public boolean contains(Object o) {
                return indexOfValue(o) >= 0;
            }

            public boolean remove(Object o) {
                // indexOfValue finds one matching slot, so only that slot is removed when the
                // value appears under several keys.
                int index = indexOfValue(o);
                if (index < 0) {
                    return false;
                }
                removeAt(index);
                return true;
            }

            public void clear() {
                clearMap();
            }
        };
    }

    /**
     * True for an empty collection; the loop stops at the first key the map lacks.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }
}
