/*
 * Shows a dialog drawn with Jetpack Compose: the fragment keeps its constructor arguments, and
 * building its view hides the title bar and returns a ComposeView whose content lambda receives
 * this fragment.
 */
package com.brisatro.myzio.android.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import e1.ComposeLambdaKt;

import t1.DialogArgs;

import uc.DialogContentLambda;
import uc.NullChecks;

import wf.DialogHost;

public final class AppDialog extends DialogFragment {

    /**
     * Set once, in the constructor, from the dialog arguments.
     */
    public final DialogHost holder;

    public AppDialog(DialogArgs dialogArgs) {
        this.holder = dialogArgs;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // The dialog must already exist here, or the check throws.
        Dialog dialog = this.mDialog;
        NullChecks.checkNotNull(dialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar.
        dialog.requestWindowFeature(1);
        Context context = requireContext();
        NullChecks.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 6, 0);
        composeView.setContent(ComposeLambdaKt.composableLambda(new DialogContentLambda(this, 1), true, 498825288));
        return composeView;
    }
}
