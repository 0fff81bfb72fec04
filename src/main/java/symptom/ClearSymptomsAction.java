/*
 * A stateless SymptomIntent; its shared INSTANCE is the only value callers need.
 */
package symptom;

public final class ClearSymptomsAction extends SymptomIntent {
    public static final ClearSymptomsAction INSTANCE = new ClearSymptomsAction();
}
