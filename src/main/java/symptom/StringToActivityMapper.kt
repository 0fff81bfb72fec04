package symptom

/**
 * Used as the ParsedValues mapper for stored activity strings. Parsing follows
 * ActivityType.fromString.
 */
object StringToActivityMapper : (String) -> ActivityType {
    override fun invoke(input: String): ActivityType = ActivityType.fromString(input)
}
