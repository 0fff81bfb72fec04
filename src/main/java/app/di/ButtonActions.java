/*
 * Builds the shared call-to-action constants once, in the static block. Each pairs a text from
 * SymptomTextFactory.create, resolved through LabelResolver.Registry, with the ButtonAction it
 * carries. Most label ids come from ScaleCalculator; the last three come from R.string resources.
 * Some actions have several buttons: HOME and REGISTER_MONITOR each have a primary and a secondary
 * label, and CONTINUE backs both continueButton and STEPS_ACTION. Code that switches on the action
 * alone cannot tell such buttons apart.
 */
package app.di;

import app.data.SymptomTextFactory;
import provider.LabelResolver;
import resources.ScaleCalculator;
import com.brisatro.myzio.android.R;

public final class ButtonActions {
    public static final Cta CALL_SUPPORT;
    public static final Cta CANCEL;
    public static final Cta continueButton;
    public static final Cta DONE;
    public static final Cta HOME;
    public static final Cta LOGIN;
    public static final Cta LOGOUT;
    public static final Cta OK;
    public static final Cta ENTER_MANUALLY;
    public static final Cta REFRESH;
    public static final Cta REGISTER_MONITOR;
    /**
     * Carries the same HOME action as HOME, with only its label (homeSecondaryLabel) differing.
     */
    public static final Cta HOME_SECONDARY;
    /**
     * Carries the same REGISTER_MONITOR action as REGISTER_MONITOR, with only its label differing.
     */
    public static final Cta REGISTER_MONITOR_SECONDARY;
    public static final Cta RESEND_EMAIL;
    public static final Cta RESET_PASSWORD;
    public static final Cta SCAN_BARCODE;
    public static final Cta RETURN_MONITOR;
    public static final Cta skip;
    public static final Cta TRACK_PACKAGE;
    public static final Cta UPDATE_APP;
    /** Tip pages: the primary action two plans share, the fell-off plan's secondary action, the steps plan's action. */
    public static final Cta SHARED_PRIMARY_ACTION;
    /**
     * The only constant here that carries SETTINGS.
     */
    public static final Cta SECONDARY_ACTION;
    public static final Cta STEPS_ACTION;

    static {
        // Every field is assigned exactly once in this block, so a label id change affects only
        // its own constant.
        CALL_SUPPORT = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.callSupportLabel), ButtonAction.CALL_SUPPORT);
        CANCEL = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.cancelLabel), ButtonAction.CANCEL);
        continueButton = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.continueLabel), ButtonAction.CONTINUE);
        DONE = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.doneLabel), ButtonAction.DONE);
        HOME = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.homeLabel), ButtonAction.HOME);
        LOGIN = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.loginLabel), ButtonAction.LOGIN);
        LOGOUT = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.logoutLabel), ButtonAction.LOGOUT);
        OK = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.okLabel), ButtonAction.OK);
        ENTER_MANUALLY = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.enterManuallyLabel), ButtonAction.ENTER_MANUALLY);
        REFRESH = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.refreshLabel), ButtonAction.REFRESH);
        REGISTER_MONITOR = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.registerMonitorLabel), ButtonAction.REGISTER_MONITOR);
        HOME_SECONDARY = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.homeSecondaryLabel), ButtonAction.HOME);
        REGISTER_MONITOR_SECONDARY = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.registerMonitorSecondaryLabel), ButtonAction.REGISTER_MONITOR);
        RESEND_EMAIL = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.resendEmailLabel), ButtonAction.RESEND_EMAIL);
        RESET_PASSWORD = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.resetPasswordLabel), ButtonAction.RESET_PASSWORD);
        SCAN_BARCODE = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.scanBarcodeLabel), ButtonAction.SCAN_BARCODE);
        RETURN_MONITOR = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.returnMonitorLabel), ButtonAction.RETURN_MONITOR);
        skip = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.skipLabel), ButtonAction.SKIP);
        TRACK_PACKAGE = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.trackPackageLabel), ButtonAction.TRACK_PACKAGE);
        UPDATE_APP = new Cta(SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.updateAppLabel), ButtonAction.UPDATE_APP);
        // Carries NAVIGATE_BACK, which no other constant here uses.
        SHARED_PRIMARY_ACTION = new Cta(SymptomTextFactory.create(LabelResolver.Registry, R.string.shared_primary_action_label), ButtonAction.NAVIGATE_BACK);
        SECONDARY_ACTION = new Cta(SymptomTextFactory.create(LabelResolver.Registry, R.string.secondary_action_label), ButtonAction.SETTINGS);
        // Reuses CONTINUE, so any handler keyed on the action treats it exactly like
        // continueButton.
        STEPS_ACTION = new Cta(SymptomTextFactory.create(LabelResolver.Registry, R.string.steps_action_label), ButtonAction.CONTINUE);
    }
}
