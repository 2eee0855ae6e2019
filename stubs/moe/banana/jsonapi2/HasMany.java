// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): a to-many relationship.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relationship: the type/id pairs of its linkage, resolved against a document's
 * primary and included resources.
 */
public class HasMany<T extends Resource> {

    final List<String[]> linkage = new ArrayList<>();

    /** The related resources found in the document, in linkage order; missing ones are skipped. */
    @SuppressWarnings("unchecked")
    public List<T> get(Document<?> document) {
        List<T> result = new ArrayList<>();
        if (document == null) return result;
        for (String[] pair : linkage) {
            Resource resource = document.find(pair[0], pair[1]);
            if (resource != null) result.add((T) resource);
        }
        return result;
    }
}
