package app.dashboard;

/**
 * Status of kind NO_CONNECTION with a message and a secondary action only. Its title and primary
 * action are null.
 */
public final class NoConnectionActivity extends app.history.HistoryState implements app.di.ButtonActionSource {

    public static final app.dashboard.NoConnectionActivity INSTANCE = new app.dashboard.NoConnectionActivity();

    public static final app.di.StatusKind.NoConnection activity;

    public static final provider.TextValue title;

    public static final app.di.Cta subtitle;

    static {
        provider.TextValue noConnectionText = app.text.ActivityTexts.NO_CONNECTION_TEXT;
        activity = app.di.StatusKind.NO_CONNECTION;
        title = app.text.ActivityTexts.NO_CONNECTION_TEXT;
        subtitle = app.text.ActivityTexts.NO_CONNECTION_CTA;
    }

    @Override
    public final app.di.Activity getKind() {
        return activity;
    }

    @Override
    public final app.di.Cta getSecondaryAction() {
        return subtitle;
    }

    /**
     * Despite its name, the field title is what serves as the message here.
     */
    @Override
    public final provider.LabelResolver getMessage() {
        return title;
    }

    @Override
    public final app.di.Cta getPrimaryAction() {
        return null;
    }

    @Override
    public final provider.LabelResolver getTitle() {
        return null;
    }
}
