/*
 * A () -> Unit action that fills the fragment's adapter with the list WardrobeFragment.tabPosition
 * returns for 3. It leaves only iv_wardrobe_waitao visible among the six indicator images, then
 * calls updateWardrobeView. requireView throws if the fragment has no view.
 */
package app.turntable.ui.wardrobe

import android.view.View
import android.widget.ImageView
import com.mh.handset.gnosis.R

class WardrobeVisibilityAction(private val fragment: WardrobeFragment) : () -> Unit {
    override fun invoke() {
        applyVisibility()
    }

    private fun applyVisibility() {
        val adapter = WardrobeFragment.getAdapter(fragment)
        // When there is no adapter yet, the list update is skipped, but the visibility changes and
        // the view update still run.
        if (adapter != null) {
            adapter.setList(WardrobeFragment.tabPosition(fragment, 3))
        }
        val view = fragment.requireView()
        view.findViewById<ImageView>(R.id.iv_wardrobe_shangyi).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_wardrobe_xiazhuang).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_wardrobe_taozhuang).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_wardrobe_waitao).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_wardrobe_peishi).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_wardrobe_xiezi).visibility = View.GONE
        WardrobeFragment.updateWardrobeView(fragment)
    }
}
