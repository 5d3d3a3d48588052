/*
 * Dagger module that builds SoundboxService with Retrofit, using Gson to parse JSON and a
 * coroutine adapter so that each call returns a Deferred.
 */
package fr.lannevo.lexi.di

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.Reusable

import fr.lannevo.lexi.api.SoundboxService

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Uses the lexi.baseUrl system property, or the default host when that property is unset.
     */
    @Provides
    fun baseUrl(): String 
            = System.getProperty("lexi.baseUrl", "https://soundbox.example")


    @Reusable
    @Provides
    fun soundboxService(baseUrl: String): SoundboxService {
        val gson = Gson()

        val logging = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including downloaded mp3 data.
        logging.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        val soundboxRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()

        // Retrofit builds the implementation of the interface from its annotations.
        return soundboxRetrofit.create(SoundboxService::class.java)
    }

}
