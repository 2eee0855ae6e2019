package com.norsania.norsania.ws.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call of the json api services (RxErrorHandlingCallAdapterFactory wraps every error in
 * one): for an HTTP error it keeps the response, whose error body can be read as a given type.
 */
public class RetrofitException extends RuntimeException {

    private final Response<?> response;

    private final Retrofit retrofit;

    public RetrofitException(String message, Response<?> response, Retrofit retrofit, Throwable cause) {
        super(message, cause);
        this.response = response;
        this.retrofit = retrofit;
    }

    public Response<?> getResponse() {
        return response;
    }

    /**
     * The error body converted by the Retrofit instance's converters; null when there is no HTTP
     * response or no error body.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
