package symptom

/**
 * Used as the OtherSymptomsBuilder predicate for stored activity strings: true for a free "other"
 * text, following ActivityType.isInvalid.
 */
object StringToActivityMapper : (String) -> Boolean {
    override fun invoke(input: String): Boolean = ActivityType.isInvalid(input)
}
