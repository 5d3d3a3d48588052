package fr.lannevo.lexi.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import fr.lannevo.lexi.R

object NotifsUtils {
    /**
     * The system keys a channel's user settings to this ID, so renaming it creates a new channel
     * and leaves the old settings behind.
     */
    private const val NEWS_CHANNEL_ID = "NEWS_CHANNEL"

    /**
     * Create a notification channel
     *
     * @param context Context
     * @param id Channel ID
     * @param name Channel Name
     * @param description Channel Description
     * @param importance Channel Importance
     */
    private fun createChannel(
        context: Context,
        id: String,
        @StringRes name: Int,
        @StringRes description: Int? = null,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ) {
        val title = context.getString(name)

        val channel = NotificationChannel(id, title, importance)
        if (description != null) channel.description = context.getString(description)

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    /**
     * Create the news channel
     *
     * @param context Context
     */
    fun createNewsChannel(context: Context) {
        createChannel(context,
            NEWS_CHANNEL_ID,
            R.string.news_channel_name,
            R.string.news_channel_description,
            NotificationManager.IMPORTANCE_DEFAULT)
    }

}
