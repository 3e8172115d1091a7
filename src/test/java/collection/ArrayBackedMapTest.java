/*
 * Exercises ArrayBackedMap through the java.util.Map contract. put returns the value it replaces,
 * a null key is accepted, and keys with equal hash codes stay separate. Changes made through the
 * entry, key and value views write through to the map.
 */
package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ArrayBackedMapTest {

    @Test
    public void putGetRemoveAndSize() {
        ArrayBackedMap<String, Integer> map = new ArrayBackedMap<>();
        for (int i = 0; i < 20; i++) {
            // Each of the 20 keys is new, so put returns null.
            assertNull(map.put("k" + i, i));
        }
        // Replacing k7 returns its old value 7 and leaves the size unchanged.
        assertEquals(Integer.valueOf(7), map.put("k7", 70));
        map.put(null, -1);
        // 20 string keys plus the null key give 21.
        assertEquals(21, map.size());
        assertEquals(Integer.valueOf(70), map.get("k7"));
        assertEquals(Integer.valueOf(-1), map.get(null));
        assertEquals(Integer.valueOf(3), map.remove("k3"));
        // Removing the same key twice returns null the second time, and the size drops only once,
        // from 21 to 20.
        assertNull(map.remove("k3"));
        assertNull(map.get("k3"));
        assertEquals(20, map.size());
        // containsAllKeys is true only if every listed key is present, null included. k3 was
        // removed, so the second list fails.
        assertTrue(map.containsAllKeys(Arrays.asList("k0", "k19", null)));
        assertFalse(map.containsAllKeys(Arrays.asList("k0", "k3")));
    }

    @Test
    public void keysThatShareAHashStayApart() {
        // "Aa" and "BB" have the same hashCode
        ArrayBackedMap<String, String> map = new ArrayBackedMap<>(1);
        map.put("Aa", "first");
        map.put("BB", "second");
        assertEquals("first", map.get("Aa"));
        assertEquals("second", map.get("BB"));
        // Removing one of the two colliding keys must leave the other reachable and the size at 1.
        map.remove("Aa");
        assertEquals("second", map.get("BB"));
        assertEquals(1, map.size());
    }

    @Test
    public void iterationWritesThroughToTheMap() {
        ArrayBackedMap<String, Integer> map = new ArrayBackedMap<>();
        map.putAll(Map.of("a", 1, "b", 2, "c", 3));
        int sum = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            sum += entry.getValue();
            // setValue during iteration changes the stored values: a becomes 10, b 20 and c 30.
            entry.setValue(entry.getValue() * 10);
        }
        assertEquals(6, sum);
        assertEquals(Integer.valueOf(20), map.get("b"));

        for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); ) {
            if (it.next().equals("a")) {
                // Removing through the key iterator deletes a, and values().remove(30) then
                // deletes c's entry, leaving only b=20.
                it.remove();
            }
        }
        map.values().remove(30);
        assertEquals(1, map.size());
        assertEquals(Integer.valueOf(20), map.get("b"));
        assertTrue(map.entrySet().contains(Map.entry("b", 20)));
        // Clearing the key set empties the map itself.
        map.keySet().clear();
        assertTrue(map.isEmpty());
    }
}
