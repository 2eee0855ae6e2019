/*
 * Base class that connects a Compose MVVM fragment to Hilt. On attach it wraps the host context
 * through FragmentComponentManager and, on the first attach only, passes itself as a
 * BasketFragment to the generated component's onBasketAttached. getContext, the layout inflater
 * and the default ViewModel factory all go through the same Hilt context or manager, so the
 * component is built once and shared. The wrapper must be created after super.onAttach, because it
 * is built from super.getContext().
 */
package app.basket2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.mvvm.BaseMvvmComposeFragment;
import app.ui.mvvm.BaseMvvmViewModel;

import com.norsania.norsania.ui.basket.BasketFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import events.UiEvent;

public abstract class BasketHiltFragment<VM extends BaseMvvmViewModel, E extends UiEvent> extends BaseMvvmComposeFragment<VM, E> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in getComponentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Null until the first attach, then reused for the fragment's life.
   */
  private ContextWrapper contextWrapper;
  /**
   * Makes injection run once, even though both onAttach overloads call injectFragment.
   */
  private boolean injected = false;
  /**
   * When true, getContext keeps returning the wrapper after super.getContext() has become null.
   */
  private boolean useSuperContext = false;

  /**
   * Needs a non-null super context, so it only runs during or after onAttach, or from getContext
   * once the host context exists.
   */
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from building two
   * managers.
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
   * Subclasses can override this to supply a different manager; it is called at most once per
   * fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The unsafe cast requires the concrete subclass to be a BasketFragment, and the component must
   * implement BasketFragmentListener; otherwise ClassCastException.
   */
  protected void injectFragment() {
    if (!this.injected) {
      this.injected = true;
      ((BasketFragmentListener) generatedComponent()).onBasketAttached((BasketFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached this returns null, unless the flag set in ensureContextWrapper keeps the stale
    // wrapper available.
    if (super.getContext() == null && !this.useSuperContext) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-provided view models are created through the
    // fragment's component.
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
    // Views inflated by this fragment get a context that resolves Hilt dependencies.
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
    // True on the first attach, when no wrapper exists yet, or when reattached to the activity the
    // wrapper already points at.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
