// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): a resource object.
package moe.banana.jsonapi2;

/**
 * A JSON:API resource: its type and id, and the document it was read from (where its
 * relationships are resolved). The subclass's own fields are the resource's attributes.
 */
public abstract class Resource {

    private transient String type;

    private transient String id;

    private transient Document<?> context;

    protected Resource() {
        JsonApi annotation = getClass().getAnnotation(JsonApi.class);
        this.type = annotation != null ? annotation.type() : null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Document<?> getContext() {
        return context;
    }

    public void setContext(Document<?> context) {
        this.context = context;
    }
}
