package com.albefen.face.screen.photo.faceprojectoreditor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.loadImage
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.showToast
import java.io.File
import java.io.FileOutputStream

/**
 * Puts the user's photo behind the frame tapped in the grid and saves the two as one picture in
 * Downloads/Projector, the folder that my creations lists.
 */
class FramsActivity : AppCompatActivity() {
    var position = 0

    /**
     * The system's image picker; the picked photo shows behind the frame.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            findViewById<ImageView>(R.id.userImage).loadImage(uri.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frams)

        // FramesFragment sends only the index into MainActivity's list.
        position = intent.getIntExtra("position", 0)
        findViewById<ImageView>(R.id.frame_image).setImageResource(MainActivity.frames()[position])

        findViewById<View>(R.id.fab_gallery).setOnSingleClickListener {
            pickImage.launch("image/*")
        }
        findViewById<View>(R.id.fab_save).setOnSingleClickListener {
            saveFrame()
        }
        findViewById<View>(R.id.ivMenu).setOnSingleClickListener {
            finish()
        }
    }

    /**
     * Draws the frame with the photo behind it into one PNG file in Downloads/Projector.
     */
    private fun saveFrame() {
        val fram = findViewById<View>(R.id.fram)
        val bitmap = Bitmap.createBitmap(fram.width, fram.height, Bitmap.Config.ARGB_8888)
        fram.draw(Canvas(bitmap))

        val folder = File(
            Environment.getExternalStorageDirectory().absolutePath,
            Environment.DIRECTORY_DOWNLOADS + "/Projector"
        )
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, "Frame_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        showToast("Saved in " + Environment.DIRECTORY_DOWNLOADS + "/Projector")
    }
}
