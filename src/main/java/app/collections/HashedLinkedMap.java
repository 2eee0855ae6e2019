/*
 * Keeps a HashMap from each key to its list node beside the linked list, so findNode, putIfAbsent
 * and remove find nodes by hash instead of walking from head. The map and the list must change
 * together.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;

public class HashedLinkedMap extends LinkedEntryMap {
    private final HashMap map = new HashMap();

    /**
     * Returns the entry linked just before the key's node; null when the key is absent or its node
     * is first.
     */
    public Map.Entry findEntry(Object key) {
        if (contains(key)) {
            return ((Node) this.map.get(key)).prev;
        }
        return null;
    }

    @Override
    protected Node findNode(Object key) {
        return (Node) this.map.get(key);
    }

    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        Node presentValue = findNode(key);
        if (presentValue != null) {
            return presentValue.value;
        }
        this.map.put(key, addNode(key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        // super.remove finds the node through findNode, which reads the hash map, so the map entry
        // can be dropped only after this call.
        Object oldValue = super.remove(key);
        this.map.remove(key);
        return oldValue;
    }
}
