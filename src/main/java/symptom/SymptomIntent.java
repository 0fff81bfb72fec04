package symptom;

import mvi.Intent2;

/**
 * Common base for the symptom intents below, all of which extend it.
 */
public abstract class SymptomIntent implements Intent2 {
}
