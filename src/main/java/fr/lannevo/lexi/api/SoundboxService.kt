package fr.lannevo.lexi.api

import fr.lannevo.lexi.model.RemoteSound

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths start with a slash, so they resolve from the host root; appPath lexi and resId 42 give
 * /soundboxes/lexi/sounds/42.mp3.
 */
interface SoundboxService {

    /**
     * Fetches the list of sounds from the distant database
     */
    @GET("/soundboxes/sounds.php")
    fun getSoundsAsync(@Query("app") appPath: String): Deferred<List<RemoteSound>>

    /**
     * Fetches db versions
     */
    @GET("/soundboxes/version.php")
    fun getDbVersionsAsync(@Query("app") app: String): Deferred<Map<String,Long>>

    /**
     * Fetches the selected sound file from the distant database
     */
    @GET("/soundboxes/{appPath}/sounds/{resId}.mp3")
    fun getSoundResAsync(@Path("appPath")appPath: String, @Path("resId") resId: String ): Deferred<ResponseBody>

}
