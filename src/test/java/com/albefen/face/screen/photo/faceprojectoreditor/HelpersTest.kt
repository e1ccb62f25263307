package com.albefen.face.screen.photo.faceprojectoreditor

import android.graphics.BitmapFactory
import android.view.View
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.OneShotEvent
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.SessionManager
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.calculateInSampleSize
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.calculatePercentage
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.computeFinalValue
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.durationMinutBetween
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.getDouble
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.isValidPassword
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.round
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.second
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.splitString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class HelpersTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun clicksWithin200msOfTheLastTakenOneAreDroppedOnEveryView() {
        var clicks = 0
        val first = View(app).apply { setOnSingleClickListener { clicks++ } }
        val second = View(app).apply { setOnSingleClickListener { clicks++ } }
        Thread.sleep(200)
        first.performClick()
        first.performClick()
        second.performClick()
        assertEquals(1, clicks)
        Thread.sleep(200)
        second.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun sessionManagerKeepsEachSettingUnderItsOwnKeyWithItsDefault() {
        val session = SessionManager(app)
        assertFalse(session.isLoggedIn)
        assertFalse(session.isSymbolF)
        assertTrue(session.isNotification)
        assertEquals(listOf(2, 2, 2), listOf(session.resolution, session.fps, session.graphics))

        session.isLoggedIn = true
        session.isSymbolF(true)
        session.isNotification = false
        session.resolution = 1
        session.fps = 3
        session.graphics = 0
        val again = SessionManager(app)
        assertTrue(again.isLoggedIn)
        assertTrue(again.isSymbolF)
        assertFalse(again.isNotification)
        assertEquals(listOf(1, 3, 0), listOf(again.resolution, again.fps, again.graphics))
    }

    @Test
    fun oneShotEventGivesItsContentOnce() {
        val event = OneShotEvent("saved")
        assertEquals("saved", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertTrue(event.hasBeenHandled)
        assertEquals("saved", event.peekContent())
    }

    @Test
    fun numberRulesRoundAsWritten() {
        val options = BitmapFactory.Options().apply { outWidth = 1000; outHeight = 800 }
        assertEquals(8, calculateInSampleSize(options, 100, 100))
        assertEquals(1, calculateInSampleSize(BitmapFactory.Options().apply { outWidth = 80; outHeight = 80 }, 100, 100))
        assertEquals("1.24", 1.231.round())
        assertEquals(2.35, 2.345.computeFinalValue(), 0.0)
        assertEquals(75, calculatePercentage(45.0, 60.0))
        assertEquals(0L, "08:00:00".durationMinutBetween("20:00:00"))
        assertEquals(0.0, "abc".getDouble(), 0.0)
    }

    @Test
    fun textRulesCheckAndSplitAsWritten() {
        assertTrue("Abc1@".isValidPassword())
        assertFalse("abc1@".isValidPassword())
        assertFalse("Abc1 @".isValidPassword())
        assertEquals(listOf("a", "b"), "a, b".splitString())
        assertEquals(2, listOf(1, 2, 3).second())
        assertTrue(runCatching { emptyList<Int>().second() }.exceptionOrNull() is NoSuchElementException)
    }
}
