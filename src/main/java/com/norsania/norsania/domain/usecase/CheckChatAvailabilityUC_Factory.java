/*
 * Supplies CheckChatAvailabilityUC objects to Dagger: get() reads a ChatProviderManager from the
 * stored provider and passes it to newInstance, which calls the use case constructor, so a new use
 * case comes back on every call.
 */
package com.norsania.norsania.domain.usecase;

import com.norsania.norsania.manager.ChatProviderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckChatAvailabilityUC_Factory implements Factory<CheckChatAvailabilityUC> {
  /**
   * Not read at construction, only inside get(), so the manager is resolved lazily.
   */
  private final Provider<ChatProviderManager> chatProviderManagerProvider;

  public CheckChatAvailabilityUC_Factory(
      Provider<ChatProviderManager> chatProviderManagerProvider) {
    this.chatProviderManagerProvider = chatProviderManagerProvider;
  }

  @Override
  public CheckChatAvailabilityUC get() {
    return newInstance(chatProviderManagerProvider.get());
  }

  public static CheckChatAvailabilityUC_Factory create(
      Provider<ChatProviderManager> chatProviderManagerProvider) {
    return new CheckChatAvailabilityUC_Factory(chatProviderManagerProvider);
  }

  public static CheckChatAvailabilityUC newInstance(ChatProviderManager chatProviderManager) {
    return new CheckChatAvailabilityUC(chatProviderManager);
  }
}
