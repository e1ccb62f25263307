/*
 * Supplies a builder for a progress dialog.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.albefen.face.screen.photo.faceprojectoreditor.R

class DialogUtils {

    companion object {

        /**
         * Returns the builder without showing it, so callers can add options before create() or
         * show(); inflating with a null parent drops the layout root's own layout params.
         */
        fun getProgressDialog(context: Context): AlertDialog.Builder {
            val builder = AlertDialog.Builder(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            builder.setView(inflater.inflate(R.layout.progress_layout, null))
            return builder
        }

    }

}
