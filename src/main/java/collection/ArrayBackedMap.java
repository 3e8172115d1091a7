/*
 * Stores map entries in the flat entries array inherited from HashBase and exposes the Map
 * interface by handing the collection views to a CollectionAccess adapter. The adapter is built
 * once on first use and reads size, entries and lookups straight from this map. The sets and
 * collection it returns therefore reflect later changes, and they write back through put,
 * removeAt, setValueAt and clear.
 */
package collection;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayBackedMap<K, V> extends HashBase<K, V> implements Map<K, V> {
    /**
     * Cached adapter, null until obtainView first runs; after that the same instance serves every
     * view request.
     */
    CollectionAccess<K, V> view;

    public ArrayBackedMap(int i) {
        super(i);
    }

    public ArrayBackedMap() {
    }


    private CollectionAccess<K, V> obtainView() {
        if (this.view == null) {
            this.view = new CollectionAccess<K, V>() {
                @Override
                protected void clearMap() {
                    ArrayBackedMap.this.clear();
                }

                @Override
                protected Object valueAt(int index, int offset) {
                    // Each entry takes two adjacent slots, so entry index i starts at 2*i and
                    // offset selects the slot within the pair: index 3 with offset 1 reads
                    // entries[7].
                    return ArrayBackedMap.this.entries[(index << 1) + offset];
                }

                @Override
                protected Map<K, V> getMap() {
                    return ArrayBackedMap.this;
                }

                @Override
                protected int sizeOf() {
                    return ArrayBackedMap.this.size;
                }

                @Override
                protected int indexOfKey(Object k) {
                    return ArrayBackedMap.this.indexOfKey(k);
                }

                @Override
                protected int indexOfValue(Object v) {
                    return ArrayBackedMap.this.indexOfValue(v);
                }

                @Override
                protected void putEntry(K k, V v) {
                    ArrayBackedMap.this.put(k, v);
                }

                @Override
                protected void removeAt(int index) {
                    ArrayBackedMap.this.removeAt(index);
                }

                @Override
                protected V setValueAt(int index, V v) {
                    return ArrayBackedMap.this.setValueAt(index, v);
                }
            };
        }
        return this.view;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return obtainView().entrySet();
    }

    @Override
    public Set<K> keySet() {
        return obtainView().keySet();
    }

    public boolean containsAllKeys(Collection<?> collection) {
        return CollectionAccess.containsAllKeys(this, collection);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Growing once to the combined size avoids repeated resizing during the loop; when keys
        // overlap, the capacity ends up larger than the final size.
        ensureCapacity(this.size + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return obtainView().values();
    }
}
