package com.evtabex.brisatro.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the older version's fragments. Its fragments were written against the short member
 * names of Fragment (a = onCreateView/onViewCreated/startActivity, c = onActivityCreated,
 * h = getActivity, o = requireContext, b = getString, u = getParentFragmentManager); each short
 * name below hands on to the Fragment member it stands for.
 * While an unlock is in progress (onUnlockStarted .. onUnlockFinished) the app is being unlocked.
 */
public class BaseFragment extends Fragment {

    private static boolean unlocking;

    public static void onUnlockStarted(Context context) {
        unlocking = true;
    }

    public static void onUnlockFinished() {
        unlocking = false;
    }

    public static boolean isUnlocking() {
        return unlocking;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    /** getActivity */
    public final FragmentActivity h() {
        return getActivity();
    }

    /** requireContext */
    public final Context o() {
        return requireContext();
    }

    /** startActivity */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    /** getString */
    public final String b(int resId) {
        return getString(resId);
    }

    /** getParentFragmentManager */
    public final FragmentManager u() {
        return getParentFragmentManager();
    }
}
