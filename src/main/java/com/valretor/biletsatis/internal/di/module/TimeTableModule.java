/*
 * Declares how a GetGeneralParamsUseCase is provided for the timetable screens. Each call builds a
 * new one from the context, both caches and the interactor.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.timetable.TimeTableScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class TimeTableModule
{
    /**
     * A consumer must ask for the "getGeneralParams" name to get this binding. Within one
     * TimeTableScope component, Dagger reuses the first instance.
     */
    @TimeTableScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context mContext,
                                                           GeneralParamsCache mGeneralParamsCache,
                                                           PreferencesCache mPreferencesCache,
                                                           GeneralParamsInteractor mGeneralParamsInteractor)
    {
        // Always builds a fresh object; reuse within the scope comes only from the scope
        // annotation.
        return new GetGeneralParamsUseCase(mContext, mGeneralParamsCache, mPreferencesCache, mGeneralParamsInteractor);
    }
}
