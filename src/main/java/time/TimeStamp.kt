package time

import kotlinx.datetime.toJavaInstant

/** A point in time, as the server's ISO-8601 date-times give it. */
typealias TimeStamp = kotlinx.datetime.Instant

/** The same point in time as a java.time.Instant. */
val TimeStamp.value: java.time.Instant get() = toJavaInstant()
