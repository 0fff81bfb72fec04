/*
 * Builds AppSettings from two stores: a plain private SharedPreferences file and an
 * EncryptedSharedPreferences file. Before opening the encrypted one, it describes an AES-256 GCM
 * master key, checks that description, and generates the key in the Android keystore only when its
 * alias is absent. Later calls therefore reuse the same key, and existing encrypted data stays
 * readable.
 */
package app.di

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays

import javax.crypto.KeyGenerator

object SecurePreferencesDefinition : Function2<Scope, ParametersHolder, AppSettings> {
    override fun invoke(scope: Scope, binding: ParametersHolder): AppSettings {
        // Values stored here are not encrypted; MODE_PRIVATE only limits access to the file to
        // this app.
        val settings =
            com.russhwolf.settings.SharedPreferencesSettings(
                scope.get<Context>()
                    .applicationContext.getSharedPreferences(
                        "unsecure_settings",
                        Context.MODE_PRIVATE,
                    ),
            )

        val appContext = scope.get<Context>().applicationContext
        // This describes the master key without creating it; the key is generated further down,
        // and only when its alias is missing.
        val mainKey =
            KeyGenParameterSpec.Builder(
                "_androidx_security_master_key_",
                KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT,
            ).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setKeySize(256)
            }.build() ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")

        // Only an AES-256 GCM encrypt/decrypt key without per-operation authentication is accepted
        require(mainKey.keySize == 256) {
            "invalid key size, want 256 bits got ${mainKey.keySize} bits"
        }
        // Arrays.equals compares element by element, so a spec that lists GCM plus any other block
        // mode also fails.
        require(Arrays.equals(mainKey.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            "invalid block mode, want GCM got ${Arrays.toString(mainKey.blockModes)}"
        }
        require(mainKey.purposes == (KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)) {
            "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${mainKey.purposes}"
        }
        require(Arrays.equals(mainKey.encryptionPaddings, arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            "invalid padding mode, want NoPadding got ${Arrays.toString(mainKey.encryptionPaddings)}"
        }
        // Rejects keys that need authentication on every use. Requiring authentication with a
        // validity of 0 seconds fails, 30 seconds passes, and no authentication requirement always
        // passes.
        require(!(mainKey.isUserAuthenticationRequired && mainKey.userAuthenticationValidityDurationSeconds < 1)) {
            "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
        }

        // Create the master key in the Android keystore on first use
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance must be loaded, here with a null parameter, before
        // containsAlias can be called.
        keyStore.load(null)
        if (!keyStore.containsAlias(mainKey.keystoreAlias)) {
            try {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                keyGenerator.init(mainKey)
                keyGenerator.generateKey()
            } catch (e: ProviderException) {
                // ProviderException is unchecked; wrapping it reports key-generation failures as
                // GeneralSecurityException and keeps the original as the cause.
                throw GeneralSecurityException(e.message, e)
            }
        }

        // Preference names use deterministic AES-SIV, so the same name always encrypts to the same
        // stored key and can be looked up; values use AES-GCM.
        val secureSettings =
            EncryptedSharedPreferences.create(
                "secure_settings",
                mainKey.keystoreAlias,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )

        // Both stores are wrapped the same way by SharedPreferencesSettings before AppSettings receives them.
        return AppSettings(settings, com.russhwolf.settings.SharedPreferencesSettings(secureSettings))
    }

}
