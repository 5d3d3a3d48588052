package fr.lannevo.external_apps.model

import com.google.gson.annotations.SerializedName

data class UselessApp(
    @SerializedName("package")
    val packageName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("upcoming")
    val upcoming: Boolean,
    val color: Int,
    val colorNight: Int
) {
    // Banners are named after the last segment of the package name
    fun getImageUrl(baseUrl: String): String? {
        // split always yields at least one element, so "fr.lannevo.soundbox" gives "soundbox.png".
        val cleanName = packageName.split(".").lastOrNull() ?: return null
        return "$baseUrl/soundboxes/banners/$cleanName.png"
    }
}
