// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): a top-level document.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON:API document: its primary data (see ObjectDocument), included resources and errors.
 * Read as the raw type it keeps the primary resources too, so relationships resolve.
 */
public class Document<T extends Resource> {

    final List<Resource> data = new ArrayList<>();

    final List<Resource> included = new ArrayList<>();

    final List<Error> errors = new ArrayList<>();

    public List<Error> errors() {
        return errors;
    }

    public List<Resource> getIncluded() {
        return included;
    }

    /** The primary or included resource of the given type and id, or null. */
    public Resource find(String type, String id) {
        for (List<Resource> list : java.util.Arrays.asList(data, included)) {
            for (Resource resource : list) {
                if (type != null && type.equals(resource.getType()) && id != null && id.equals(resource.getId())) {
                    return resource;
                }
            }
        }
        return null;
    }
}
