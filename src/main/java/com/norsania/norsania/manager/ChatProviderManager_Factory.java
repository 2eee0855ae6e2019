/*
 * Builds ChatProviderManager instances for Dagger. get() takes an AppComponent from one provider
 * and uses it to construct the manager. It then takes a ChatProviderApi from the second provider
 * and assigns it through the members injector before returning. Each get() call builds a new
 * manager and asks both providers again.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatProviderManager_Factory implements Factory<ChatProviderManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<ChatProviderApi> chatProviderApiProvider;

  public ChatProviderManager_Factory(
      Provider<AppComponent> appComponentProvider,
      Provider<ChatProviderApi> chatProviderApiProvider) {
    this.appComponentProvider = appComponentProvider;
    this.chatProviderApiProvider = chatProviderApiProvider;
  }

  @Override
  public ChatProviderManager get() {
    ChatProviderManager instance = newInstance(appComponentProvider.get());
    // This runs only after the constructor has returned. Whatever the constructor does with the
    // component, chatProviderApi ends up holding this provider's value.
    ChatProviderManager_MembersInjector.injectChatProviderApi(instance, chatProviderApiProvider.get());
    return instance;
  }

  public static ChatProviderManager_Factory create(
      Provider<AppComponent> appComponentProvider, Provider<ChatProviderApi> chatProviderApiProvider) {
    return new ChatProviderManager_Factory(appComponentProvider, chatProviderApiProvider);
  }

  public static ChatProviderManager newInstance(AppComponent appComponent) {
    return new ChatProviderManager(appComponent);
  }
}
