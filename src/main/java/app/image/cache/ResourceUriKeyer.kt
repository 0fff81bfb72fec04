/*
 * Turns a Uri into a cache key string, so the same resource URI read under different night-mode
 * settings gets different keys.
 */
package app.image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

import request.FetchContext

class ResourceUriKeyer : CacheKeyer {
    override fun cacheKey(data: Any, context: FetchContext): String {
        // Any argument that is not a Uri makes this cast throw.
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val framework = uri.toString()
            val configuration = context.androidContext.resources.configuration
            // Resource URIs are keyed together with the night-mode bits of the current configuration.
            framework + "-" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            // URIs of other schemes key on their plain string and do not vary with night mode.
            uri.toString()
        }
    }
}
