/*
 * Asks the user whether to leave the app through two buttons wired in clicks. Yes finishes this
 * activity together with every activity below it in the same task. No runs the activity's normal
 * back handling instead.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentBackBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener

class BackFragment  : BaseFragment<FragmentBackBinding>() {
    override fun getViewBinding() = FragmentBackBinding.inflate(layoutInflater)
    override fun attachViewModel() {}
    override fun initViews() {}
    override fun clicks() {
        with(binding) {
            Yes.setOnSingleClickListener {
                requireActivity().finishAffinity()
            }
            No.setOnSingleClickListener {
                requireActivity().onBackPressed()
            }

        }

    }
}
