/*
 * Bridges the fragment lifecycle to a Navi emitter, so listeners added through the NaviComponent
 * methods hear each callback. Creation order is fixed: the subclass injects itself from the host
 * activity's component, then the framework's onCreate and the emitter's create event run, and only
 * then is the presenter attached; destroyPresenter runs before the destroy event. Start-side
 * events are emitted after super and stop-side events before super, so listeners see the fragment
 * either fully active or still active.
 */
package com.norsania.norsania.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.ui.base.BaseFragment;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.navi.model.ViewCreated;

/**
 * The base of the presenter (MVP) fragments: injected from the ActivityComponent of its
 * NaviBaseActivity, it attaches its presenter and emits its lifecycle as a NaviComponent.
 */
public abstract class NaviBaseFragment extends BaseFragment implements NaviComponent {

    private final NaviEmitter emitter = NaviEmitter.createFragmentEmitter();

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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        emitter.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires the host to be a NaviBaseActivity whose onCreate has already built its
        // component; any other host throws ClassCastException. Injection comes before
        // super.onCreate, so child fragments restored there find the injected members.
        setInjection(((NaviBaseActivity) requireActivity()).getActivityComponent());
        super.onCreate(savedInstanceState);
        emitter.onCreate(savedInstanceState);
        setPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emitter.onViewCreated(new ViewCreated(view, savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        emitter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        emitter.onResume();
    }

    @Override
    public void onPause() {
        emitter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        emitter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Emitted before super so that listeners tied to the view can release it while it still
        // exists.
        emitter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyPresenter();
        emitter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        emitter.onDetach();
        super.onDetach();
    }
}
