/*
 * Dagger module that builds the AppService. Gson is set up with the custom app adapter, and OkHttp
 * logs every call. Retrofit points at the injected base URL and adapts calls to Deferred.
 */
package fr.lannevo.external_apps.di

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import fr.lannevo.external_apps.api.AppGsonAdapter
import fr.lannevo.external_apps.api.AppService
import fr.lannevo.external_apps.model.UselessApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module()
class ExtAppsNetworkModule {

    @Provides
    fun appService(baseUrl: String): AppService {
        // With the adapter registered, Gson parses every UselessApp in the list through
        // AppGsonAdapter, not through the annotated fields.
        val gsonConverterFactory = GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(UselessApp::class.java, AppGsonAdapter())
                .create()
        )
        // The BODY level logs headers and full request and response bodies.
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()

        // CoroutineCallAdapterFactory is what lets getApps return Deferred instead of Call.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client)
            .build()
            .create(AppService::class.java)
    }
}
