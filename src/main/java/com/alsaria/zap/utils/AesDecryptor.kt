/*
 * Decrypts hex-encoded AES-CBC ciphertext into UTF-8 text, using the key string's bytes as the key
 * and a list of ints as the IV. Any failure is printed and turned into a null result.
 */
package com.alsaria.zap.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {

    fun decrypt(key: String, initVector: Array<Int>, text: String): String? {
        try {
            val ivByteArray = IntArray(initVector.size) { index -> initVector[index] }

            // Each int is narrowed to a byte, so values above 127 wrap around; for example, 200
            // becomes -56.
            val ivParameterSpec = IvParameterSpec(ivByteArray.map { it.toByte() }.toByteArray())
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")
            // Cipher.init throws unless the key encodes to 16, 24 or 32 bytes. A wrong key or
            // corrupt input makes doFinal throw on the padding check. Both cases are caught below
            // and return null.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            val decodedBytes = cipher.doFinal(text.hexToBytes())
            return String(decodedBytes, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Reads two hex digits per byte, so "0aff" gives [10, -1]. An odd trailing digit is ignored,
     * and any non-hex pair throws NumberFormatException.
     */
    fun String.hexToBytes(): ByteArray {
        val result = ByteArray(length / 2)
        for (i in result.indices) {
            val index = i * 2
            val num = substring(index, index + 2).toInt(16)
            result[i] = num.toByte()
        }
        return result
    }
}
