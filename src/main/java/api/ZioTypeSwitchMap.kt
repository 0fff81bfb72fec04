package api

/**
 * Branch numbers (from 1) of a `when` over the monitor types listed in declaration order: entry
 * [type.ordinal] is ordinal + 1, so 3 and 4 stand for ZIO_XT and ZIO_AT.
 */
object ZioTypeSwitchMap {
    val switchMap: IntArray = IntArray(ZioDeviceType.values().size) { it + 1 }
}
