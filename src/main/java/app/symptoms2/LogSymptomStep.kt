package app.symptoms2

/**
 * The wizard's pages in order: symptoms, activities, then date, time and duration.
 */
enum class LogSymptomStep { SYMPTOMS, ACTIVITIES, DATE_TIME_AND_DURATION }
