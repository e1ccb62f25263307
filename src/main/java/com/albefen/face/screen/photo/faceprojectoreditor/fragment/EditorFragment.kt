/*
 * Binds the editor layout and nothing more: every BaseFragment hook is empty, so the screen shows
 * only what the layout declares.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentEditorBinding

class EditorFragment : BaseFragment<FragmentEditorBinding>() {
    override fun getViewBinding(): FragmentEditorBinding {
        return FragmentEditorBinding.inflate(layoutInflater)
    }

    override fun attachViewModel() {
    }

    override fun initViews() {

    }

    override fun clicks() {
    }

}
