/*
 * Supplies EntityJsonSerializer through Dagger's Factory. The factory itself is one shared
 * instance, while each get call builds a new serializer with the no-argument constructor.
 */
package com.valretor.biletsatis.repository.cache;

import dagger.internal.Factory;

public final class EntityJsonSerializer_Factory implements Factory<EntityJsonSerializer> {
  private static final EntityJsonSerializer_Factory INSTANCE = new EntityJsonSerializer_Factory();

  @Override
  public EntityJsonSerializer get() {
    return new EntityJsonSerializer();
  }

  public static Factory<EntityJsonSerializer> create() {
    return INSTANCE;
  }
}
