package com.albefen.face.screen.photo.faceprojectoreditor

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.OnSingleClickListener
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What every test of the app shares: the host's start-up, the clock and the screens' way in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startHost() {
        // Robolectric creates no ContentProvider from the manifest; androidx.startup's one starts
        // ProcessLifecycleOwner, which MyApplication observes.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        // A new process: no click has been taken yet (the window is shared by every listener).
        OnSingleClickListener::class.java.getDeclaredField("previousClickTimeMillis").apply {
            isAccessible = true
            setLong(null, 0L)
        }
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A user's tap: past the 200 ms that OnSingleClickListener drops, then the looper settles. */
    fun tap(view: View) {
        idle(250)
        view.performClick()
        idle()
    }

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun MainActivity.destination() = findNavController(R.id.navHost).currentDestination!!.id

    fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

    companion object {
        const val PACKAGE = "com.albefen.face.screen.photo.faceprojectoreditor"
    }
}
