/*
 * Supplies the navigation action from the get-started screen to the dashboard as NavDirections
 * without arguments; the private constructor leaves only the companion factory.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.albefen.face.screen.photo.faceprojectoreditor.R

class GetStartFragmentDirections private constructor() {
    companion object {
        fun actionGetStartFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_getStartFragment_to_dashboardFragment)
    }
}
