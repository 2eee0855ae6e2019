// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): a single-resource document.
package moe.banana.jsonapi2;

/** A document whose primary data is one resource. */
public class ObjectDocument<T extends Resource> extends Document<T> {

    public void set(T resource) {
        data.clear();
        if (resource != null) {
            resource.setContext(this);
            data.add(resource);
        }
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return data.isEmpty() ? null : (T) data.get(0);
    }
}
