/*
 * Drives the running app to check two parts the screens share: the ad slots, which keep their
 * empty view when no ad arrives, and the progress and alert dialogs the screens show. Each test
 * reaches its screen by taps from AppTest and idles the main looper after each step, because ad
 * answers, navigation and fragment commits all arrive as posted messages.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.ProgressLayoutBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.AlertMessageDialog
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.DialogUtils
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.showAlertDialog
import com.github.ybq.android.spinkit.SpinKitView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsAndDialogsTest : AppTest() {
    @Test
    fun withNoAdToShowTheAdSlotsKeepTheirEmptyView() {
        val main = openDashboard()
        fun assertEmptySlot() {
            // Ad load failures are posted to the main looper, so a second of idling lets them land
            // before the slot is read; a failed load must leave loadView hidden and empty.
            idle(1_000)
            assertEquals(View.VISIBLE, main.view<View>(R.id.emptyView).visibility)
            assertEquals(View.GONE, main.view<View>(R.id.loadView).visibility)
            assertEquals(0, main.view<ViewGroup>(R.id.loadView).childCount)
        }
        assertEmptySlot()
        // cvHelp opens My Creations, whose ad slot must fall back the same way.
        tap(main.view(R.id.cvHelp))
        assertEmptySlot()
    }

    @Test
    fun everyScreenBindsTheProgressDialog() {
        val main = launchMain().get()
        fun assertProgressDialog() {
            val screen = main.screen()
            val binding: ProgressLayoutBinding = screen.dialogBinding
            assertEquals(R.id.progressll, binding.root.id)
            screen.dialog.show()
            // The spinner found in the shown dialog is the very view held by dialogBinding, so the
            // dialog's content is that binding's root and not a fresh inflation.
            assertSame(binding.spinKit, screen.dialog.findViewById<SpinKitView>(R.id.spin_kit))
            assertTrue(binding.spinKit.isIndeterminate)
            screen.dialog.dismiss()
        }
        assertProgressDialog()
        // Continue leads to the dashboard, cvConnect to the frames grid, and ivMenu back to the
        // dashboard, so each screen on the way gets the same check.
        tap(main.view(R.id.btnContinue))
        assertProgressDialog()
        tap(main.view(R.id.cvConnect))
        assertProgressDialog()
        tap(main.view(R.id.ivMenu))
        tap(main.view(R.id.cvHelp))
        assertProgressDialog()
        tap(main.view(R.id.ivMenu))
        // Back on the dashboard opens the exit confirmation screen, so the last check covers that
        // screen too.
        main.onBackPressed()
        idle()
        assertProgressDialog()

        // The builder from DialogUtils, used outside any screen, also yields a dialog that holds
        // the spinner.
        val builder = DialogUtils.getProgressDialog(main)
        val dialog: AlertDialog = builder.create().also { it.show() }
        assertNotNull(dialog.findViewById<SpinKitView>(R.id.spin_kit))
    }

    @Test
    fun alertDialogShowsItsMessageAndEachControlDismissesIt() {
        val main = openDashboard()
        fun show(message: String): AlertMessageDialog {
            main.screen().showAlertDialog(message)
            idle()
            // Only the idle above commits the dialog fragment, so the lookup by TAG must come
            // after it.
            val alert = main.supportFragmentManager.findFragmentByTag(AlertMessageDialog.TAG) as AlertMessageDialog
            assertTrue(alert.dialog!!.isShowing)
            return alert
        }
        // Each pass shows a fresh dialog, so each of the three controls is checked on its own.
        for (control in listOf(R.id.icClose, R.id.tv_close, R.id.tv_arrived)) {
            val alert = show("Picture saved")
            assertEquals("Picture saved", alert.binding!!.tvDescription.text.toString())
            val dialog = alert.dialog!!
            tap(alert.binding!!.root.findViewById(control))
            assertFalse(dialog.isShowing)
        }
        // An empty message is replaced by the default text.
        val alert = show("")
        assertEquals("Unable to process your request \nPlease try again later !!",
            alert.binding!!.tvDescription.text.toString())
    }
}
