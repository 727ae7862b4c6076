/*
 * Builds a presenter on demand. Each get() draws the context and three use cases from their
 * providers, calls the constructor, and then runs the members injector on the new object. The
 * presenter's constructor is package-private, which is why construction lives in this same
 * package. create only wraps the five arguments; no presenter is built until get() runs.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.AddRemoveBaggageUseCase;
import com.valretor.biletsatis.repository.usecase.GetExtraBaggageListUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SSRExtraBaggagePresenter_Factory implements Factory<SSRExtraBaggagePresenter> {
  /**
   * Applied after construction to fill any injected fields; the constructor itself receives the
   * other four providers.
   */
  private final MembersInjector<SSRExtraBaggagePresenter>
      sSRExtraBaggagePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;
  private final Provider<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseProvider;
  private final Provider<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseProvider;

  public SSRExtraBaggagePresenter_Factory(
      MembersInjector<SSRExtraBaggagePresenter> sSRExtraBaggagePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseProvider,
      Provider<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseProvider) {
    this.sSRExtraBaggagePresenterMembersInjector =
        sSRExtraBaggagePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.getExtraBaggageListUseCaseProvider = getExtraBaggageListUseCaseProvider;
    this.addRemoveBaggageUseCaseProvider = addRemoveBaggageUseCaseProvider;
  }

  /**
   * Every call builds a new presenter, so any sharing of one instance per scope happens outside
   * this method.
   */
  @Override
  public SSRExtraBaggagePresenter get() {
    // The provider order matches the constructor's parameter order: context, general params, extra
    // baggage list, then add/remove baggage.
    return MembersInjectors.injectMembers(
        sSRExtraBaggagePresenterMembersInjector,
        new SSRExtraBaggagePresenter(
            contextProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            getExtraBaggageListUseCaseProvider.get(),
            addRemoveBaggageUseCaseProvider.get()));
  }

  public static Factory<SSRExtraBaggagePresenter> create(
      MembersInjector<SSRExtraBaggagePresenter> sSRExtraBaggagePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseProvider,
      Provider<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseProvider) {
    return new SSRExtraBaggagePresenter_Factory(
        sSRExtraBaggagePresenterMembersInjector,
        contextProvider,
        getGeneralParamsUseCaseProvider,
        getExtraBaggageListUseCaseProvider,
        addRemoveBaggageUseCaseProvider);
  }
}
