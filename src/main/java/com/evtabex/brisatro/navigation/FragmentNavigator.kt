package com.evtabex.brisatro.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows a fragment in a container of an activity, tagged with its class's simple name. */
object FragmentNavigator {

    fun replace(activity: AppCompatActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commit()
    }
}
