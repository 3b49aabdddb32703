/*
 * Binds a list of image strings to wardrobe item rows, loading each into its image view with
 * Glide. A tap on a row's delete button is passed back by position to the single optional listener
 * set through setOnDeleteListener.
 */
package app.turntable.ui.wardrobe

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R

class ImageListAdapter : BaseQuickAdapter<String, BaseViewHolder> {
    private var onDeleteListener: OnDeleteListener? = null

    constructor() : super(R.layout.item_wardrobe_item_layout)

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        onDeleteListener = listener
    }

    interface OnDeleteListener {

        fun delete(position: Int)

    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The same drawable serves as placeholder and error image, so a row shows it both while
        // loading and when the load fails.
        val options = RequestOptions().centerCrop().placeholder(R.mipmap.glide_error_img).error(R.mipmap.glide_error_img)
        Glide.with(context).load(item).apply(options).into(holder.getView<ImageView>(R.id.wardrobe_item_imageview))
        // Notify the listener with the clicked item's position
        ClickGuard.doubleClick(holder.getView<View>(R.id.wardrobe_item_button_ll), object : ClickGuard.OnEvent {
            override fun onEventClick() {
                // The position is read when the click happens, not at bind time, so it tracks the
                // row's current place. Nothing happens when no listener is set.
                if (onDeleteListener != null) onDeleteListener?.delete(holder.adapterPosition)
            }
        })
    }
}
