/*
 * Shows a single wardrobe dialog stored on the fragment and reused across calls, with a listener
 * bound to the given bean.
 */
package app.turntable.ui.wardrobe

import com.app.core.ui.picture.WardrobeBean

/** Opens the wardrobe dialog for [wardrobeBean], creating it on first use. */
class ShowWardrobeDialog(
    private val fragment: WardrobeFragment,
    private val wardrobeBean: WardrobeBean,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        // Created only on the first call, then kept on the fragment.
        if (fragment.wardrobeDialog == null) {
            fragment.wardrobeDialog = DialogHelper(
                fragment.requireActivity()
            )
        }
        // Set on every call, so a reused dialog is bound to this wardrobeBean before it shows.
        fragment.wardrobeDialog!!.setListener(
            WardrobeBeanCallback(fragment, wardrobeBean)
        )
        fragment.wardrobeDialog!!.show()
    }

}
