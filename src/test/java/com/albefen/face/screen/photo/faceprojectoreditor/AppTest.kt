package com.albefen.face.screen.photo.faceprojectoreditor

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** What every test of the app shares: the host's start-up, the clock and the screens' way in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startHost() {
        // Robolectric creates no ContentProvider from the manifest; androidx.startup's one starts
        // ProcessLifecycleOwner, which MyApplication observes.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Where the editor saves and my creations looks: Downloads/Projector. */
    val creationsFolder
        get() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/Projector")

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A user's tap: past the 200 ms (of real time) that OnSingleClickListener drops, then the looper settles. */
    fun tap(view: View) {
        Thread.sleep(200)
        view.performClick()
        idle()
    }

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Get started, then Continue: the dashboard, as a user reaches it. */
    fun openDashboard(): MainActivity = launchMain().get().also { tap(it.view(R.id.btnContinue)) }

    /** The screen now shown in the nav host. */
    fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.navHost)!!
        .childFragmentManager.fragments[0] as BaseFragment<*>

    fun MainActivity.destination() = findNavController(R.id.navHost).currentDestination!!.id

    fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

    /** Glide decodes on its own threads and hands the result to the main looper. */
    fun waitForImages(vararg images: ImageView) {
        val deadline = System.currentTimeMillis() + 10_000
        while (images.any { it.drawable == null }) {
            check(System.currentTimeMillis() < deadline) { "Glide set no image in time" }
            idle()
            Thread.sleep(20)
        }
    }

    /** The image of every row a grid has laid out. */
    fun RecyclerView.rowImages() =
        (0 until childCount).map { getChildAt(it).findViewById<ImageView>(R.id.iv_Frames) }.toTypedArray()

    fun writePng(file: File, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        const val PACKAGE = "com.albefen.face.screen.photo.faceprojectoreditor"
    }
}
