/*
 * Wraps the fragment's resetWardrobe call as a no-argument function value.
 */
package app.turntable.ui.wardrobe

class ResetWardrobe(
    private val fragment: WardrobeFragment,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        fragment.resetWardrobe()
    }

}
