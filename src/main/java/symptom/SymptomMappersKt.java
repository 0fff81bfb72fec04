package symptom;

import app.di.Indicator;

public final class SymptomMappersKt {
    public static final SymptomEntryAvailable toState(SymptomEntry entry) {
        // A flagged entry maps to Indicator.INSTANCE; an unflagged one to null.
        return new SymptomEntryAvailable(entry.id, entry.name, entry.date, entry.severity, entry.notes, entry.duration, entry.startTime, entry.flagged ? Indicator.INSTANCE : null);
    }
}
