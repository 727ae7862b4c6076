package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.internal.di.module.PricingModule;
import com.valretor.biletsatis.internal.di.module.SSRMainModule;
import com.valretor.biletsatis.view.ssr.SSRMainFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerSSRMainComponent implements SSRMainComponent {
  private MembersInjector<SSRMainFragment> sSRMainFragmentMembersInjector;

  private DaggerSSRMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.sSRMainFragmentMembersInjector =
        MembersInjectors.<SSRMainFragment>noOp();
  }

  @Override
  public void inject(SSRMainFragment sSRMainFragment) {
    sSRMainFragmentMembersInjector.injectMembers(sSRMainFragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SSRMainComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSSRMainComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method has been deprecated because it has no effect.
     */
    @Deprecated
    public Builder sSRMainModule(SSRMainModule sSRMainModule) {
      Preconditions.checkNotNull(sSRMainModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method has been deprecated because it has no effect.
     */
    @Deprecated
    public Builder pricingModule(PricingModule pricingModule) {
      Preconditions.checkNotNull(pricingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
