/*
 * A stateless SymptomIntent; its shared INSTANCE is the only value callers need.
 */
package symptom;

public final class ResetEntriesAction extends SymptomIntent {
    public static final ResetEntriesAction INSTANCE = new ResetEntriesAction();
}
