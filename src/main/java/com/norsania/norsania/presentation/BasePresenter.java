/*
 * Base for presenters that run RxJava 1 observables and deliver their results and errors to a
 * BaseView on the Android main thread. Each execute variant observes on the main thread and binds
 * to Presenter's lifecycle transformer. It then subscribes a LifeCycleObserver and adds the
 * subscription to the shared subscriptions set, which onDestroy cancels. The silent variants only
 * forward to the callbacks. The other variants, with or without a progress dialog, pass errors
 * through reportError and then trackError before calling the caller's error action.
 */
package com.norsania.norsania.presentation;

import android.content.Context;

import com.norsania.norsania.R;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.errors.ErrorCodeException;
import com.norsania.norsania.ws.errors.ErrorException;
import com.norsania.norsania.ws.errors.GetOrderDetailException;
import com.norsania.norsania.ws.errors.NetworkException;
import com.norsania.norsania.ws.errors.SessionException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BasePresenter<T extends BaseView> extends Presenter<T> {

    private static final String TAG = "BasePresenter";
    /**
     * The screen name sent with each tracked error code in trackError.
     */
    private final String trackingViewName;

    @Inject
    Context mContext;

    @Inject
    ErrorReporter errorReporter;

    protected BasePresenter(String trackingViewName) {
        this.trackingViewName = trackingViewName;
    }

    protected <U> Subscription executeSilently(Observable<U> observable) {
        return executeSilently(observable, null, null);
    }

    protected <U> Subscription executeSilently(Observable<U> observable, Action1<U> onNextAction) {
        return executeSilently(observable, onNextAction, null);
    }

    /**
     * Nothing is reported or tracked here; failures reach only onErrorAction, and only if one is
     * given.
     */
    protected <U> Subscription executeSilently(Observable<U> observable, Action1<U> onNextAction, Action1<Throwable> onErrorAction) {

        // Callbacks run on the main thread, so they can touch the view directly.
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<U>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<U>() {
                    @Override
                    public void onNext(U o) {
                        if (onNextAction != null) {
                            onNextAction.call(o);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (onErrorAction != null) {
                            onErrorAction.call(e);
                        }

                    }

                });

        // setView must have been called first, because it creates subscriptions; before that, add
        // throws NullPointerException.
        subscriptions.add(subscription);

        return subscription;
    }


    protected <U> Subscription executeWithProgressDialog(Observable<U> observable, Action1<U> onNextAction) {
        return executeWithProgressDialog(observable, onNextAction, null);
    }

    /**
     * Passing false only suppresses the generic and code-based messages. Session, network and
     * order-detail errors still reach the view's onException.
     */
    protected <U> Subscription executeWithProgressDialog(Observable<U> observable, Action1<U> onNextAction, boolean reportUnexpectedErrors) {
        return executeWithProgressDialog(observable, onNextAction, null, reportUnexpectedErrors);
    }

    protected <U> Subscription executeWithProgressDialog(Observable<U> observable, Action1<U> onNextAction, Action1<Throwable> onErrorAction, boolean reportUnexpectedErrors) {
        // The dialog is shown before subscribing and hidden in the onNext and onError below.
        // onNext hides it again on every item.
        getView().showProgressDialog();

        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<U>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<U>() {
                    @Override
                    public void onNext(U o) {
                        getView().dismissProgressDialog();
                        if (onNextAction != null) {
                            onNextAction.call(o);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        getView().dismissProgressDialog();
                        // Reporting and tracking happen before the caller's error action runs.
                        reportError(e, reportUnexpectedErrors);
                        trackError(e);
                        if (onErrorAction != null) {
                            onErrorAction.call(e);
                        }

                    }

                });

        subscriptions.add(subscription);

        return subscription;
    }

    protected <U> Subscription executeWithProgressDialog(Observable<U> observable, Action1<U> onNextAction, Action1<Throwable> onErrorAction) {
        // This overload always shows unexpected errors to the user.
        return executeWithProgressDialog(observable, onNextAction, onErrorAction, true);
    }

    protected <U> Subscription executeWithoutProgressDialog(Observable<U> observable) {
        return executeWithoutProgressDialog(observable, null);
    }

    protected <U> Subscription executeWithoutProgressDialog(Observable<U> observable, Action1<U> onNextAction) {
        return executeWithoutProgressDialog(observable, onNextAction, null, true);
    }

    protected <U> Subscription executeWithoutProgressDialog(Observable<U> observable, Action1<U> onNextAction, Action1<Throwable> onErrorAction) {
        return executeWithoutProgressDialog(observable, onNextAction, onErrorAction, true);
    }


    /**
     * reportUnexpectedErrors must be non-null, because reportError unboxes it for
     * ErrorCodeException and for any other unmatched error.
     */
    protected <U> Subscription executeWithoutProgressDialog(final Observable<U> observable, final Action1<U> onNextAction, final Action1<Throwable> onErrorAction, final Boolean reportUnexpectedErrors) {

        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<U>getLifecycleProvider())
                .subscribe(new LifeCycleObserver<U>() {
                    @Override
                    public void onNext(U o) {
                        if (onNextAction != null) {
                            onNextAction.call(o);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        reportError(e, reportUnexpectedErrors);
                        trackError(e);
                        if (onErrorAction != null) {
                            onErrorAction.call(e);
                        }

                    }

                });

        subscriptions.add(subscription);

        return subscription;
    }


    protected void reportError(Throwable e) {
        reportError(e, true);
    }


    /**
     * Every error goes to the error reporter when one is present. Session, network and
     * order-detail exceptions go to the view's onException regardless of the flag. The message of
     * an ErrorCodeException is a code that Utils.getCodeStringResource maps to a string resource.
     * Any other error shows the generic msg0100500 message. The flag only decides whether these
     * messages are shown.
     */
    protected void reportError(Throwable e, Boolean reportUnexpectedErrors) {

        if (errorReporter != null) {
            errorReporter.logException(e);
        }

        if (e instanceof SessionException || e instanceof NetworkException || e instanceof GetOrderDetailException) {
            getView().onException((Exception) e);

        } else if (e instanceof ErrorCodeException) {
            String error = e.getMessage();
            int errorStringResource = Utils.getCodeStringResource(error, mContext);
            if (reportUnexpectedErrors) {
                // A non-positive resource id means no match, so the generic message is shown
                // instead.
                if (errorStringResource > 0) {
                    getView().showErrorMessageByCode(errorStringResource);
                } else {
                    getView().showErrorMessageByCode(R.string.msg0100500);
                }
            }

        } else {
            if (reportUnexpectedErrors) {
                getView().showErrorMessageByCode(R.string.msg0100500);
            }
        }

    }

    /**
     * Replaces the injected reporter. Null turns off logging, because reportError checks for it.
     */
    public void setErrorReporter(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }


    protected void trackError(Throwable e) {
        // Only ErrorException instances are tracked, with their message sent as the code; all
        // other throwables are skipped.
        if (e instanceof ErrorException) {
            GATrack.getInstance().trackErrorCode(trackingViewName, e.getMessage());
        }
    }
}
