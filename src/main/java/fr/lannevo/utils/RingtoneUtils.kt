/*
 * Saves a sound file as a MediaStore audio row flagged for one use, then makes it either the
 * system default for that type or one contact's custom ringtone. setRingtone checks permission and
 * builds the column values, then branches on API level. From Q on, it deletes this app's earlier
 * rows of that type and streams the bytes into a new row. Below Q, it copies the file into an
 * app-specific external folder and inserts a row for the copy. Both branches return false when
 * insert yields no row.
 */
package fr.lannevo.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings

import androidx.annotation.RequiresApi

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import timber.log.Timber

class RingtoneUtils {
    /**
     * Thrown by setRingtone when setting a system default needs Settings.System write access that
     * the app has not been granted.
     */
    class NeedSettingsPermissionException : Exception()

    companion object {
        /**
         * Prepare ContentValues to insert in MediaStore
         */
        private fun prepareMediaStoreValues(
            name: String,
            groupName: String,
            file: File,
            type: Int
        ): ContentValues {
            // Usual columns you can use for ringtones
            val values = ContentValues()
            // The MIME type is fixed to audio/mp3 whatever the file holds, and the size is the
            // file's length at this moment.
            values.put(MediaStore.MediaColumns.TITLE, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            values.put(MediaStore.MediaColumns.SIZE, file.length())
            values.put(MediaStore.Audio.Media.ARTIST, groupName)


            // Set the exact use case : Ringtone/Notification/Alarm
            if (RingtoneManager.TYPE_RINGTONE == type) {
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            } else if (RingtoneManager.TYPE_NOTIFICATION == type
            ) {
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            } else if (RingtoneManager.TYPE_ALARM == type
            ) {
                values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }
            // At most one of the three use flags is set; an unknown type returns values with none
            // of them.
            return values
        }


        /**
         * Save the file in MediaStore, assign the ringtone in the Settings.System and return whether it succeeded
         * Set a contact uri and contactUri will be set to this uri instead of the Settings (type is not relevant, must be TYPE_RINGTONE if set)
         */
        @Throws(NeedSettingsPermissionException::class)
        fun setRingtone(
            context: Context,
            type: Int,
            name: String,
            file: File,
            contactUri: Uri? = null
        ): Boolean {
            // Need specific permission for that on Marshmallow and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && contactUri == null && !Settings.System.canWrite(
                    context
                )
            ) {
                // Only the system-default path writes to Settings.System; with a contactUri the
                // uri goes into the contact row instead, so that case skips this check.
                throw NeedSettingsPermissionException()
            }
            val packageName = context.packageName
            val values = prepareMediaStoreValues(name, packageName, file, type)

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clears this app's earlier rows of the same type before inserting, so repeated
                // calls do not pile up copies; a failure there is only logged and the new sound is
                // still saved.
                deleteOldSoundForType(context, type)
                setRingtoneForQ(context, file, values, type, contactUri)
            } else {
                setRingtoneUnderQ(context, file, values, type, contactUri)
            }
        }


        private fun setRingtoneUnderQ(
            context: Context,
            file: File,
            values: ContentValues,
            type: Int,
            contactUri: Uri? = null
        ): Boolean {
            var result = false
            val contentResolver = context.contentResolver

            // Any type other than ringtone or notification, including unknown ones, is stored in
            // the alarms folder.
            val dir = when (type) {
                RingtoneManager.TYPE_RINGTONE -> Environment.DIRECTORY_RINGTONES
                RingtoneManager.TYPE_NOTIFICATION -> Environment.DIRECTORY_NOTIFICATIONS
                else -> Environment.DIRECTORY_ALARMS
            }

            // getExternalFilesDir returns null when shared storage is unavailable; in that case
            // nothing is copied and false is returned.
            context.getExternalFilesDir(dir)?.let {
                // Empties the folder first, so only the newest sound remains and copyTo, which
                // refuses to overwrite by default, does not fail when the same file name is set
                // again.
                it.listFiles()?.forEach { it.delete() }
                val out = File(it, file.name)
                file.copyTo(out)
                MediaStore.Audio.Media.getContentUriForPath(out.absolutePath)?.let {
                    // Drops any MediaStore row already pointing at this path, so the insert below
                    // does not duplicate it.
                    contentResolver.delete(
                        it,
                        "_data = ?",
                        arrayOf(out.absolutePath)
                    )
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) values.put(
                        MediaStore.Audio.AudioColumns.DATA,
                        out.absolutePath
                    )

                    val uri = contentResolver.insert(it, values)
                    if (uri != null) {
                        // A contact receives the new uri string as its custom ringtone; otherwise
                        // the uri becomes the system default for type.
                        if (contactUri != null) {
                            val resultUpdate = ContentValues(1)
                            resultUpdate.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, uri.toString())
                            contentResolver.update(
                                contactUri,
                                resultUpdate,
                                null,
                                null
                            )
                        } else RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                        result = true
                    } else result = false
                }
            }

            return result
        }


        /**
         * API specific calls to the MediaStore and Settings.System (Android Q and above)
         * Returns whether it succeeded
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun setRingtoneForQ(
            context: Context,
            file: File,
            values: ContentValues,
            type: Int,
            contactUri: Uri? = null
        ): Boolean {
            var result = false
            val contentResolver = context.contentResolver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Marks the row as owned by this app, which is what deleteOldSoundForType matches
                // on when the next sound of this type is set.
                values.put(MediaStore.Audio.Media.OWNER_PACKAGE_NAME, context.packageName)
            }
            val uri =
                contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                try {
                    // The inserted row starts empty, so the file's bytes are written through a
                    // stream opened on its uri; since use is inline, the return false below exits
                    // setRingtoneForQ itself after use closes the stream.
                    contentResolver.openOutputStream(it).use { out ->
                        val sound = ByteArray(file.length().toInt())
                        try {
                            BufferedInputStream(FileInputStream(file)).use { buf ->
                                buf.read(sound, 0, sound.size)
                            }
                            out?.write(sound)
                            out?.close()
                            out?.flush()
                        } catch (e: IOException) {
                            // Nothing is assigned from a row whose bytes were not all written.
                            Timber.e(e)
                            return false
                        }
                        if (contactUri != null) {
                            val resultUpdate = ContentValues(1)
                            resultUpdate.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, uri.toString())
                            contentResolver.update(
                                contactUri,
                                resultUpdate,
                                null,
                                null
                            )
                        } else {
                            RingtoneManager.setActualDefaultRingtoneUri(context, type, it)
                        }
                    }
                    // Reached only if the bytes were written and no exception escaped the block
                    // above; a null uri from insert leaves the result false.
                    result = true
                } catch (e: Exception) {
                    // Any other failure, such as opening the stream or assigning the uri, is
                    // logged and leaves result false.
                    Timber.e(e)
                }
            }
            return result
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun deleteOldSoundForType(context: Context, type: Int) {
            // Builds a filter on the use flag for type; an unknown type gives "0 = 1", which
            // matches no row, so nothing is deleted.
            val typeStringCondition = when (type) {
                RingtoneManager.TYPE_ALARM -> "${MediaStore.Audio.Media.IS_ALARM} = 1"
                RingtoneManager.TYPE_NOTIFICATION -> "${MediaStore.Audio.Media.IS_NOTIFICATION} = 1"
                RingtoneManager.TYPE_RINGTONE -> "${MediaStore.Audio.Media.IS_RINGTONE} = 1"
                else -> "0 = 1"
            }
            val contentResolver = context.contentResolver

            try {
                // For TYPE_ALARM the selection is IS_ALARM = 1 AND OWNER_PACKAGE_NAME equal to
                // this app's quoted package, so other apps' sounds are not touched.
                contentResolver.delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    "$typeStringCondition AND ${MediaStore.Audio.Media.OWNER_PACKAGE_NAME} = \"${context.packageName}\"",
                    null
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
