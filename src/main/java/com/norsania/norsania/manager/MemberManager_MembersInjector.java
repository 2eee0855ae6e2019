/*
 * Fills MemberManager's memberApi field. Each injectMembers call takes one MemberApi from the
 * provider and assigns it through injectMemberApi, which writes the field directly, so that field
 * cannot be private.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.MemberApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberManager_MembersInjector implements MembersInjector<MemberManager> {
  private final Provider<MemberApi> memberApiProvider;

  public MemberManager_MembersInjector(Provider<MemberApi> memberApiProvider) {
    this.memberApiProvider = memberApiProvider;
  }

  public static MembersInjector<MemberManager> create(Provider<MemberApi> memberApiProvider) {
    return new MemberManager_MembersInjector(memberApiProvider);
  }

  @Override
  public void injectMembers(MemberManager instance) {
    injectMemberApi(instance, memberApiProvider.get());
  }

  public static void injectMemberApi(MemberManager instance, MemberApi memberApi) {
    instance.memberApi = memberApi;
  }
}
