package app.di

/**
 * Care advice for wearing the monitor and the gateway.
 * Each has an icon (StatusIcons); text is its description, none by default.
 */
enum class Advice(override val text: String? = null) : ActionLabel {
    NO_SHOWER, NO_ACTIVITY, NO_WATER, NO_LOTION, OK_SHOWER, OK_ACTIVITY, GATEWAY_KEEP_CLOSE, GATEWAY_NO_WATER, GATEWAY_NO_DEVICES
}
