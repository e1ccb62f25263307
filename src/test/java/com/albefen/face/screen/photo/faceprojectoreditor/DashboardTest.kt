/*
 * Covers what the dashboard lets a user do: its two cards navigate within the nav host, its drawer
 * rows either just close the drawer or start an outside activity, and back asks before the app
 * closes. Started activities are read from Robolectric's shadow of MainActivity, so each intent is
 * checked without anything opening.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {
    @Test
    fun cardsOpenTheFramesGridAndMyCreations() {
        val main = openDashboard()
        // cvConnect goes to the frames grid and cvHelp to My Creations; ivMenu on the frames grid
        // returns to the dashboard.
        tap(main.view(R.id.cvConnect))
        assertEquals(R.id.framesFragment, main.destination())
        tap(main.view(R.id.ivMenu))
        assertEquals(R.id.dashboardFragment, main.destination())
        tap(main.view(R.id.cvHelp))
        assertEquals(R.id.downloadFragment, main.destination())
    }

    @Test
    fun drawerOpensAndItsRowsCloseItOrStartTheirLinks() {
        val main = openDashboard()
        val drawer = main.view<DrawerLayout>(R.id.drawLayout)
        // The drawer slides as its parent draws it: draw frames until it settles.
        fun slide() = repeat(30) {
            idle(16)
            main.window.decorView.draw(Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888)))
        }
        fun openDrawer() {
            tap(main.view(R.id.ivMenu))
            slide()
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        }
        // Each row is tried from a freshly opened drawer; it must close the drawer, and the intent
        // it started, if any, is returned.
        fun row(id: Int): Intent? {
            openDrawer()
            tap(main.view<View>(id))
            slide()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            return shadowOf(main).nextStartedActivity
        }

        // Home only closes the drawer: nothing is started.
        assertEquals(null, row(R.id.llHome))
        row(R.id.llPrivacy)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(main.getString(R.string.privacy_link), it.dataString)
        }
        row(R.id.llMoreApps)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(main.getString(R.string.more_apps_link), it.dataString)
        }
        // Share wraps an ACTION_SEND plain-text intent in a chooser; the text must hold the
        // recommend line and the store link built from the package name.
        row(R.id.llShareApp)!!.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val share = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("text/plain", share.type)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(
                "Let me recommend you this application\n\n" +
                    "https://play.google.com/store/apps/details?id=$PACKAGE"))
        }
    }

    @Test
    fun backOnTheDashboardAsksBeforeTheAppCloses() {
        val main = openDashboard()
        // Back on the dashboard does not finish the activity; it navigates to the confirmation
        // screen.
        main.onBackPressed()
        idle()
        assertEquals(R.id.backFragment, main.destination())
        // No returns to the dashboard and keeps the activity alive; Yes, after a second back,
        // finishes it.
        tap(main.view(R.id.No))
        assertEquals(R.id.dashboardFragment, main.destination())
        assertFalse(main.isFinishing)

        main.onBackPressed()
        idle()
        tap(main.view(R.id.Yes))
        assertTrue(main.isFinishing)
    }
}
