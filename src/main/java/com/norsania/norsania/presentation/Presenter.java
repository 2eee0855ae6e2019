/*
 * Root presenter that holds its view weakly and keeps subscription and disposable sets for RxJava
 * 1 and RxJava 2 work. setView must run before any work is added, because it creates both sets.
 * Calling setView again replaces the sets without cancelling the old ones. onDestroy cancels the
 * subscriptions and clears the disposables.
 */
package com.norsania.norsania.presentation;

import com.norsania.norsania.ui.NaviBaseActivity;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class Presenter<T> {

    /**
     * A weak reference does not keep the view from being garbage collected.
     */
    private WeakReference<T> mView;
    private LifecycleProvider mProvider;

    protected CompositeSubscription subscriptions;
    protected CompositeDisposable compositeDisposable;

    public final void setView(T view) {
        mView = new WeakReference<>(view);
        subscriptions = new CompositeSubscription();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Throws NullPointerException once removeView has cleared the reference; it returns null after
     * the view is collected. Public, as the Kotlin screens set the view as the property
     * presenter.view, which takes its visibility from this getter.
     */
    public final T getView() {
        return mView.get();
    }

    public void removeView() {
        mView = null;
    }

    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        if (compositeDisposable != null) {
            // clear disposes what the set holds but leaves the set usable; dispose would not.
            compositeDisposable.clear();
        }
    }

    public void setLifecycleProvider(NaviComponent component) {
        // Components extending NaviBaseActivity get activity lifecycle events; every other
        // component is treated as a fragment.
        if (component instanceof NaviBaseActivity) {
            mProvider = NaviLifecycle.createActivityLifecycleProvider(component);
        } else {
            mProvider = NaviLifecycle.createFragmentLifecycleProvider(component);
        }
    }

    protected <V> Observable.Transformer<V, V> getLifecycleProvider() {
        if (mProvider != null) {
            return mProvider.bindToLifecycle();
        }
        // Without a provider, streams pass through unchanged and stop only when onDestroy runs.
        return observable -> observable;
    }
}
