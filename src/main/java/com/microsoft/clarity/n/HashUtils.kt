/*
 * Gzip-compresses a string into an in-memory byte array, writing through a buffered writer over a
 * gzip stream.
 */
package com.microsoft.clarity.n

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream

object HashUtils {
    val digest = MessageDigest.getInstance("MD5")

    object GzipCompressor {
        @Throws(IOException::class)
        fun compress(content: String): ByteArray {
            val bos = ByteArrayOutputStream()
            val gzipOS = GZIPOutputStream(bos)
            val writer = gzipOS.bufferedWriter()
            // Closing the writer also closes the gzip stream, which flushes it and writes its
            // trailer, so bos is read only afterwards.
            writer.use {
                it.write(content)
            }
            return bos.toByteArray()
        }
    }
}
