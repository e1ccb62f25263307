/*
 * Lists strings as images in a RecyclerView, using BaseAdapter to inflate rv_frames for each row
 * and to forward row clicks to the given OnItemClicker.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.adapters

import android.view.View
import android.widget.ImageView
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.loadImage

class CreationAdapter(
    var arrayList: ArrayList<String>,
    var click: BaseAdapter.OnItemClicker
) :
    BaseAdapter(
        click,
        arrayList,
        R.layout.rv_frames
    ) {

    override fun View.bind(item: Any, position: Int) {
        // The string is read from arrayList by position instead of from item; both start as the
        // same list handed to BaseAdapter.
        val mModel: String = arrayList[position]
        val ivFrames = findViewById<ImageView>(R.id.iv_Frames)

        ivFrames.loadImage(mModel)
    }
}
