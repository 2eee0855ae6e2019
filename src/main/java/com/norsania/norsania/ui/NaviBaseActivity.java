package com.norsania.norsania.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.di.component.ComponentFactory;
import com.norsania.norsania.ui.base.BaseActivity;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;

/**
 * The base of the presenter (MVP) activities of the old Dagger graph: it builds the
 * ActivityComponent, lets the subclass inject itself and attach its presenter, and emits its
 * lifecycle as a NaviComponent so presenters bind their streams to it.
 */
public abstract class NaviBaseActivity extends BaseActivity implements NaviComponent {

    private final NaviEmitter emitter = NaviEmitter.createActivityEmitter();

    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    protected abstract void setInjection(ActivityComponent component);

    protected abstract void setPresenter();

    protected abstract void destroyPresenter();

    @Override
    public boolean handlesEvents(Event... events) {
        return emitter.handlesEvents(events);
    }

    @Override
    public <T> void addListener(@NonNull Event<T> event, @NonNull Listener<T> listener) {
        emitter.addListener(event, listener);
    }

    @Override
    public <T> void removeListener(@NonNull Listener<T> listener) {
        emitter.removeListener(listener);
    }

    /** Injection comes before super.onCreate so restored fragments find the injected members. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        activityComponent = ComponentFactory.getActivityComponent(getApplication());
        setInjection(activityComponent);
        super.onCreate(savedInstanceState);
        emitter.onCreate(savedInstanceState);
        setPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        emitter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        emitter.onResume();
    }

    @Override
    protected void onPause() {
        emitter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        emitter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        destroyPresenter();
        emitter.onDestroy();
        super.onDestroy();
    }
}
