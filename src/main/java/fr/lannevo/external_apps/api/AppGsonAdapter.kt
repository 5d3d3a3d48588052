/*
 * Builds one UselessApp from one JSON object of the apps response. Missing text fields become
 * empty strings, a missing day color becomes white and a missing night color becomes black. A
 * color string that Color.parseColor cannot read makes it throw.
 */
package fr.lannevo.external_apps.api

import android.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import fr.lannevo.external_apps.model.UselessApp
import java.lang.reflect.Type

class AppGsonAdapter : JsonDeserializer<UselessApp> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UselessApp? {
        json?.asJsonObject?.run {
            val color = this["color"]?.asString ?: "#FFFFFF"
            val colorNight = this["color_night"]?.asString ?: "#000000"
            // upcoming is true only when the field holds 1; a missing field gives null, and null
            // == 1 is false.
            return UselessApp(
                this["package"]?.asString ?: "",
                this["title"]?.asString ?: "",
                this["subtitle"]?.asString ?: "",
                this["upcoming"]?.asInt == 1,
                Color.parseColor(color),
                Color.parseColor(colorNight)
            )
        }
        return null
    }

}
