/*
 * Lists Int values as images in a RecyclerView, using BaseAdapter to inflate rv_frames for each
 * row and to forward row clicks to the given OnItemClicker.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.adapters

import android.view.View
import android.widget.ImageView
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.loadImage

class FramesAdapter(
    var arrayList: ArrayList<Int>,
    var click: BaseAdapter.OnItemClicker
) :
    BaseAdapter(
        click,
        arrayList,
        R.layout.rv_frames
    ) {

    override fun View.bind(item: Any, position: Int) {
        val mModel: Int = arrayList[position]

        val ivFrames = findViewById<ImageView>(R.id.iv_Frames)
        // The Int at this position goes to the Int overload of loadImage on the row's iv_Frames
        // view.
        ivFrames.loadImage(mModel)
    }
}
