/*
 * Supplies the analytics instance for injection, taken from the application context so it is not
 * tied to any activity.
 */
package fr.lannevo.lexi.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class FirebaseModule {

    @Provides
    fun firebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics
            = FirebaseAnalytics.getInstance(context)
}
