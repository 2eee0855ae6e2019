/*
 * Hilt base for the product-categories Compose MVVM fragment. Attaching creates a context wrapper
 * through FragmentComponentManager, then injects once by handing the fragment, cast to
 * ProductsCategoriesFragment, to the component's onCategoriesAttached. Context lookups, inflation
 * and the default ViewModel factory share the lazily built manager. super.onAttach has to run
 * before the wrapper is made, since the wrapper reads super.getContext().
 */
package app.catalog.categories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.catalog.categories.ProductsCategoriesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import events.UiEvent;

public abstract class BaseFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking below sees a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set on the first attach and kept afterwards.
   */
  private ContextWrapper contextWrapper;
  /**
   * Prevents a second injection when onAttach(Context) and onAttach(Activity) both reach
   * injectFragment.
   */
  private boolean injected = false;
  /**
   * Read from FragmentGetContextFix; when true, getContext keeps serving the wrapper after the
   * fragment detaches.
   */
  private boolean useSuperContext = false;

  /**
   * Only valid once super.getContext() is non-null, that is from onAttach on.
   */
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The check is repeated under the lock so that concurrent first calls create only one manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Override point for the manager; only the first getComponentManager call invokes it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Fails with ClassCastException unless this is a ProductsCategoriesFragment and the component
   * implements CategoriesFragmentListener.
   */
  protected void injectFragment() {
    if (!this.injected) {
      this.injected = true;
      ((CategoriesFragmentListener) generatedComponent()).onCategoriesAttached((ProductsCategoriesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null when the fragment has no context, unless useSuperContext lets the previously built
    // wrapper be returned.
    if (super.getContext() == null && !this.useSuperContext) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt, with the standard factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries the Hilt wrapper, so inflated views can be injected.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when there is no wrapper yet or when the new activity is the one the wrapper already
    // holds; a different activity fails the state check.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
