/*
 * Derives a 16-byte key with PBKDF2 over HMAC-SHA256 from a built-in password and a salt kept in
 * keyStorage, returning it as Base64 text bytes. The salt is read from AppSettings.SecretKey and
 * decoded by a hand-written Base64 loop. If it is absent, 16 random bytes are generated and saved
 * first, so later calls read the same salt and yield the same key. All HMAC and PBKDF2 rounds run
 * by hand on one SHA-256 MessageDigest.
 */
package app.di

import app.logging.Logger2
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class KeyDerivation(private val keyStorage: SettingsStore, private val logger: Logger2) {

    fun deriveKey(): ByteArray {
        // the password used as a factor in the key derivation
        val password = "PBKDF2_PASSWORD_PLACEHOLDER".encodeToByteArray()

        // try to read the encoded key from the preferences; it serves as the salt
        val encoded = keyStorage.getString(AppSettings.SecretKey)
        // Assigned exactly once in either branch: the decoded stored value or 16 fresh random
        // bytes.
        val salt: ByteArray
        if (encoded != null) {
            // Base64-decode the stored key, skipping characters outside the alphabet
            val length = encoded.length
            // Each char code is cut to its low 8 bits, so the table lookup below stays within
            // 0..255.
            val input = ByteArray(length)
            for (index in 0 until length) {
                input[index] = encoded[index].code.toByte()
            }
            // Sized to the input length, which is more than enough since four characters yield at
            // most three bytes; it is trimmed at the end.
            val output = ByteArray(length)
            // Decode table: the alphabet index, 64 for the '=' pad, -1 for any other character
            val table = IntArray(256) { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".indexOf(it.toChar()) }
            var inPos = 0
            var outPos = 0
            // Each pass consumes one group of up to four characters; e.g. "QQ==" gives c0=16,
            // c1=16, c2=c3=64, so only the byte (16 shl 2) or (16 shr 4) = 65 is written.
            while (inPos < length) {
                val c0 = table[input[inPos].toInt() and 0xff]
                // A character outside the alphabet and '=' is skipped when it would start a group.
                if (c0 < 0) {
                    inPos++
                    continue
                }
                inPos++
                val c1 = if (inPos < length) table[input[inPos++].toInt() and 0xff] else 64
                val c2 = if (inPos < length) table[input[inPos++].toInt() and 0xff] else 64
                val c3 = if (inPos < length) table[input[inPos++].toInt() and 0xff] else 64
                output[outPos++] = ((c0 shl 2) or (c1 shr 4)).toByte()
                if (c2 < 64) {
                    // toByte keeps only the low 8 bits, dropping the bits that the shift carries
                    // up from c1.
                    output[outPos++] = ((c1 shl 4) or (c2 shr 2)).toByte()
                    if (c3 < 64) {
                        output[outPos++] = (c3 or (c2 shl 6)).toByte()
                    }
                }
            }
            // Trims to the bytes written; the 24-character string saved for 16 bytes decodes back
            // to 16.
            salt = output.copyOf(outPos)
        } else {
            // if no key exists, generate one and persist it as a Base64 string
            salt = ByteArray(16)
            // The Base64 form is saved below, so the next call takes the decode branch and reuses
            // this salt.
            SecureRandom().nextBytes(salt)
            logger.log("generateKey")
            keyStorage.putString(AppSettings.SecretKey, Base64.getEncoder().encodeToString(salt))
        }

        // PBKDF2 with HMAC-SHA256, 1000 iterations, 16 bytes of output
        val digest = MessageDigest.getInstance("SHA-256")
        // derived collects the output bytes; block holds one 32-byte PBKDF2 block, zeroed again
        // for each block index.
        val derived = ByteArray(16)
        val block = ByteArray(32)
        var blockIndex = 1
        var derivedLength = 0
        blocks@ while (true) {
            block.fill(0, 0, 32)
            // Block index as a 4-byte big-endian integer; appended to the salt, it forms the first
            // HMAC input.
            val counter = byteArrayOf(
                (blockIndex shr 24 and 0xff).toByte(),
                (blockIndex shr 16 and 0xff).toByte(),
                (blockIndex shr 8 and 0xff).toByte(),
                (blockIndex and 0xff).toByte(),
            )
            var u = ByteArray(salt.size + 4)
            salt.copyInto(u, 0, 0, salt.size)
            counter.copyInto(u, salt.size, 0, 4)
            var iteration = 1
            while (true) {
                // HMAC-SHA256 of the previous value, keyed with the password
                val blockSize = 64 // SHA-256 block size in bytes
                // HMAC key preparation: keys longer than 64 bytes are hashed first, and shorter
                // ones are zero-padded to 64.
                var key = password
                if (password.size > blockSize) {
                    digest.reset()
                    digest.update(password)
                    key = digest.digest()
                }
                if (key.size < blockSize) {
                    val padded = ByteArray(blockSize)
                    key.copyInto(padded, 0, 0, key.size)
                    key = padded
                }
                // The two pads are the key XORed with 0x5c and 0x36; the HMAC is hash(outer pad +
                // hash(inner pad + message)).
                val outerPad = ByteArray(blockSize)
                for (i in 0 until blockSize) {
                    outerPad[i] = (key[i].toInt() xor 0x5c).toByte()
                }
                val innerPad = ByteArray(blockSize)
                for (i in 0 until blockSize) {
                    innerPad[i] = (key[i].toInt() xor 0x36).toByte()
                }
                // The digest is reset before every hash, so earlier input never carries over.
                digest.reset()
                digest.update(innerPad)
                digest.update(u)
                val innerHash = digest.digest()
                digest.reset()
                digest.update(outerPad)
                digest.update(innerHash)
                // The HMAC output replaces u, so each iteration hashes the previous iteration's
                // result.
                u = digest.digest()
                digest.reset()
                // block accumulates the XOR of all 1000 HMAC outputs.
                for (i in u.indices) {
                    block[i] = (block[i].toInt() xor u[i].toInt()).toByte()
                }
                // After the 1000th XOR the block is final and its bytes are copied out.
                if (iteration == 1000) {
                    var index = 0
                    while (true) {
                        if (index >= 32) {
                            if (blockIndex != 4) {
                                blockIndex++
                                continue@blocks
                            }
                            break
                        }
                        val value = block[index]
                        index++
                        derived[derivedLength] = value
                        // Bytes are taken from the start of the block until 16 are collected, so
                        // the key is the first half of block 1.
                        derivedLength++
                        if (derivedLength >= 16) {
                            break
                        }
                    }
                    // Returns Base64 text, not raw bytes: 16 bytes encode to 24 ASCII characters
                    // ending in two '='.
                    val dbKey = Base64.getEncoder().encodeToString(derived)
                    logger.log("generateDbKey")
                    return dbKey.encodeToByteArray()
                }
                iteration++
            }
        }
    }
}
