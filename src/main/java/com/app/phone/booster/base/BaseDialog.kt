/*
 * Template for dialogs whose content comes from a subclass. onCreateDialog inflates getLayoutId(),
 * passes the view to initViews, then calls actions, and wraps the view in an AlertDialog styled
 * with GeneralDialogStyle.
 */
package com.app.phone.booster.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment

import com.albefen.face.screen.photo.faceprojectoreditor.R

abstract class BaseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.GeneralDialogStyle)
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.GeneralDialogStyle)
        val inflater: LayoutInflater = requireActivity().layoutInflater

        // With a null parent, the layout_ attributes on the layout's root are not applied.
        val v = inflater.inflate(getLayoutId(), null)
        initViews(v)
        actions()
        builder.setView(v)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()

    }

    abstract fun initViews(view: View)

    abstract fun actions()

    abstract fun getLayoutId(): Int


}
