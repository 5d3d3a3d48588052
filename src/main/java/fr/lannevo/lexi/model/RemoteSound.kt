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
