package app.turntable.ui.wardrobe

import com.app.core.ui.picture.WardrobeBean
import com.fhhhgh.ewsazx.KeyValueStore
import com.google.gson.Gson

/** Removes [wardrobeBean] from the stored clothes and lists the shown category again. */
class WardrobeBeanCallback(
    private val fragment: WardrobeFragment,
    private val wardrobeBean: WardrobeBean,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        val clothes = WardrobeFragment.storedClothes()
        // remove drops the first equal bean only, so one of two identical entries stays.
        clothes.remove(wardrobeBean)
        KeyValueStore[WardrobeFragment.CLOTHES_KEY] = Gson().toJson(clothes)
        WardrobeFragment.reloadWardrobe(fragment)
    }

}
