/*
 * Shows a message dialog from the di_alert layout: newInstance puts the text in fragment
 * arguments, initViews binds the view and copies it into tvDescription, and actions wires three
 * dismiss controls.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.phone.booster.base.BaseDialog
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.DiAlertBinding

class AlertMessageDialog : BaseDialog() {
    var binding: DiAlertBinding? = null
    var message: String = ""

    override fun getLayoutId(): Int {
        return R.layout.di_alert
    }

    override fun initViews(view: View) {
        binding = DataBindingUtil.bind<DiAlertBinding>(view)!!

        // Missing arguments or a missing key leave message empty, so the description shows blank.
        arguments?.let {
            message = it.getString(MESSAGE, "")
        }

        binding!!.tvDescription.text = message

    }

    /**
     * Needs binding already set by initViews; each of the three controls only dismisses the
     * dialog.
     */
    override fun actions() {
        binding!!.icClose.setOnSingleClickListener {
            dialog?.dismiss()
        }
        binding!!.tvClose.setOnSingleClickListener {
            dialog?.dismiss()
        }
        binding!!.tvArrived.setOnSingleClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        val TAG: String = this.javaClass.simpleName
        const val MESSAGE = "message"
        fun newInstance(message: String): AlertMessageDialog {

            // Unlike a field, fragment arguments are restored by Android when the fragment is
            // recreated.
            val args = Bundle()
            args.putString(MESSAGE, message)

            val fragment = AlertMessageDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
