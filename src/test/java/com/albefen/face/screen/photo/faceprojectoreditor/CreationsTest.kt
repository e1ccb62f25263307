/*
 * Checks My Creations, the grid of PNG files saved under Downloads/Projector, and the full-screen
 * viewer it opens. Tests write real PNGs into that folder before opening the screen, since the
 * screen reads the folder when it is shown, and native graphics mode lets Glide decode them into
 * the row images.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albefen.face.screen.photo.faceprojectoreditor.adapters.CreationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreationsTest : AppTest() {
    private fun openMyCreations(): MainActivity = openDashboard().also { tap(it.view(R.id.cvHelp)) }

    @Test
    fun myCreationsListsTheSavedFilesAndATapOpensTheViewer() {
        listOf("a.png", "b.png", "c.png").forEach { writePng(File(creationsFolder, it), Color.RED) }
        val main = openMyCreations()
        val grid = main.view<RecyclerView>(R.id.rvCreation)
        // The code's order: listFiles() reversed.
        val paths = creationsFolder.listFiles()!!.map { it.absolutePath }.reversed()
        assertEquals(paths, (grid.adapter as CreationAdapter).arrayList)
        // The grid has two columns, and it is visible while the empty image is gone.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, main.view<View>(R.id.ivEmpty).visibility)
        waitForImages(*grid.rowImages())

        // The second laid-out row is paths[1], so the viewer's "image" extra must name that file.
        tap(grid.getChildAt(1))
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(paths[1], viewer.getStringExtra("image"))

        tap(main.view(R.id.ivMenu))
        assertEquals(R.id.dashboardFragment, main.destination())
    }

    @Test
    fun aMissingOrEmptyFolderShowsTheEmptyImage() {
        val main = openMyCreations()
        fun assertEmpty() {
            assertEquals(View.VISIBLE, main.view<View>(R.id.ivEmpty).visibility)
            assertEquals(View.GONE, main.view<View>(R.id.rvCreation).visibility)
            assertEquals(0, main.view<RecyclerView>(R.id.rvCreation).adapter!!.itemCount)
        }
        assertEmpty()
        // An empty folder, read after reopening the screen, must look the same as a missing one.
        creationsFolder.mkdirs()
        tap(main.view(R.id.ivMenu))
        tap(main.view(R.id.cvHelp))
        assertEmpty()
    }

    @Test
    fun viewerShowsItsFileAndMenuClosesIt() {
        val file = writePng(File(creationsFolder, "saved.png"), Color.GREEN)
        val intent = Intent(app, ImageViewActivity::class.java)
            .putExtra("image", file.absolutePath)
        // The viewer is started directly with the "image" extra that a tap in the grid would pass.
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, intent).setup().get()
        waitForImages(viewer.findViewById(R.id.image))
        // ivMenu finishes the viewer instead of navigating.
        tap(viewer.findViewById(R.id.ivMenu))
        assertTrue(viewer.isFinishing)
    }
}
