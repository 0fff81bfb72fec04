package app.monitor.api

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Pins the certificates expected for the current service host.
 *
 * Only applies when the engine is OkHttp.
 */
internal object CertificatePinningConfigurer : (HttpClientEngineConfig) -> Unit {
  override fun invoke(engine: HttpClientEngineConfig) {
    // Hosts ending in "-usqa1.qa" get their own pin set, as does this machine ("localhost", the
    // stubs/ stand-in); all others use the last. OkHttp accepts a chain if any listed pin matches.
    val certificates = when {
      ApiClient.host.endsWith("-usqa1.qa") -> arrayOf(
          "sha256/NVtix/2pvyZBonebDV6LXpuFma4fJ/eaa8CkzE6ds6E=",
          "sha256/18tkPyr2nckv4fgo0dhAkaUtJ2hu2831xlO2SKhq8dg=",
          "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
      ApiClient.host == "localhost" -> arrayOf(
          "sha256/8ns5u1PDeuhksS0Go1Bdfn3/kVb+WGnNN1MZxfF0qHg=")
      else -> arrayOf(
          "sha256/CSQXOhdMIW0brwDlUwD3WVimKx9VYLdtqFVfMrngHLg=",
          "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=",
          "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
    }
    (engine as? OkHttpConfig)?.let { config ->
      val pinner = CertificatePinner.Builder().add(ApiClient.host, *certificates).build()
      // Other engines get no pinner. Pins bind to ApiClient.host as read now, so a later host
      // change is not pinned.
      config.preconfigured = OkHttpClient().newBuilder().certificatePinner(pinner).build()
    }
  }
}
