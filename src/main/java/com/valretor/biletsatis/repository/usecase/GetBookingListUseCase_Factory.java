/*
 * Builds GetBookingListUseCase instances. Each get() pulls a LoginCredentialsCache, a
 * MemberInteractor and a MyTicketsCache from their providers, constructs the use case and runs the
 * members injector over it before returning it. create is a static form of the constructor with
 * the same argument order.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBookingListUseCase_Factory implements Factory<GetBookingListUseCase> {
  private final MembersInjector<GetBookingListUseCase> getBookingListUseCaseMembersInjector;

  /**
   * The credentials are read inside the use case's constructor, so each get() captures whatever
   * this cache holds at that moment. Later changes to the credentials are not seen by a use case
   * that was already built.
   */
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MemberInteractor> interactorProvider;

  /**
   * Whether separate use cases read and write the same ticket list depends on how this provider is
   * scoped.
   */
  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  public GetBookingListUseCase_Factory(
      MembersInjector<GetBookingListUseCase> getBookingListUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberInteractor> interactorProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider) {
    this.getBookingListUseCaseMembersInjector = getBookingListUseCaseMembersInjector;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
  }

  @Override
  public GetBookingListUseCase get() {
    // Arguments follow the constructor's order: credentials cache, then interactor, then tickets
    // cache.
    return MembersInjectors.injectMembers(
        getBookingListUseCaseMembersInjector,
        new GetBookingListUseCase(
            loginCredentialsCacheProvider.get(),
            interactorProvider.get(),
            myTicketsCacheProvider.get()));
  }

  public static Factory<GetBookingListUseCase> create(
      MembersInjector<GetBookingListUseCase> getBookingListUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberInteractor> interactorProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider) {
    return new GetBookingListUseCase_Factory(
        getBookingListUseCaseMembersInjector,
        loginCredentialsCacheProvider,
        interactorProvider,
        myTicketsCacheProvider);
  }
}
