/*
 * Keeps key/value entries in insertion order and stays consistent when entries are removed while
 * iterators are in use. addNode appends at the tail. remove tells every registered iterator and
 * cursor about a node before unlinking it, so each can step off it. Lookups walk the list with
 * equals unless a subclass overrides findNode. Keys and values must be non-null, because findNode,
 * Node.equals and Node.hashCode call methods on them.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    Node head;
    /**
     * Registered iterators are held as weak keys, so one that is dropped can be collected without
     * being unregistered; remove reads only the key set.
     */
    private final WeakHashMap iterators = new WeakHashMap();
    private int size = 0;
    private Node tail;

    public Map.Entry eldest() {
        return this.head;
    }

    /**
     * Scans from head and returns the first node whose key equals the argument, or null; the cost
     * grows with size.
     */
    protected Node findNode(Object key) {
        for (Node t = this.head; t != null; t = t.next) {
            if (t.key.equals(key)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Walks from tail back to head, and is registered so that removals during the walk adjust it.
     */
    public Iterator descendingIterator() {
        BackwardIterator backwardIterator = new BackwardIterator(this.tail, this.head);
        this.iterators.put(backwardIterator, Boolean.FALSE);
        return backwardIterator;
    }

    /**
     * Equal only to another LinkedEntryMap with the same size and pairwise equal entries in the
     * same order, so the same pairs inserted in another order are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap map = (LinkedEntryMap) other;
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry next1 = (Map.Entry) iterator1.next();
            Object next2 = iterator2.next();
            if (next1 == null && next2 != null) {
                return false;
            }
            if (next1 != null && !next1.equals(next2)) {
                return false;
            }
        }
        return (iterator1.hasNext() || iterator2.hasNext()) ? false : true;
    }

    /**
     * The cursor reads links lazily, so unlike the bounded iterators it also reaches entries
     * appended after it was created.
     */
    public NodeCursor newIteratorWithRemoval() {
        NodeCursor cursor = new NodeCursor();
        this.iterators.put(cursor, Boolean.FALSE);
        return cursor;
    }

    /**
     * The sum of entry hashes, so equal maps, which hold equal entries, get equal hashes.
     */
    public int hashCode() {
        int h = 0;
        for (Map.Entry entry : (Iterable<Map.Entry>) this) {
            h += entry.hashCode();
        }
        return h;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        ForwardIterator forwardIterator = new ForwardIterator(this.head, this.tail);
        this.iterators.put(forwardIterator, Boolean.FALSE);
        return forwardIterator;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    /**
     * Keeps an existing value rather than replacing it: returns that value, or appends a new node
     * and returns null.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node oldValue = findNode(key);
        if (oldValue != null) {
            return oldValue.value;
        }
        addNode(key, value);
        return null;
    }

    public Object remove(Object key) {
        Node entry = findNode(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        // Listeners run before unlinking because they step to the removed node's prev or next,
        // which are still set at this point.
        if (!this.iterators.isEmpty()) {
            for (NodeRemovalListener writer : (Set<NodeRemovalListener>) this.iterators.keySet()) {
                writer.onNodeRemoved(entry);
            }
        }
        Node left = entry.prev;
        Node right = entry.next;
        if (left != null) {
            left.next = entry.next;
        } else {
            this.head = entry.next;
        }
        if (right != null) {
            right.prev = entry.prev;
        } else {
            this.tail = entry.prev;
        }
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    public int size() {
        return this.size;
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            result.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }

    /**
     * Appends at the tail and returns the node so that a subclass can index it; duplicate keys are
     * not checked here.
     */
    Node addNode(Object key, Object value) {
        Node entry = new Node(key, value);
        this.size++;
        if (this.tail == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            this.tail.next = entry;
            entry.prev = this.tail;
            this.tail = entry;
        }
        return entry;
    }

    /**
     * first stays true until next has returned the head, and current is the last node handed out.
     */
    public class NodeCursor extends NodeRemovalListener implements Iterator {
        private Node current;
        private boolean first;

        NodeCursor() {
            this.first = true;
        }

        /**
         * A removed current node makes the cursor step back to prev, so next returns the removed
         * node's successor. Example: at B in A,B,C, removing B leaves current at A, and next gives
         * C. With no prev, the cursor restarts from head.
         */
        @Override
        void onNodeRemoved(Node node) {
            if (node == this.current) {
                Node node2 = this.current;
                this.current = node2.prev;
                this.first = this.current == null;
            }
        }

        @Override
        public Map.Entry next() {
            if (this.first) {
                this.first = false;
                this.current = LinkedEntryMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }

        @Override
        public boolean hasNext() {
            if (this.first) {
                return LinkedEntryMap.this.head != null;
            }
            return (this.current == null || this.current.next == null) ? false : true;
        }
    }

    /**
     * Walks from start to an end fixed at creation, so nodes appended later are not visited.
     * retreat steps in the walking direction; advance steps back toward start.
     */
    private static abstract class BoundedIterator extends NodeRemovalListener implements Iterator {
        Node end;
        Node next;

        abstract Node advance(Node node);

        abstract Node retreat(Node node);

        BoundedIterator(Node start, Node end) {
            this.end = end;
            this.next = start;
        }

        /**
         * Null once the walk has reached end or end is null.
         */
        private Node computeNext() {
            if (this.next == this.end || this.end == null) {
                return null;
            }
            return retreat(this.next);
        }

        /**
         * end is adjusted before next so that computeNext compares against the new bound. Example:
         * a forward walk over A,B,C with next B and end C. Removing C moves end to B, then next
         * returns B and the walk stops.
         */
        @Override
        public void onNodeRemoved(Node e) {
            // The removed node was both the bound and the only node left to visit, so the walk
            // ends.
            if (this.end == e && e == this.next) {
                this.next = null;
                this.end = null;
            }
            if (this.end == e) {
                this.end = advance(this.end);
            }
            if (this.next == e) {
                this.next = computeNext();
            }
        }

        @Override
        public Map.Entry next() {
            Node entry = this.next;
            this.next = computeNext();
            return entry;
        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }
    }

    static class ForwardIterator extends BoundedIterator {
        ForwardIterator(Node start, Node end) {
            super(start, end);
        }

        @Override
        Node advance(Node entry) {
            return entry.prev;
        }

        @Override
        Node retreat(Node entry) {
            return entry.next;
        }
    }

    private static class BackwardIterator extends BoundedIterator {
        BackwardIterator(Node start, Node end) {
            super(start, end);
        }

        @Override
        Node advance(Node entry) {
            return entry.next;
        }

        @Override
        Node retreat(Node entry) {
            return entry.prev;
        }
    }

    /**
     * Immutable entry, so setValue always throws. equals accepts only a Node but compares key and
     * value, and hashCode XORs their hashes.
     */
    static class Node implements Map.Entry {
        final Object key;
        Node next;
        Node prev;
        final Object value;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Node)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) other;
            return this.key.equals(entry.getKey()) && this.value.equals(entry.getValue());
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        public Object setValue(Object newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Called by remove for each registered iterator before the node is unlinked.
     */
    public static abstract class NodeRemovalListener {
        abstract void onNodeRemoved(Node node);
    }
}
