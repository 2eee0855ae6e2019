/*
 * Supplies OrdersManager by forwarding to AppModule.providesOrdersManager on the stored module.
 * Nothing is cached here, so every get() runs the module method anew. A null from the module makes
 * checkNotNullFromProvides throw rather than hand null to an injection site.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.myaccount.OrdersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesOrdersManagerFactory implements Factory<OrdersManager> {
  private final AppModule module;

  public AppModule_ProvidesOrdersManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrdersManager get() {
    return providesOrdersManager(module);
  }

  public static AppModule_ProvidesOrdersManagerFactory create(AppModule module) {
    return new AppModule_ProvidesOrdersManagerFactory(module);
  }

  public static OrdersManager providesOrdersManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrdersManager());
  }
}
