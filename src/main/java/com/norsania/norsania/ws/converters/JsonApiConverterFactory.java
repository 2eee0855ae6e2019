/*
 * Converts request and response bodies of the JSON:API services with a single Moshi instance. Each
 * converter asks Moshi for an adapter for the call's declared type; the adapter reads the response
 * stream or writes the request value. Request bodies are sent as application/vnd.api+json.
 */
package com.norsania.norsania.ws.converters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters for the json api services: bodies are read and written with the given
 * Moshi (whose jsonapi2 adapter factory knows the resource types), as application/vnd.api+json.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/vnd.api+json");

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit builds the converter, and is then reused
        // for every response of that method.
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return body -> {
            try {
                return adapter.fromJson(body.source());
            } finally {
                // The body is closed even when parsing throws, which releases the connection.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return value -> {
            Buffer buffer = new Buffer();
            // The value is serialised into memory first, so the body's length is known when it is
            // sent.
            adapter.toJson(buffer, value);
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
