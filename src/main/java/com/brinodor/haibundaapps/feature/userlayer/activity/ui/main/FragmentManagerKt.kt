package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows the fragment in the container, in place of the one shown there. */
fun FragmentManager.commitFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).commit()
}
