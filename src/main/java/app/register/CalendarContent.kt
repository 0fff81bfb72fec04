/*
 * Shows the Calendar AppIcon, or calls composer.x() when unused masked by 11 equals 2 and
 * composer.s() is true.
 */
package app.register

import app.icon.AppIcon
import h1.i_2

object CalendarContent : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        if ((unused and 11) != 2 || !composer.s()) {
            AppIcon.Content(AppIcon.Type.Calendar, null, null, composer, 0, 3)
        } else {
            composer.x()
        }
    }
}
