/*
 * One extension that copies a stream into a file and closes both streams, even when the copy
 * fails.
 */
package fr.lannevo.utils

import java.io.File
import java.io.InputStream

/**
 * Writes the whole stream into the file, replacing its content, then closes both.
 */
fun InputStream.toFile(file: File) {
    use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }
}
