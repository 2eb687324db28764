/*
 * Hilt module in the singleton component. It builds one LocationDataSource for the app graph from
 * the application Context, a default-constructed LocationClientOption and a PreferenceStorage on
 * that same Context.
 */
package com.example.appshell.di

import android.content.Context
import com.baidu.location.LocationClientOption
import com.example.appshell.data.prefs.PreferenceStorage
import com.example.appshell.topics.tool.LocationDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    @Provides
    @Singleton
    fun provideLocationDataSource(@ApplicationContext context: Context): LocationDataSource =
        LocationDataSource(context, LocationClientOption(), PreferenceStorage(context))
}
