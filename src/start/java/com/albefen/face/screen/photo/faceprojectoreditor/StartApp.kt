package com.albefen.face.screen.photo.faceprojectoreditor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in Robolectric, its host here, as a device would: only the host's part is done
 * here, the app does the rest. Run it with `mvn -B test -Dtest=StartApp`; it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {
    @Test
    fun start() {
        // The host's start-up: androidx.startup's provider, then the launcher activity.
        Robolectric.setupContentProvider(
            InitializationProvider::class.java,
            "com.albefen.face.screen.photo.faceprojectoreditor.androidx-startup"
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val started = shadowOf(splash).nextStartedActivity
            ?: throw IllegalStateException("the splash started no activity")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val destination = main.findNavController(R.id.navHost).currentDestination!!
        println("Screen reached: " + main.javaClass.simpleName + " > "
                + main.resources.getResourceEntryName(destination.id))

        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
