package qg

/** A point in time (the symptom's date and time). */
typealias d_2 = kotlinx.datetime.Instant

/** A calendar date (the bounds of the date picker). */
typealias e_2 = kotlinx.datetime.LocalDate
