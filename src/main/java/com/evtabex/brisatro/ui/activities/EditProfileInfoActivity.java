package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.ui.fragments.PersonalInfoFragment;

/**
 * Thin host: all profile-info editing lives in PersonalInfoFragment, which is added to
 * personal_info_container when the activity is first created.
 */
public class EditProfileInfoActivity extends BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_info);


        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final PersonalInfoFragment infoFragment =  PersonalInfoFragment.newInstance();
            transaction.add(R.id.personal_info_container, infoFragment);
            transaction.commit();
        }
    }

}
