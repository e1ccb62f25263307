/*
 * Checks the splash's timed hand-over to MainActivity and that leaving the splash early cancels
 * it. Time moves only as far as the main looper is idled.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {
    @Test
    fun splashOpensMainAfterItsDelayAndContinueLeadsToTheDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 6.9 s nothing has started; by 7.1 s MainActivity has been started and the splash is
        // finishing.
        idle(6_900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idle(200)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // MainActivity opens on the get-started screen.
        assertEquals(R.id.getStartFragment, main.destination())
        tap(main.view(R.id.btnContinue))
        assertEquals(R.id.dashboardFragment, main.destination())
    }

    @Test
    fun leavingTheSplashEarlyCancelsTheStartAndComingBackStartsItAgain() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(3_000)
        // Stopped 3 s in, the splash starts nothing, even 10 s later.
        controller.pause().stop()
        idle(10_000)
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        controller.restart().start().resume()
        // Coming back starts MainActivity again within 7 s.
        idle(7_000)
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
