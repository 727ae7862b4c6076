/*
 * Supplies the RxBus from ApplicationModule.provideRxBus. Each get calls the module again, with no
 * caching here, so whether screens share one bus depends on the module or on whatever wraps this
 * factory.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxBusFactory(module);
  }
}
