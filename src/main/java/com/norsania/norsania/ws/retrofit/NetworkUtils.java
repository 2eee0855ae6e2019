/*
 * Static RxJava 1 helpers that Retrofit call chains compose. Two transformers map IOException to
 * NetworkException, and one of them also maps HTTP status codes to the app's exception types. A
 * retryWhen function retries network failures with growing delays. Three flatMap functions unwrap
 * a ResponseWS or ResponseLoginWS, or turn an invalid one into an ErrorCodeException. Two plain
 * utilities check connectivity and replace null map values, and the only shared state is the
 * constant 400 blacklist.
 */
package com.norsania.norsania.ws.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.ResponseLoginWS;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.errors.ErrorCodeException;
import com.norsania.norsania.ws.errors.GetOrderDetailException;
import com.norsania.norsania.ws.errors.NetworkException;
import com.norsania.norsania.ws.errors.SessionException;
import com.norsania.norsania.ws.errors.TooManyRequestsException;
import com.norsania.norsania.ws.errors.UnathorizedException;
import com.norsania.norsania.ws.errors.UnknownException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class NetworkUtils {

    public static final String TAG = "NetworkUtils";

    /**
     * Fragments for which a 400 is not a session error; each is matched as a substring of the
     * Retrofit response's text.
     */
    private static final String[] BLACKLIST_400 = {
            "/getOrderDetailData"
    };

    public static <T> Observable.Transformer<T, T> parseNetworkException() {
        return observable -> observable
                .onErrorResumeNext(throwable -> {
                    // Only IOException is mapped; every other error, HTTP ones included, passes
                    // through unchanged.
                    if(throwable instanceof IOException) { // no Network
                        return Observable.error(new NetworkException(throwable));
                    }
                    return Observable.error(throwable);
                });
    }

    private static <T> Observable<T> handleBlacklist400(Throwable throwable) {
        boolean matchesError = false;
        // Once one entry matches, the remaining entries are skipped.
        for(String str : BLACKLIST_400){
            if(matchesError){
                continue;
            }

            try {
                // If the cast or the lookup fails, the failure is logged and counts as no match.
                if (((HttpException) throwable).response().toString().contains(str)) {
                    matchesError = true;
                }
            }catch(Exception e){
                Log.d(TAG, "Error handling 400-code error blacklist", e);
            }
        }

        // e.g. a 400 whose response text contains /getOrderDetailData gives
        // GetOrderDetailException, and any other 400 gives SessionException.
        return (matchesError)
                ? Observable.error(new GetOrderDetailException())
                : Observable.error(new SessionException(throwable));
    }

    public static <T> Observable.Transformer<T, T> parseHttpErrors() {
        return observable -> observable
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof IOException) { // no Network

                        return Observable.error(new NetworkException(throwable));

                    }else if(throwable instanceof HttpException) { // error
                        int statusCode = ((HttpException) throwable).response().code();
                        switch (statusCode) {
                            case 400: // Bad request.
                                // Hecho para soportar el caso de getOrderDetailData que devuelve 400 sin necesidad de hacer un logout a nivel global.
                                return handleBlacklist400(throwable);
                            case 401:
                                return Observable.error(new UnathorizedException(throwable));
                            case 403:
                                L.LOGD(TAG, "Log out - SessionException. Code: " + statusCode);
                                return Observable.error(new SessionException(throwable));
                            case 429:
                                return Observable.error(new TooManyRequestsException(throwable));
                            // Unlisted codes such as 404 or 500 become UnknownException.
                            default:
                                return Observable.error(new UnknownException(throwable));
                        }
                    }
                    return Observable.error(throwable);
                });
    }

    /**
     * Meant for retryWhen: each network failure resubscribes after a delay, and any other error
     * ends the stream at once.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> getRetryWhenNoNetwork(int maxRetries){

        return attempts -> {
            // One more than maxRetries because the last index gives up; e.g. maxRetries 2 waits 5
            // s, then 25 s, and the third network failure emits NetworkException, while maxRetries
            // 0 fails on the first.
            final int MAX_RETRIES = maxRetries + 1;

            return attempts
                    .flatMap(throwable -> {
                        if (throwable instanceof IOException || throwable instanceof NetworkException) {
                            L.LOGD(TAG, "Network exception, Retry");
                            // The null item only serves as a tick to be zipped with the next
                            // index.
                            return Observable.just(null);
                        }

                        L.LOGD(TAG, "Error");
                        return Observable.error(throwable);
                    })
                    .zipWith(Observable.range(1, MAX_RETRIES), (n, i) -> {
                        L.LOGD(TAG, "Num iterations " + String.valueOf(i));
                        return i;
                    })
                    .flatMap(i -> {
                        if (i == MAX_RETRIES) {
                            return Observable.error(new NetworkException());
                        }

                        // The wait grows as 5 to the power i seconds: 5, 25, 125 and so on.
                        return Observable.timer((long) Math.pow(5, i), TimeUnit.SECONDS);

                    });
        };
    }

    /**
     * A valid response emits its data; an invalid one fails with an ErrorCodeException whose
     * message comes from processResponseWithErrors.
     */
    public static <T> Func1<ResponseWS<T>, Observable<T>> checkValidData() {
        return response -> {
            if (response.isValid()) {
                return Observable.just(response.getData());
            }else{
                String message = response.processResponseWithErrors();
                ErrorCodeException errorCodeException = new ErrorCodeException(message);
                if (response.getErrors() != null) {
                    // The errors string is split on commas with no trimming, e.g. "a,b" gives [a,
                    // b] and "a, b" keeps the space before b; String.split drops trailing empty
                    // parts.
                    errorCodeException.setErrors(Arrays.asList(response.getErrors().split(",")));
                }
                return Observable.error(errorCodeException);
            }
        };
    }

    public static <T> Func1<ResponseLoginWS<T>, Observable<String>> checkValidLoginData() {
        return response -> {
            if (response.isValid()) {
                // Emits the access code rather than a data payload; the error path matches
                // checkValidData.
                return Observable.just(response.getAccessCode());
            }else{
                String message = response.processResponseWithErrors();
                ErrorCodeException errorCodeException = new ErrorCodeException(message);
                if (response.getErrors() != null) {
                    errorCodeException.setErrors(Arrays.asList(response.getErrors().split(",")));
                }
                return Observable.error(errorCodeException);
            }
        };
    }

    public static <T> Func1<ResponseWS<T>, Observable<T>> checkValidDataByCodes() {
        return response -> {
            if (response.isValid()) {
                return Observable.just(response.getData());
            }else{
                // The exception message is the response's text code rather than the processed
                // message.
                ErrorCodeException errorCodeException = new ErrorCodeException(response.getTextCode());
                if (response.getErrors() != null) {
                    errorCodeException.setErrors(Arrays.asList(response.getErrors().split(",")));
                }
                return Observable.error(errorCodeException);
            }
        };
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null from getActiveNetworkInfo, as when no network is active, counts as
            // unavailable.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * A null map yields a new empty map; otherwise the given map is changed in place and returned,
     * e.g. {a=null} becomes {a=""}.
     */
    public static Map<String, String> nonNullMap(Map<String, String> params) {
        if (params == null) {
            return new HashMap<>();
        }

        for (String key :  params.keySet()) {
            if(params.get(key) == null){
                params.put(key, "");
            }
        }

        return params;
    }

}
