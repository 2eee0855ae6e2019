package core.lifecycle;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.w0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.z0_2;

/**
 * Gives a view its own lifecycle, view-model store, saved state and back dispatcher. The caller
 * must drive onCreate and onDestroy.
 */
public final class ComponentLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner, aa.j_2, OnBackPressedDispatcherOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final aa.i_2 savedStateController = aa.i_2.c.b(this);
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(ComponentLifecycleOwner::noOp);

    private static void noOp() {
        // no-op
    }

    public final void attachToView(View view) {
        // A null view is ignored. Otherwise the view can find this owner through each registration
        // below.
        if(view != null){

            // Register this owner on the view
            z0_2.b(view, this);
            a1_2.b(view, this);
            aa.n_2.b(view, this);
            w0_2.b(view, this);

        }
    }
    public final void detachFromView(View view) {
        // A null view is ignored. Registrations are replaced with null rather than left pointing
        // at this owner.
        if(view != null){
            // Clear the owners registered on the view
            z0_2.b(view, null);
            a1_2.b(view, null);
            aa.n_2.b(view, null);
        }
    }

    public final void onCreate(){
        // Saved state is set up with no prior bundle before the lifecycle moves to CREATED. Keep
        // this order.
        savedStateController.d(null);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public final void onDestroy(){
        // ON_DESTROY reaches observers before the view models are cleared and their onCleared
        // runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        viewModelStore.clear();
    }
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public aa.g_2 getSavedStateRegistry() {
        return savedStateController.b();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
