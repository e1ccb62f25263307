/*
 * Pins the behaviour of the general utilities on their own, outside any screen: the single-click
 * guard, SessionManager's stored settings, OneShotEvent, number and text helpers, saving a bitmap
 * to a file and the write-settings check. Each test calls a helper directly with chosen inputs and
 * asserts the exact result, so a change to a rounding, a default or a key shows up here.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.app.Activity
import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Process
import android.provider.Settings
import android.view.View
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.OneShotEvent
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.SessionManager
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.bitmapToUriConverter
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.calculateInSampleSize
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.calculatePercentage
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.computeFinalValue
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.durationMinutBetween
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.getDouble
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.isValidPassword
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.permissionCheck
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.round
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.second
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.splitString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

class HelpersTest : AppTest() {
    @Test
    fun clicksWithin200msOfTheLastTakenOneAreDroppedOnEveryView() {
        var clicks = 0
        val first = View(app).apply { setOnSingleClickListener { clicks++ } }
        val second = View(app).apply { setOnSingleClickListener { clicks++ } }
        // The guard measures real time, so this sleep clears any click taken earlier in the same
        // run.
        Thread.sleep(200)
        first.performClick()
        first.performClick()
        // The window is shared across views: second's click comes within 200 ms of first's taken
        // click and is dropped, so only one click counts.
        second.performClick()
        assertEquals(1, clicks)
        Thread.sleep(200)
        // After another 200 ms the next click is taken.
        second.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun sessionManagerKeepsEachSettingUnderItsOwnKeyWithItsDefault() {
        val session = SessionManager(app)
        // Defaults: logged out, symbol off, notifications on, and 2 for resolution, fps and
        // graphics.
        assertFalse(session.isLoggedIn)
        assertFalse(session.isSymbolF)
        assertTrue(session.isNotification)
        assertEquals(listOf(2, 2, 2), listOf(session.resolution, session.fps, session.graphics))

        session.isLoggedIn = true
        // isSymbolF is written through a function but read as a property.
        session.isSymbolF(true)
        session.isNotification = false
        session.resolution = 1
        session.fps = 3
        session.graphics = 0
        // A new SessionManager reads back every value, so each setting is stored outside the
        // instance and none overwrites another.
        val again = SessionManager(app)
        assertTrue(again.isLoggedIn)
        assertTrue(again.isSymbolF)
        assertFalse(again.isNotification)
        assertEquals(listOf(1, 3, 0), listOf(again.resolution, again.fps, again.graphics))
    }

    @Test
    fun oneShotEventGivesItsContentOnce() {
        val event = OneShotEvent("saved")
        // The first read hands out the content and marks it handled; later reads give null, while
        // peekContent still returns it.
        assertEquals("saved", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertTrue(event.hasBeenHandled)
        assertEquals("saved", event.peekContent())
    }

    @Test
    fun numberRulesRoundAsWritten() {
        val options = BitmapFactory.Options().apply { outWidth = 1000; outHeight = 800 }
        // A 1000 by 800 image against a 100 by 100 request gives a sample size of 8; an image
        // already smaller than the request keeps 1.
        assertEquals(8, calculateInSampleSize(options, 100, 100))
        assertEquals(1, calculateInSampleSize(BitmapFactory.Options().apply { outWidth = 80; outHeight = 80 }, 100, 100))
        // round returns text with two decimals, and 1.231 becomes "1.24": rounded up, not to the
        // nearest.
        assertEquals("1.24", 1.231.round())
        assertEquals(2.35, 2.345.computeFinalValue(), 0.0)
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma, so getting the same 2.35 here shows
        // computeFinalValue does not depend on the default locale's number format.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(2.35, 2.345.computeFinalValue(), 0.0)
        } finally {
            // Restored in finally so that later tests keep the original default locale.
            Locale.setDefault(locale)
        }
        // 45 of 60 is 75 percent.
        assertEquals(75, calculatePercentage(45.0, 60.0))
        assertEquals(0L, "08:00:00".durationMinutBetween("20:00:00"))
        // Text that is not a number reads as 0.0 instead of throwing.
        assertEquals(0.0, "abc".getDouble(), 0.0)
    }

    @Test
    fun bitmapToUriConverterSavesAnAppFile() {
        val uri = bitmapToUriConverter(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888), app)
        // The returned Uri has a file path, and the file there holds the written image bytes.
        assertTrue(File(uri!!.path!!).length() > 0)
    }

    @Test
    fun writeSettingsCheckReadsTheSpecialAccessAndOtherwiseOpensItsScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With no mode set, the write-settings op counts as granted and nothing is started.
        assertTrue(permissionCheck(activity))
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        assertFalse(permissionCheck(activity))
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.intent.action)
        assertEquals(295, opened.requestCode)
    }

    @Test
    fun textRulesCheckAndSplitAsWritten() {
        assertTrue("Abc1@".isValidPassword())
        // A password fails without an upper-case letter, or when it contains a space.
        assertFalse("abc1@".isValidPassword())
        assertFalse("Abc1 @".isValidPassword())
        // splitString splits on the comma and drops the space after it.
        assertEquals(listOf("a", "b"), "a, b".splitString())
        assertEquals(2, listOf(1, 2, 3).second())
        // second() on an empty list throws NoSuchElementException instead of returning null.
        assertTrue(runCatching { emptyList<Int>().second() }.exceptionOrNull() is NoSuchElementException)
    }
}
