// Stand-in for moe.banana:jsonapi2 (JSON:API over Moshi; not served here): the Moshi adapter factory
// that reads and writes JSON:API documents of the registered resource classes.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapters for Document/ObjectDocument (data, included, errors), the registered Resource classes
 * (type, id, attributes and relationships; the class's fields are its attributes) and HasMany
 * (relationship linkage).
 */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {

    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new LinkedHashMap<>();

        public Builder add(Class<? extends Resource> type) {
            JsonApi annotation = type.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(type + " has no @JsonApi type");
            }
            types.put(annotation.type(), type);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new LinkedHashMap<>(types));
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) {
            return new DocumentAdapter(raw, moshi);
        }
        if (raw == HasMany.class) {
            return new HasManyAdapter();
        }
        if (Resource.class.isAssignableFrom(raw) && types.containsValue(raw)) {
            return new ResourceAdapter<>(moshi.nextAdapter(this, type, annotations));
        }
        return null;
    }

    static String string(Object value) {
        if (value == null) return null;
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    private final class ResourceAdapter<T extends Resource> extends JsonAdapter<T> {
        private final JsonAdapter<T> attributes;

        ResourceAdapter(JsonAdapter<T> attributes) {
            this.attributes = attributes;
        }

        @Override
        public T fromJson(JsonReader reader) throws IOException {
            return fromMap((Map<?, ?>) reader.readJsonValue());
        }

        @SuppressWarnings("unchecked")
        T fromMap(Map<?, ?> json) {
            if (json == null) return null;
            Map<String, Object> fields = new LinkedHashMap<>();
            Object attrs = json.get("attributes");
            if (attrs instanceof Map) fields.putAll((Map<String, Object>) attrs);
            Object relationships = json.get("relationships");
            if (relationships instanceof Map) fields.putAll((Map<String, Object>) relationships);
            T resource = attributes.fromJsonValue(fields);
            if (resource != null) {
                resource.setType(string(json.get("type")));
                resource.setId(string(json.get("id")));
            }
            return resource;
        }

        @Override
        public void toJson(JsonWriter writer, T value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("type").value(value.getType());
            if (value.getId() != null) writer.name("id").value(value.getId());
            // Every field, HasMany ones included, is written under attributes here, whereas the
            // library writes relationships under their own relationships member.
            writer.name("attributes");
            attributes.toJson(writer, value);
            writer.endObject();
        }
    }

    private static final class HasManyAdapter extends JsonAdapter<HasMany<?>> {
        @Override
        public HasMany<?> fromJson(JsonReader reader) throws IOException {
            Object json = reader.readJsonValue();
            HasMany<Resource> hasMany = new HasMany<>();
            Object data = json instanceof Map ? ((Map<?, ?>) json).get("data") : null;
            if (data instanceof List) {
                for (Object item : (List<?>) data) {
                    if (item instanceof Map) {
                        Map<?, ?> pair = (Map<?, ?>) item;
                        hasMany.linkage.add(new String[]{string(pair.get("type")), string(pair.get("id"))});
                    }
                }
            }
            return hasMany;
        }

        @Override
        public void toJson(JsonWriter writer, HasMany<?> value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject().name("data").beginArray();
            for (String[] pair : value.linkage) {
                writer.beginObject().name("type").value(pair[0]).name("id").value(pair[1]).endObject();
            }
            writer.endArray().endObject();
        }
    }

    private final class DocumentAdapter extends JsonAdapter<Document<?>> {
        private final Class<?> raw;
        private final Moshi moshi;

        DocumentAdapter(Class<?> raw, Moshi moshi) {
            this.raw = raw;
            this.moshi = moshi;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Resource resource(Object json) {
            if (!(json instanceof Map)) return null;
            Class<? extends Resource> type = types.get(string(((Map<?, ?>) json).get("type")));
            if (type == null) return null;
            JsonAdapter adapter = moshi.adapter(type);
            return adapter instanceof ResourceAdapter ? ((ResourceAdapter) adapter).fromMap((Map<?, ?>) json) : null;
        }

        @Override
        public Document<?> fromJson(JsonReader reader) throws IOException {
            Object json = reader.readJsonValue();
            Document<Resource> document = raw == ObjectDocument.class ? new ObjectDocument<>() : new Document<>();
            if (!(json instanceof Map)) return document;
            Map<?, ?> map = (Map<?, ?>) json;
            Object data = map.get("data");
            List<?> dataList = data instanceof List ? (List<?>) data : java.util.Collections.singletonList(data);
            for (Object item : dataList) {
                Resource resource = resource(item);
                if (resource != null) document.data.add(resource);
            }
            Object included = map.get("included");
            if (included instanceof List) {
                for (Object item : (List<?>) included) {
                    Resource resource = resource(item);
                    if (resource != null) document.included.add(resource);
                }
            }
            Object errors = map.get("errors");
            if (errors instanceof List) {
                for (Object item : (List<?>) errors) {
                    if (!(item instanceof Map)) continue;
                    Map<?, ?> e = (Map<?, ?>) item;
                    Error error = new Error();
                    // Only code is read from each error object here, whereas the library's error
                    // objects also carry status, title, detail and source.
                    error.code = string(e.get("code"));
                    document.errors.add(error);
                }
            }
            for (Resource resource : document.data) resource.setContext(document);
            for (Resource resource : document.included) resource.setContext(document);
            return document;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void toJson(JsonWriter writer, Document<?> value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            if (value instanceof ObjectDocument) {
                Resource resource = ((ObjectDocument<?>) value).get();
                if (resource == null) writer.nullValue();
                else ((JsonAdapter) moshi.adapter(resource.getClass())).toJson(writer, resource);
            } else {
                writer.beginArray();
                for (Resource resource : value.data) {
                    ((JsonAdapter) moshi.adapter(resource.getClass())).toJson(writer, resource);
                }
                writer.endArray();
            }
            if (!value.included.isEmpty()) {
                writer.name("included").beginArray();
                for (Resource resource : value.included) {
                    ((JsonAdapter) moshi.adapter(resource.getClass())).toJson(writer, resource);
                }
                writer.endArray();
            }
            // No errors member is written, unlike the library, which serialises a document's
            // errors.
            writer.endObject();
        }
    }
}
