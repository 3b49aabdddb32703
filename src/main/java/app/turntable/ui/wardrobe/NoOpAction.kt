/*
 * A private () -> Unit singleton whose invoke does nothing.
 */
package app.turntable.ui.wardrobe

private object NoOpAction : () -> Unit {
    override fun invoke() {
        noOp()
    }

    private fun noOp() {}
}
