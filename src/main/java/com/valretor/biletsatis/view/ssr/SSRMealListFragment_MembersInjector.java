/*
 * Dagger members injector for SSRMealListFragment. injectMembers sets the fragment's presenter
 * field from the provider the component supplies. The fragment calls its component's inject in
 * onActivityCreated, which is what fills that field. The static injectPresenter does the same
 * write for a given provider without checking for null.
 */
package com.valretor.biletsatis.view.ssr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSRMealListFragment_MembersInjector
    implements MembersInjector<SSRMealListFragment> {
  private final Provider<SSRMealListPresenter> presenterProvider;

  public SSRMealListFragment_MembersInjector(
      Provider<SSRMealListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SSRMealListFragment> create(
      Provider<SSRMealListPresenter> presenterProvider) {
    return new SSRMealListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SSRMealListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider once.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SSRMealListFragment instance,
      Provider<SSRMealListPresenter> presenterProvider) {
    // There is no null check here, unlike injectMembers.
    instance.presenter = presenterProvider.get();
  }
}
