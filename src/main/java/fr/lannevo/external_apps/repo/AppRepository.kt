/*
 * Fetches the app list and removes the entry for the app that is running. Any error except
 * cancellation gives an empty list.
 */
package fr.lannevo.external_apps.repo

import android.content.Context
import dagger.Reusable
import fr.lannevo.external_apps.api.AppService
import fr.lannevo.external_apps.model.UselessApp
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

@Reusable
class AppRepository @Inject constructor(private val appService: AppService) {

    suspend fun getOtherApps(context: Context?): List<UselessApp> {
        return try {
            appService.getApps().await().toMutableList().apply {
                // With a null context each name is compared to null, so no entry is removed.
                removeAll { it.packageName == context?.packageName }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            listOf()
        }
    }
}
