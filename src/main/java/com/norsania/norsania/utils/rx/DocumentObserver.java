package com.norsania.norsania.utils.rx;

import com.norsania.norsania.ws.retrofit.RetrofitException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import moe.banana.jsonapi2.Document;
import moe.banana.jsonapi2.Error;

import rx.Observer;

/**
 * Un subscriber que te permite procesar jsonapi 1.0
 *
 * @param <T> El tipo de dato que se procesa
 */
public abstract class DocumentObserver<T> implements Observer<T> {

    @Override
    final public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error that is no RetrofitException (one raised after the call) is taken as one
        // without a response, so no document is read from it.
        RetrofitException exception = e instanceof RetrofitException ? (RetrofitException)e : new RetrofitException(e.getMessage(), null, null, e);
        try {
            Document d = exception.getErrorBodyAs(Document.class);
            // The jsonapi error list is delivered when the body parses to a Document; otherwise
            // an empty list is.
            onError(d != null ? d.errors() : Collections.<Error>emptyList());
        } catch (IOException e1) {
            e1.printStackTrace();
            onError(Collections.<Error>emptyList());
        }
        // The stack trace is printed in every case, even after the list was delivered.
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
    public abstract void onError(List<Error> errorList);
}
