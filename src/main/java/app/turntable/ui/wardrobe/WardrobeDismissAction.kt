/*
 * A () -> Unit action that dismisses the held fragment's wardrobe through
 * WardrobeFragment.dismissWardrobe.
 */
package app.turntable.ui.wardrobe

private class WardrobeDismissAction(private val fragment: WardrobeFragment) : () -> Unit {
    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        WardrobeFragment.dismissWardrobe(fragment)
    }
}
