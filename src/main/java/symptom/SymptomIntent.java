/*
 * An abstract MviIntent base that the symptom intent classes extend, so they share one type.
 */
package symptom;

import mvi.MviIntent;

public abstract class SymptomIntent implements MviIntent {
}
