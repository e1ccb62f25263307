/*
 * Shows MainActivity's list in a two-column grid and, on a tap, opens FramsActivity with the
 * tapped position.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.albefen.face.screen.photo.faceprojectoreditor.FramsActivity
import com.albefen.face.screen.photo.faceprojectoreditor.MainActivity
import com.albefen.face.screen.photo.faceprojectoreditor.adapters.FramesAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentFramesBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener

class FramesFragment : BaseFragment<FragmentFramesBinding>(), BaseAdapter.OnItemClicker {
    override fun getViewBinding(): FragmentFramesBinding {
        return FragmentFramesBinding.inflate(layoutInflater)
    }

    override fun attachViewModel() {
    }

    override fun initViews() {
        // The host must be MainActivity with a non-null list by the time initViews runs; otherwise
        // the cast or the !! throws.
        binding.rvFrames.adapter = FramesAdapter((activity as MainActivity).list!!, this)
        binding.rvFrames.layoutManager = GridLayoutManager(requireContext(), 2)

    }

    override fun clicks() {
        // Tapping ivMenu runs the activity's back handling.
        binding.ivMenu.setOnSingleClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onItemClick(position: Int, data: Any) {
        val intent = Intent(requireContext(), FramsActivity::class.java)
        // Only the tapped index goes into the "position" extra, not the item itself.
        intent.putExtra("position", position)
        requireActivity().startActivity(intent)
    }
}
