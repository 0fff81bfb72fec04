/*
 * An intent that carries the id of a symptom entry. equals, hashCode and toString depend on
 * symptomId only.
 */
package symptom;

public final class DeleteSymptomEntry extends SymptomIntent {
    public final long symptomId;

    public DeleteSymptomEntry(long symptomId) {
        this.symptomId = symptomId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteSymptomEntry)) {
            return false;
        } else {
            DeleteSymptomEntry that = (DeleteSymptomEntry)other;
            return this.symptomId == that.symptomId;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.symptomId);
    }

    @Override
    public String toString() {
        // For id 7 this prints DeleteSymptomEntry(symptomId=7).
        return "DeleteSymptomEntry(symptomId=" + this.symptomId + ")";
    }
}
