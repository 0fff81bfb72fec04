/*
 * Shows one help page, a title and HTML text, both passed through the fragment's arguments so they
 * survive when the system builds the fragment again.
 */
package com.evtabex.brisatro.ui.fragments.help;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;

/** One page of a help screen: its title, and its text given as HTML. */
public class HelpPageFragment extends Fragment {

    /**
     * Arguments, not fields, carry the title and HTML, so a rebuilt fragment still has them.
     */
    public static HelpPageFragment newInstance(String title, String html) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("html", html);
        HelpPageFragment fragment = new HelpPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_page, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.help_page_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.help_page_body)).setText(Html.fromHtml(args.getString("html", ""), Html.FROM_HTML_MODE_COMPACT));
        return view;
    }
}
