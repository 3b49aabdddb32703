/*
 * Acts as a no-argument callback that shows category 0 clothes: it loads that list into the
 * adapter, makes only the shangyi indicator visible among the six tab images, and then calls
 * updateWardrobe.
 */
package app.turntable.ui.wardrobe

import android.view.View
import android.widget.ImageView
import com.mh.handset.gnosis.R

/** Switches the list to category 0 and marks only its tab. */
class ShowShangyiTab(
    private val fragment: WardrobeFragment,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        // If wardrobeAdapter is null the list is left unchanged, but the indicators and
        // updateWardrobe still run.
        fragment.wardrobeAdapter?.setList(fragment.getClothesByType(0))
        (fragment.findCachedViewById(R.id.iv_wardrobe_shangyi) as ImageView).visibility = View.VISIBLE
        (fragment.findCachedViewById(R.id.iv_wardrobe_xiazhuang) as ImageView).visibility = View.GONE
        (fragment.findCachedViewById(R.id.iv_wardrobe_taozhuang) as ImageView).visibility = View.GONE
        (fragment.findCachedViewById(R.id.iv_wardrobe_waitao) as ImageView).visibility = View.GONE
        (fragment.findCachedViewById(R.id.iv_wardrobe_peishi) as ImageView).visibility = View.GONE
        (fragment.findCachedViewById(R.id.iv_wardrobe_xiezi) as ImageView).visibility = View.GONE
        // Called last, after the list and indicator visibility have been set.
        fragment.updateWardrobe()
    }

}
