/*
 * Loads the bundled config.properties asset once, at construction, and exposes its keys as getters
 * that are evaluated again on every access. A boolean key that is absent reads as false. The crop
 * list falls back to four true values when it does not parse to exactly four entries.
 */
package fr.lannevo.lexi.utils

import android.content.Context
import java.util.Properties

class AppConfiguration(context: Context) {

    private val properties = Properties()

    init {
        // The use block closes the stream even if loading throws, and an asset that cannot be
        // opened makes the constructor throw.
        context.assets.open(CONFIG_FILE).use { properties.load(it) }
    }

    val singleSoundMode: Boolean
        get() = properties.getBoolean(SINGLE_SOUND_MODE)

    val singleSoundCropRect: BooleanArray
        get() {
            // For example "true,false,true,true" gives four booleans, and any item that is not
            // "true" (ignoring case) becomes false.
            val crops = (properties.getProperty(SINGLE_SOUND_CROPS) ?: "").split(",").map {
                it.toBoolean()
            }.toBooleanArray()
            // An absent key, or a list of any other length, is replaced by four true values.
            return if (crops.size != 4) booleanArrayOf(true, true, true, true) else crops
        }

    val fullApp
        get() = properties.getBoolean(FULL_APP)

    val canSearch
        get() = properties.getBoolean(CAN_SEARCH)

    val singleSoundLoop
        get() = properties.getBoolean(SINGLE_SOUND_LOOP)

    companion object {
        private const val CONFIG_FILE = "config.properties"
        private const val FULL_APP = "full_app"
        private const val CAN_SEARCH = "can_search"
        private const val SINGLE_SOUND_MODE = "single_sound_mode"
        private const val SINGLE_SOUND_LOOP = "single_sound_loop"
        private const val SINGLE_SOUND_CROPS = "single_sound_crops"
    }

    /**
     * A missing key yields defaultValue, and a present value that is not "true" (ignoring case)
     * yields false.
     */
    private fun Properties.getBoolean(key: String, defaultValue: Boolean = false) =
        this.getProperty(key)?.toBoolean() ?: defaultValue
}
