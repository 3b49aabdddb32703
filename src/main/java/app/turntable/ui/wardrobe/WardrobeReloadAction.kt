/*
 * A () -> Unit action that reloads the held fragment's wardrobe through
 * WardrobeFragment.reloadWardrobe.
 */
package app.turntable.ui.wardrobe

private class WardrobeReloadAction(private val fragment: WardrobeFragment) : () -> Unit {
    override fun invoke() {
        reload()
    }

    private fun reload() {
        WardrobeFragment.reloadWardrobe(fragment)
    }
}
