/*
 * Sets the chatProviderApi field of an existing ChatProviderManager in one of two ways.
 * injectMembers asks the held provider for a value on every call. The static injectChatProviderApi
 * takes a value the caller already holds, which is how the factory uses it.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatProviderManager_MembersInjector implements MembersInjector<ChatProviderManager> {
  private final Provider<ChatProviderApi> chatProviderApiProvider;

  public ChatProviderManager_MembersInjector(Provider<ChatProviderApi> chatProviderApiProvider) {
    this.chatProviderApiProvider = chatProviderApiProvider;
  }

  public static MembersInjector<ChatProviderManager> create(
      Provider<ChatProviderApi> chatProviderApiProvider) {
    return new ChatProviderManager_MembersInjector(chatProviderApiProvider);
  }

  @Override
  public void injectMembers(ChatProviderManager instance) {
    injectChatProviderApi(instance, chatProviderApiProvider.get());
  }

  public static void injectChatProviderApi(ChatProviderManager instance,
      ChatProviderApi chatProviderApi) {
    // This writes the package-visible field directly, so this class must stay in the manager's
    // package.
    instance.chatProviderApi = chatProviderApi;
  }
}
