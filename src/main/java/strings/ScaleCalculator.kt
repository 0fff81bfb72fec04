/*
 * Ids of the four duration choices, shortest to longest. This object is separate from
 * resources.ScaleCalculator despite the shared name.
 */
package strings

import com.brisatro.myzio.android.R

/**
 * String resource ids of the symptom duration texts.
 */
object ScaleCalculator {
    const val DURATION_ONE_MINUTE_OR_LESS = R.string.duration_one_minute_or_less
    const val DURATION_TEN_MINUTES_OR_LESS = R.string.duration_ten_minutes_or_less
    const val DURATION_ONE_HOUR_OR_LESS = R.string.duration_one_hour_or_less
    const val DURATION_MORE_THAN_1_HOUR = R.string.duration_more_than_1_hour
}
