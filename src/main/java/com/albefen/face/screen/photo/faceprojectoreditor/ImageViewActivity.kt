/*
 * Displays the image named by the "image" extra, loaded by Glide, and closes when the menu view is
 * tapped.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener

class ImageViewActivity : AppCompatActivity() {
    var image=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imaage_view)

        val extras=intent.extras


        // With no extras, the safe call yields null, and toString turns that null into the text
        // "null", which Glide then gets as its source.
        image=extras?.getString("image","").toString()

        val ivImage=findViewById<ImageView>(R.id.image)

        Glide.with(this).load(image)
            .into(ivImage)


        findViewById<View>(R.id.ivMenu).setOnSingleClickListener {

            finish()
        }



    }
}
