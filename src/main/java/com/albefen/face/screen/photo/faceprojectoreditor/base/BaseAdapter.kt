/*
 * Supplies a generic RecyclerView adapter: one list sets the item count and one layout resource is
 * inflated per row. Subclasses fill each row by overriding the View.bind extension, and every
 * bound row reports clicks through OnItemClicker.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener

@Suppress("UNCHECKED_CAST", "PrivatePropertyName")
abstract class BaseAdapter(
    var onItemClicker: OnItemClicker?,
    private var itemList: List<Any>,
    private val layoutResId: Int
) : RecyclerView.Adapter<BaseAdapter.Holder>() {

    interface OnItemClicker {
        fun onItemClick(position: Int, data: Any)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = itemList[position]
        holder.itemView.bind(item, position)

        // The listener is replaced on each bind and keeps the position and item from that bind, so
        // a click reports where the row was when it was last bound.
        holder.itemView.setOnSingleClickListener {
            onItemClicker?.onItemClick(position, item)
        }
    }


    protected open fun View.bind(item: Any, position: Int) {

    }

    protected fun View.properRequestFocus() {
        this.requestFocus()

        // The keyboard is requested 200 ms after focus, through a callback posted on the view's
        // message queue.
        this.postDelayed({
            val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //show soft keyboard
            imm.showSoftInput(this, 0)
        }, 200)
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
