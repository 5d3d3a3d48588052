/*
 * Retrofit endpoint that returns the app list as a coroutine Deferred.
 */
package fr.lannevo.external_apps.api

import fr.lannevo.external_apps.model.UselessApp
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface AppService {
    @GET("/soundboxes/apps.php")
    fun getApps(): Deferred<List<UselessApp>>
}
