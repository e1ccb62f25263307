/*
 * Wraps a click listener so that taps coming too soon after the last accepted one are dropped.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

import android.view.View

class OnSingleClickListener(listener: View.OnClickListener) : View.OnClickListener {

    private val onClickListener: View.OnClickListener = listener

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    override fun onClick(v: View) {
        val currentClickTimeMillis = System.currentTimeMillis()

        // The timestamp is shared by all instances: after an accepted click at 1000, a click on
        // any wrapped view at 1150 is dropped, and one at 1200 runs.
        if (currentClickTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentClickTimeMillis
            onClickListener.onClick(v)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 200L
        private var previousClickTimeMillis = 0L
    }
}
