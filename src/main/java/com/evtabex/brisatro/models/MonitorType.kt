/*
 * Maps stored monitor type names to enum constants, each carrying a display string resource, plus
 * a drawable and a gateway flag derived per constant. The companion's Java-static helpers first
 * turn a nullable name into a constant through toMonitorType and then read the property, so a null
 * name falls back to NONE.
 */
package com.evtabex.brisatro.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brisatro.myzio.android.R

enum class MonitorType(@param:StringRes val stringResId: Int){
    /**
     * NONE reuses the ZIO_MONITOR label and, through imageResId, the same drawable.
     */
    NONE(R.string.monitor_type_zio_monitor),
    ZIO_SR(R.string.monitor_type_zio_sr),
    ZIO_XT(R.string.monitor_type_zio_xt),
    ZIO_AT(R.string.monitor_type_zio_at),
    ZIO_MONITOR(R.string.monitor_type_zio_monitor),
    ZIO_MCT(R.string.monitor_type_zio_mct);

    companion object {

        @StringRes
        @JvmStatic
        fun stringResId(monitorType: String?): Int {
            return monitorType.toMonitorType().stringResId
        }

        @DrawableRes
        @JvmStatic
        fun imageResId(monitorType: String?): Int {
            return monitorType.toMonitorType().imageResId
        }

        @JvmStatic
        fun isGateway(monitorType: String?): Boolean {
            return monitorType.toMonitorType().isGateway
        }

        @JvmStatic
        fun String?.toMonitorType(): MonitorType {
            // valueOf matches the exact constant name and throws IllegalArgumentException for any
            // other non-null string, such as "zio_xt".
            return this?.let { MonitorType.valueOf(it) } ?: NONE
        }

        @JvmStatic
        fun MonitorType?.toName(): String {
            return this?.name ?: NONE.name
        }
    }

    @get:DrawableRes
    val imageResId: Int
        get() = when (this) {
            ZIO_SR, ZIO_XT -> R.drawable.xt_patch
            ZIO_AT -> R.drawable.at_patch
            else -> R.drawable.zio_monitor
        }

    val isGateway: Boolean
        get() = when (this) {
            ZIO_SR, ZIO_AT, ZIO_MCT -> true
            else -> false
        }
}
