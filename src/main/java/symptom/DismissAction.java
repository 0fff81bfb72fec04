/*
 * A stateless SymptomIntent; its shared INSTANCE is the only value callers need.
 */
package symptom;

public final class DismissAction extends SymptomIntent {
    public static final DismissAction INSTANCE = new DismissAction();
}
