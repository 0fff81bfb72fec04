package common

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.brisatro.myzio.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Facts about the installed app and the device, and the service host the app talks to.
 */
class AppInfo : KoinComponent {
    private val context: Context by inject()

    private var versionName = ""
    private var versionCode = 0L

    /**
     * The service host: the system property `api.host` when set, else the `api_host` resource.
     */
    fun apiHost(): String = System.getProperty("api.host") ?: context.getString(R.string.api_host)

    /**
     * Reads the installed package's version, which the version getters below return.
     */
    fun load() {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = info.versionName.orEmpty()
        versionCode = PackageInfoCompat.getLongVersionCode(info)
    }

    fun versionName(): String = versionName

    /**
     * Version name and build number, e.g. "1.0.0 (1)".
     */
    fun appVersion(): String = "$versionName ($versionCode)"

    fun platform(): String = "Android"

    fun osVersion(): String = Build.VERSION.RELEASE

    fun deviceModel(): String = Build.MODEL

    fun appId(): String = context.packageName
}
