/*
 * Maps a remote sound record, whose fields are all strings, onto the local Sound entity, either by
 * building a new one or by refreshing an existing one.
 */
package fr.lannevo.lexi.model

data class RemoteSound(
    val name : String = "",
    val res : String = "",
    val description : String = "",
    val speaker : String = "",
    val credit : String = "",
    val frequence : String = "1",
    val context : String = "",
    val ext_link : String = "",
)

fun Sound.Companion.from(remoteSound: RemoteSound): Sound
{
    val localSound = Sound(
        name = remoteSound.name,
        res = remoteSound.res
    )
    localSound.description = remoteSound.description
    localSound.speaker = remoteSound.speaker
    localSound.credit = remoteSound.credit
    // toInt() throws NumberFormatException when the remote frequence is not an integer; the
    // default is "1".
    localSound.frequence = remoteSound.frequence.toInt()
    localSound.externalLink = remoteSound.ext_link

    localSound.context = remoteSound.context
    return localSound
}

fun Sound.updateFrom(remoteSound: RemoteSound)
{
    name = remoteSound.name
    // Refreshing resets lock and count to 0, but keeps res, the favorite flag, localCount and the
    // cache path.
    lock = 0
    count = 0
    description = remoteSound.description
    speaker = remoteSound.speaker
    credit = remoteSound.credit
    externalLink = remoteSound.ext_link
    frequence = remoteSound.frequence.toInt()
    context = remoteSound.context
}
