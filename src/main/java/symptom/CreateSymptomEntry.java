/*
 * An intent that carries a symptom id. equals, hashCode and toString all use symptomId alone, so
 * two intents with the same id are interchangeable.
 */
package symptom;

public final class CreateSymptomEntry extends SymptomIntent {
    public final long symptomId;

    public CreateSymptomEntry(long symptomId) {
        this.symptomId = symptomId;
    }

    public CreateSymptomEntry() {
        // The no-argument form uses id 0.
        this(0L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateSymptomEntry)) {
            return false;
        } else {
            CreateSymptomEntry that = (CreateSymptomEntry)other;
            return this.symptomId == that.symptomId;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, which is consistent with equals comparing
        // the ids.
        return Long.hashCode(this.symptomId);
    }

    @Override
    public String toString() {
        return "CreateSymptomEntry(symptomId=" + this.symptomId + ")";
    }
}
