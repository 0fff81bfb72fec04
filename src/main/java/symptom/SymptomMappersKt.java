package symptom;

import app.history.HistoryBanner;

public final class SymptomMappersKt {
    public static final SymptomEntryAvailable toState(SymptomEntry entry) {
        // An offline entry gets the offline banner; any other none.
        return new SymptomEntryAvailable(entry.getSymptoms(), entry.getActivities(), entry.getDurations(), entry.getSymptomDateTime(), entry.getMaxDate(), entry.getMinDate(), entry.isModified(), entry.isOffline() ? HistoryBanner.OFFLINE : null);
    }
}
