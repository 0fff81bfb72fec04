/*
 * Keeps string resource ids as constants, each named after its resource.
 */
package app.res

import com.brisatro.myzio.android.R

/**
 * String resource ids of the dashboard's tip pages and activity rows.
 */
object StringIds {
    /**
     * A const val compiles only while each R.string field is a compile-time constant. The entries
     * before default_plan_title each have a _text id and no title.
     */
    const val alcohol_wipes_text = R.string.alcohol_wipes_text
    const val exfoliator_text = R.string.exfoliator_text
    const val gateway_text = R.string.gateway_text
    const val gateway_keep_close_text = R.string.gateway_keep_close_text
    const val gateway_no_devices_text = R.string.gateway_no_devices_text
    const val gateway_no_water_text = R.string.gateway_no_water_text
    const val no_lotion_text = R.string.no_lotion_text
    const val no_shower_text = R.string.no_shower_text
    const val no_water_text = R.string.no_water_text
    const val no_activity_text = R.string.no_activity_text
    const val ok_activity_text = R.string.ok_activity_text
    const val ok_shower_text = R.string.ok_shower_text
    const val razor_text = R.string.razor_text
    const val zio_monitor_text = R.string.zio_monitor_text
    /**
     * From here on, entries come in _title and _text pairs that share a prefix, one pair per plan.
     */
    const val default_plan_title = R.string.default_plan_title
    const val default_plan_text = R.string.default_plan_text
    const val flying_with_zio_title = R.string.flying_with_zio_title
    const val flying_with_zio_text = R.string.flying_with_zio_text
    const val hydration_plan_title = R.string.hydration_plan_title
    const val hydration_plan_text = R.string.hydration_plan_text
    const val steps_title = R.string.steps_title
    const val steps_text = R.string.steps_text
    const val traveling_with_zio_title = R.string.traveling_with_zio_title
    const val traveling_with_zio_text = R.string.traveling_with_zio_text
}
