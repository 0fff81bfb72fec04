/*
 * Adds HTTP Basic authentication to requests. Credentials come from a suspend loader through a
 * CredentialsCache: isApplicable refreshes the cache, and addAuthorizationHeader loads from it and
 * writes the encoded username and password. Challenges are matched on the Basic scheme, compared
 * case-insensitively. A separate callback decides per request whether credentials go out before
 * any challenge.
 */
package basicauth

import auth.AuthProvider
import authheader.HttpAuthHeader
import http.SettingsBuilder

private const val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

public class BasicAuthProvider(
    private val credentials: suspend () -> Credentials?,
    private val sendWithoutRequestCallback: (request: SettingsBuilder) -> Boolean,
) : AuthProvider {

    private val realm: String? = null

    private val credentialsCache = CredentialsCache(credentials)

    override fun isSendWithoutRequest(request: SettingsBuilder): Boolean {
        return sendWithoutRequestCallback(request)
    }

    override fun matchesAuthorization(header: HttpAuthHeader): Boolean {
        val isExpectedScheme = header.scheme.equals("Basic", ignoreCase = true)
        if (!isExpectedScheme) {
            return false
        }

        // With realm null, as set here, the let never runs and any Basic header matches. A
        // non-null realm would require a realm parameter equal to it.
        return realm?.let {
            header is HttpAuthHeader.Parameterized && header.parameters.find { it.name == "realm" }?.value == this.realm
        } ?: true
    }

    override suspend fun isApplicable(): Boolean {
        credentialsCache.refresh(credentials)
        return true
    }

    override suspend fun addAuthorizationHeader(
        request: SettingsBuilder,
    ) {
        // When the cache yields no credentials, the request goes out without an Authorization
        // header.
        val credentials = credentialsCache.load() ?: return
        val authString = "${credentials.username}:${credentials.password}".encodeToBase64()
        request.headers.set("Authorization", "Basic $authString")
    }
}

// Encodes the UTF-8 bytes of this string as padded Base64.
private fun String.encodeToBase64(): String {
    val bytes = encodeToByteArray()
    // The buffer is larger than the output. For example, 5 bytes give 40/6+3 = 9 slots for 8
    // characters, so no write overruns it.
    val chars = CharArray(bytes.size * 8 / 6 + 3)
    var index = 0
    var charIndex = 0
    while (index + 3 <= bytes.size) {
        val chunk = ((bytes[index].toInt() and 0xff) shl 16) or
            ((bytes[index + 1].toInt() and 0xff) shl 8) or
            (bytes[index + 2].toInt() and 0xff)
        index += 3
        // Each 24-bit chunk yields four 6-bit indices, highest bits first.
        for (i in 3 downTo 0) {
            chars[charIndex++] = BASE64_ALPHABET[(chunk shr (6 * i)) and 0x3f]
        }
    }
    val remaining = bytes.size - index
    if (remaining == 0) {
        return chars.concatToString(0, charIndex)
    }
    val chunk = if (remaining == 1) {
        (bytes[index].toInt() and 0xff) shl 16
    } else {
        ((bytes[index].toInt() and 0xff) shl 16) or ((bytes[index + 1].toInt() and 0xff) shl 8)
    }
    // One leftover byte gives padSize 2, which means two characters and two '='. Two leftover
    // bytes give padSize 1, which means three characters and one '='.
    val padSize = (3 - remaining) * 8 / 6
    for (i in 3 downTo padSize) {
        chars[charIndex++] = BASE64_ALPHABET[(chunk shr (6 * i)) and 0x3f]
    }
    repeat(padSize) {
        chars[charIndex++] = '='
    }
    return chars.concatToString(0, charIndex)
}
