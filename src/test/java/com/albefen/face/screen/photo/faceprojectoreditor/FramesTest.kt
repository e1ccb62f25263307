/*
 * Checks the frames grid and the editor it opens: the grid's thirty frame drawables in their fixed
 * order, the position handed to the editor, and the editor's path from picking a photo to saving a
 * file that My Creations then lists. The gallery result is fed back through Robolectric's shadow,
 * and saved pixels are read back with BitmapFactory, which native graphics mode makes real.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albefen.face.screen.photo.faceprojectoreditor.adapters.CreationAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.adapters.FramesAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FramesTest : AppTest() {
    /**
     * Resolves the drawable named frame_N; getIdentifier gives 0 when no such drawable exists,
     * which would make the list comparison fail.
     */
    private fun frame(number: Int) = app.resources.getIdentifier("frame_$number", "drawable", PACKAGE)

    @Test
    fun gridShowsTheThirtyFramesInOrderAndATapOpensTheEditorAtThatPosition() {
        val main = openDashboard()
        tap(main.view(R.id.cvConnect))
        val grid = main.view<RecyclerView>(R.id.rvFrames)
        // Frames 1 to 8 come in a shuffled order, then 9 to 30 in sequence: thirty in all.
        val order = listOf(5, 2, 6, 4, 3, 7, 1, 8) + (9..30)
        assertEquals(order.map(::frame), (grid.adapter as FramesAdapter).arrayList)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        waitForImages(*grid.rowImages())

        tap(grid.getChildAt(3))
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(FramsActivity::class.java.name, editor.component!!.className)
        // The extra is the grid index, not the frame number: index 3 holds frame_4.
        assertEquals(3, editor.getIntExtra("position", -1))

        tap(main.view(R.id.ivMenu))
        assertEquals(R.id.dashboardFragment, main.destination())
    }

    @Test
    fun editorPutsThePickedPhotoBehindTheFrameAndSavesBothForMyCreations() {
        // Position 6 indexes that same order: order[6] is 1, so the editor shows frame_1.
        val intent = Intent(app, FramsActivity::class.java).putExtra("position", 6)
        val editor = Robolectric.buildActivity(FramsActivity::class.java, intent).setup().get()

        tap(editor.findViewById(R.id.fab_gallery))
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val photo = writePng(File(app.cacheDir, "photo.png"), Color.BLUE)
        // The result answers the intent the editor started and carries a file Uri to a plain blue
        // PNG.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitForImages(editor.findViewById(R.id.userImage))

        tap(editor.findViewById(R.id.fab_save))
        // single() fails unless the save wrote exactly one file into the folder.
        val saved = creationsFolder.listFiles()!!.single()
        assertEquals("Saved in Download/Projector", ShadowToast.getTextOfLatestToast())
        // Position 6 of the grid is frame_1: its ring at the edge, the photo in the middle.
        val picture = saved.inputStream().use { BitmapFactory.decodeStream(it) }
        val ring = BitmapFactory.decodeResource(app.resources, R.drawable.frame_1).getPixel(0, 0)
        // Pixel (2, 2), near the corner, must match the frame's own corner colour, while the
        // centre shows the photo through the frame.
        assertEquals(ring, picture.getPixel(2, 2))
        assertEquals(Color.BLUE, picture.getPixel(picture.width / 2, picture.height / 2))

        val main = openDashboard()
        tap(main.view(R.id.cvHelp))
        // Reopening My Creations lists just that saved file.
        assertEquals(listOf(saved.absolutePath), (main.view<RecyclerView>(R.id.rvCreation).adapter as CreationAdapter).arrayList)
    }
}
