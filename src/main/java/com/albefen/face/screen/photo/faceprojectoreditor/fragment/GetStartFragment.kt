/*
 * Shows the get-started layout. A single tap on btnContinue navigates along the action from this
 * screen to the dashboard, which GetStartFragmentDirections provides. The other hooks do nothing.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentGetStartBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener

class GetStartFragment : BaseFragment<FragmentGetStartBinding>() {
    override fun getViewBinding(): FragmentGetStartBinding {
        return FragmentGetStartBinding.inflate(layoutInflater)
    }

    override fun attachViewModel() {
    }

    override fun initViews() {

    }

    override fun clicks() {
        binding.btnContinue.setOnSingleClickListener {
            navigateFragment(GetStartFragmentDirections.actionGetStartFragmentToDashboardFragment())
        }
    }

}
