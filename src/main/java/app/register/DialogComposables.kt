/*
 * Keeps o1.b_2.c's results for MaterialDialogContent and CalendarContent; the
 * DatePickerPreviewContent call in init keeps no result.
 */
package app.register

object DialogComposables {
    val materialDialogContent: o1.a_2 = o1.b_2.c(-2064840724, MaterialDialogContent, false)
    val calendarContent: o1.a_2 = o1.b_2.c(-1900701343, CalendarContent, false)

    init {
        o1.b_2.c(-1119412305, DatePickerPreviewContent, false)
    }
}
