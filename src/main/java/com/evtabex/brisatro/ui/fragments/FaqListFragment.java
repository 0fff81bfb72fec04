/*
 * Builds the FAQ list in code: one button for each entry of legacy_faq_questions, paired by index
 * with legacy_faq_answers. A tap asks FAQsActivity to push a HelpPageFragment with that question
 * and answer onto the back stack, named by the question, so Back returns to the list. The layout's
 * list_action control is hidden.
 */
package com.evtabex.brisatro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.ui.activities.help.FAQsActivity;
import com.evtabex.brisatro.ui.fragments.help.HelpPageFragment;

/**
 * The FAQ list of FAQsActivity: one entry per question; a tap shows its answer as a help page,
 * pushed on the back stack so Back returns to the list.
 */
public class FaqListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_list, container, false);
        view.findViewById(R.id.list_action).setVisibility(View.GONE);
        LinearLayout list = view.findViewById(R.id.list_container);
        String[] questions = getResources().getStringArray(R.array.legacy_faq_questions);
        String[] answers = getResources().getStringArray(R.array.legacy_faq_answers);
        // The loop follows the questions array, so an answers array shorter than it throws here.
        // Both arrays must have the same length and the same order.
        for (int i = 0; i < questions.length; i++) {
            final String question = questions[i];
            final String answer = answers[i];
            Button button = new Button(requireContext());
            button.setText(question);
            button.setOnClickListener(v -> ((FAQsActivity) requireActivity())
                    .addFragmentToBackStack(HelpPageFragment.newInstance(question, answer), question));
            list.addView(button);
        }
        return view;
    }
}
