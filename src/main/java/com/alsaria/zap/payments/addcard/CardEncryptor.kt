/*
 * Turns card details into a Base64 string encrypted with an RSA public key given as PEM text.
 * encryptCard copies CreditCard fields into an AuthorizeCardModel. encryptCardModel serializes
 * that model to JSON, decodes the key with decodePublicKey and encrypts the JSON in one block with
 * rsaEncrypt. Any failure is swallowed and yields an empty string, so callers must check for "".
 */
package com.alsaria.zap.payments.addcard

import android.util.Base64
import com.alsaria.zap.model.CreditCard
import kotlinx.serialization.json.Json
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

fun CreditCard.encryptCard(publicKey: String): String {
    return encryptCardModel(
        publicKey,
        AuthorizeCardModel(
            cardNumber = this.cardNumber,
            cardHolderName = this.holderName,
            cardCVV = this.cvv,
            cardExpiryDate = this.expDate,
        ),
    )
}

fun decodePublicKey(
    publicKey: String,
): ByteArray? {
    // Strips the PEM header, footer and newlines, leaving only the Base64 body of the DER key.
    val publicKeyPEM = publicKey
        .replace("-----BEGIN PUBLIC KEY-----\n", "")
        .replace("-----END PUBLIC KEY-----", "")
        .replace("\n", "")

    // Decode from Base64
    val publicKeyBytes = Base64.decode(publicKeyPEM, Base64.DEFAULT)
    return publicKeyBytes
}

fun encryptCardModel(publicKey: String, cardModel: AuthorizeCardModel): String {
    try {
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure, because rsaEncrypt
        // parses them with X509EncodedKeySpec.
        val publicKeyBytes = decodePublicKey(publicKey)
            ?: throw RuntimeException("Failed to convert public key to DER format")

        // An empty value is sent as null
        val encryptedCardModel = cardModel.copy(
            cardHolderName = cardModel.cardHolderName.takeIf { !it.isNullOrEmpty() },
        )
        val jsonCredential = Json.encodeToString(
            AuthorizeCardModel.serializer(),
            encryptedCardModel,
        ).toByteArray()

        // The whole JSON goes through a single RSA block. With a 2048-bit key and SHA-1 OAEP, at
        // most 214 bytes fit, and longer input throws and ends as "".
        val encryptedData = rsaEncrypt(
            jsonCredential,
            publicKeyBytes,
        )

        // DEFAULT wraps lines every 76 characters and adds a trailing newline, unlike the NO_WRAP
        // output in SessionKeyModel.
        val encryptedData64 = Base64.encodeToString(encryptedData, Base64.DEFAULT)

        return encryptedData64
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class,
)
/**
 * OAEP padding is randomized, so the same input encrypts differently on each call. The output
 * length equals the key size, for example 256 bytes for a 2048-bit key.
 */
fun rsaEncrypt(data: ByteArray, publicKeyBytes: ByteArray): ByteArray {
    val keyFactory = KeyFactory.getInstance("RSA")
    val keySpec = X509EncodedKeySpec(publicKeyBytes)
    val publicKey = keyFactory.generatePublic(keySpec)

    // OAEP with SHA-1
    val cipher = Cipher.getInstance(
        "RSA/ECB/OAEPWithSHA-1AndMGF1Padding",
    ) // Enable OAEPPadding
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)

    return cipher.doFinal(data)
}
