/*
 * Makes one object act as lifecycle, ViewModel store, saved-state registry and back-press
 * dispatcher owner for a plain View tree. attachToView tags a view with this instance for all four
 * roles so code inside the view can find them, and detachFromView removes those tags. The host
 * drives the state: onCreate restores saved state and then moves the lifecycle to CREATED, while
 * onDestroy moves it to DESTROYED and clears the ViewModels. The class itself never sends ON_START
 * or ON_RESUME.
 */
package core.lifecycle;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ComponentLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner, androidx.savedstate.SavedStateRegistryOwner, OnBackPressedDispatcherOwner {

    /**
     * Bound to this owner; it starts in INITIALIZED and this class changes it only through
     * onCreate and onDestroy.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final androidx.savedstate.SavedStateRegistryController savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
    /**
     * The fallback runs when a back press reaches no enabled callback; it does nothing, so an
     * unhandled back press is dropped.
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(ComponentLifecycleOwner::noOp);

    private static void noOp() {
        // no-op
    }

    /**
     * A null view is ignored. The tags stay on the view until detachFromView clears them.
     */
    public final void attachToView(View view) {
        if(view != null){

            // Register this owner on the view
            ViewTreeLifecycleOwner.set(view, this);
            ViewTreeViewModelStoreOwner.set(view, this);
            androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(view, this);
            ViewTreeOnBackPressedDispatcherOwner.set(view, this);

        }
    }
    public final void detachFromView(View view) {
        if(view != null){
            // Clear the owners registered on the view
            ViewTreeLifecycleOwner.set(view, null);
            ViewTreeViewModelStoreOwner.set(view, null);
            androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(view, null);
            // set() refuses null, so the dispatcher owner's tag is cleared directly
            view.setTag(com.norsania.norsania.R.id.view_tree_on_back_pressed_dispatcher_owner, null);
        }
    }

    public final void onCreate(){
        // The restore must happen while the lifecycle is still INITIALIZED, so it comes before
        // ON_CREATE; the null bundle gives it no earlier state.
        savedStateController.performRestore(null);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public final void onDestroy(){
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Cleared after ON_DESTROY, so lifecycle observers see the destruction before each
        // ViewModel is cleared.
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
    public androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
