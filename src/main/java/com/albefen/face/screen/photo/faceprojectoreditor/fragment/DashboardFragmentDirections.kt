/*
 * Supplies the navigation actions that leave the dashboard. Each factory wraps one action id in a
 * NavDirections that carries no arguments, and the private constructor leaves the companion as the
 * only entry point.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.albefen.face.screen.photo.faceprojectoreditor.R

class DashboardFragmentDirections private constructor() {
  companion object {
    public fun actionDashboardFragmentToFramesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_framesFragment)

    public fun actionDashboardFragmentToDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_downloadFragment)
  }
}
