/*
 * Hilt generates the application component from this class. On startup, onCreate starts the Ogury
 * SDK with an asset key. It then requests the Firebase instance ID and logs its token. On API 26
 * and above it creates the news notification channel. Finally it subscribes the device to a
 * Firebase Messaging topic derived from the package name.
 */
package fr.lannevo.lexi

import android.os.Build

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration

import dagger.hilt.android.HiltAndroidApp

import fr.lannevo.lexi.utils.NotifsUtils

import timber.log.Timber

@HiltAndroidApp
class SoundboxApplication : Hilt_SoundboxApplication() {

    override fun onCreate() {
        super.onCreate()

        val ogury_key = "YOUR_OGURY_ASSET_KEY"
        Timber.d("Ogury Key $ogury_key")

        Ogury.start(OguryConfiguration.Builder(this, ogury_key).build())

        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // When the token request fails, nothing is logged.
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token

                // The token is null when the task has no result.
                Timber.d("TOKEN IS $token")
            })

        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotifsUtils.createNewsChannel(this)
        }

        // The topic uses the last package segment, so fr.lannevo.lexi subscribes to general_lexi.
        val topic = "general_${packageName.split(".").last()}"
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            task.isSuccessful
        }

    }

}
