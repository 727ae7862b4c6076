/*
 * Connects MyReservationsActivity and ReservationDetailActivity to their presenters using Dagger.
 * The Builder supplies a ReservationsModule, creating a default one when none is given, together
 * with a required ApplicationComponent. initialize links two separate chains that both start from
 * the application's HeaderInterceptor: the first runs read-booking interactor → use case → home
 * presenter, and the second runs SSR interactor → use case → detail presenter. The interactors,
 * use cases and presenters are cached per component instance, except the SSR interactor.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.ReservationsModule;
import com.valretor.biletsatis.internal.di.module.ReservationsModule_ProvideGetSSRListUseCaseFactory;
import com.valretor.biletsatis.internal.di.module.ReservationsModule_ProvideReadBookingUseCaseFactory;
import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor_Factory;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor_Factory;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;
import com.valretor.biletsatis.view.reservations.MyReservationsActivity;
import com.valretor.biletsatis.view.reservations.MyReservationsActivity_MembersInjector;
import com.valretor.biletsatis.view.reservations.ReservationDetailActivity;
import com.valretor.biletsatis.view.reservations.ReservationDetailActivity_MembersInjector;
import com.valretor.biletsatis.view.reservations.ReservationDetailPresenter;
import com.valretor.biletsatis.view.reservations.ReservationDetailPresenter_Factory;
import com.valretor.biletsatis.view.reservations.ReservationsHomePresenter;
import com.valretor.biletsatis.view.reservations.ReservationsHomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize, so they are set before either inject method can run.
 */
@SuppressWarnings("all")
public final class DaggerReservationsComponent implements ReservationsComponent{
  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<ReadBookingInteractor> readBookingInteractorProvider;

  private Provider<ReadBookingUseCase> provideReadBookingUseCaseProvider;

  private Provider<ReservationsHomePresenter> reservationsHomePresenterProvider;

  private MembersInjector<MyReservationsActivity> myReservationsActivityMembersInjector;

  private Provider<SSRInteractor> sSRInteractorProvider;

  private Provider<GetSSRListUseCase> provideGetSSRListUseCaseProvider;

  private Provider<ReservationDetailPresenter> reservationDetailPresenterProvider;

  private MembersInjector<ReservationDetailActivity> reservationDetailActivityMembersInjector;

  private DaggerReservationsComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * As in the pricing component, each provider must be assigned before the factory that receives
   * it is created. Otherwise that factory would capture null.
   */
  private void initialize(final Builder builder) {  
    this.headerInterceptorProvider = new ApplicationHeaderInterceptorProvider(builder.applicationComponent);
    // Unlike the SSR interactor below, the read-booking interactor is cached with DoubleCheck, so
    // one instance backs every use case built from it.
    this.readBookingInteractorProvider = DoubleCheck.provider(ReadBookingInteractor_Factory.create(headerInterceptorProvider));
    this.provideReadBookingUseCaseProvider = DoubleCheck.provider(ReservationsModule_ProvideReadBookingUseCaseFactory.create(builder.reservationsModule, readBookingInteractorProvider));
    // noOp means the presenter receives no post-construction field injection. Caching keeps one
    // home presenter for the lifetime of this component.
    this.reservationsHomePresenterProvider = DoubleCheck.provider(ReservationsHomePresenter_Factory.create(MembersInjectors.<ReservationsHomePresenter>noOp(), provideReadBookingUseCaseProvider));
    this.myReservationsActivityMembersInjector = MyReservationsActivity_MembersInjector.create(reservationsHomePresenterProvider);
    // This provider is left uncached, but its only consumer is the cached SSR list use case on the
    // next line, so it is asked for a value once.
    this.sSRInteractorProvider = SSRInteractor_Factory.create(headerInterceptorProvider);
    this.provideGetSSRListUseCaseProvider = DoubleCheck.provider(ReservationsModule_ProvideGetSSRListUseCaseFactory.create(builder.reservationsModule, sSRInteractorProvider));
    // Each activity type has its own presenter chain, so the detail screen never shares a
    // presenter with the home screen.
    this.reservationDetailPresenterProvider = DoubleCheck.provider(ReservationDetailPresenter_Factory.create(MembersInjectors.<ReservationDetailPresenter>noOp(), provideGetSSRListUseCaseProvider));
    this.reservationDetailActivityMembersInjector = ReservationDetailActivity_MembersInjector.create(reservationDetailPresenterProvider);
  }

  @Override
  public void inject(MyReservationsActivity activity) {  
    myReservationsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReservationDetailActivity activity) {  
    reservationDetailActivityMembersInjector.injectMembers(activity);
  }

  private static class ApplicationHeaderInterceptorProvider implements Provider<HeaderInterceptor> {  
    private final ApplicationComponent applicationComponent;

    ApplicationHeaderInterceptorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public HeaderInterceptor get() {  
      // Throws a NullPointerException with this message when the application component returns
      // null. Nothing is cached, so each get() calls the application component again.
      return Preconditions.checkNotNull(
          applicationComponent.headerInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {  
    private ReservationsModule reservationsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public ReservationsComponent build() {  
      // A missing ReservationsModule is replaced with a new default instance, so only the
      // ApplicationComponent is required.
      if (reservationsModule == null) {  
        this.reservationsModule = new ReservationsModule();
      }
      // Without the application component the HeaderInterceptor adapter would have nothing to
      // delegate to, so build throws IllegalStateException instead.
      if (applicationComponent == null) {  
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReservationsComponent(this);
    }

    /**
     * Passing null throws immediately. To get the default module, leave this setter uncalled.
     */
    public Builder reservationsModule(ReservationsModule reservationsModule) {  
      this.reservationsModule = Preconditions.checkNotNull(reservationsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
