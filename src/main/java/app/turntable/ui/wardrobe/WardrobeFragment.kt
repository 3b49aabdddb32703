package app.turntable.ui.wardrobe

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.picture.WardrobeBean
import com.belritec.bnghjn.jjkfds.BaseFragment
import com.fhhhgh.ewsazx.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.click

/**
 * The wardrobe tab: six category tabs (上衣 下装 套装 外套 配饰 鞋子) over a grid of the stored
 * clothes of the chosen category; an item's delete asks in [wardrobeDialog] first.
 */
class WardrobeFragment : BaseFragment() {
    var wardrobeAdapter: ImageListAdapter? = null
    var wardrobeDialog: DialogHelper? = null
    private val viewCache = HashMap<Int, View?>()
    private val tabs = intArrayOf(
        R.id.ll_wardrobe_shangyi, R.id.ll_wardrobe_xiazhuang, R.id.ll_wardrobe_taozhuang,
        R.id.ll_wardrobe_waitao, R.id.ll_wardrobe_peishi, R.id.ll_wardrobe_xiezi
    )
    private val markers = intArrayOf(
        R.id.iv_wardrobe_shangyi, R.id.iv_wardrobe_xiazhuang, R.id.iv_wardrobe_taozhuang,
        R.id.iv_wardrobe_waitao, R.id.iv_wardrobe_peishi, R.id.iv_wardrobe_xiezi
    )

    /** The category shown is the one whose marker is visible: every tab handler sets the markers. */
    private val currentType: Int
        get() = markers.indexOfFirst { findCachedViewById(it)?.visibility == View.VISIBLE }

    override fun setLayoutResId(): Int = R.layout.fragment_wardrobe

    override fun initView() {
        wardrobeAdapter = ImageListAdapter()
        val list = findCachedViewById(R.id.rv_wardrobe) as RecyclerView
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = wardrobeAdapter
        wardrobeAdapter!!.setOnDeleteListener(object : ImageListAdapter.OnDeleteListener {
            override fun delete(position: Int) {
                val path = wardrobeAdapter!!.data.getOrNull(position) ?: return
                ShowWardrobeDialog(this@WardrobeFragment, WardrobeBean(path, currentType))()
            }
        })
        val handlers = arrayOf<() -> Unit>(
            ShowShangyiTab(this), ShowXiazhuangTab(this), { showTab(2) },
            WardrobeVisibilityAction(this), { showTab(4) }, ShowXieziTab(this)
        )
        tabs.forEachIndexed { i, id -> findCachedViewById(id)!!.click { handlers[i]() } }
    }

    override fun initData() {
        ShowShangyiTab(this)()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /** Image paths of the stored clothes of category [type], in stored order. */
    fun getClothesByType(type: Int): MutableList<String> =
        storedClothes().filter { it.type == type }.mapTo(ArrayList()) { it.path }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    /** Shows the empty-state view while the list is empty, the list otherwise. */
    fun updateWardrobe() {
        val empty = wardrobeAdapter?.data.isNullOrEmpty()
        findCachedViewById(R.id.tv_wardrobe_empty)!!.visibility = if (empty) View.VISIBLE else View.GONE
        findCachedViewById(R.id.rv_wardrobe)!!.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /** Reads the shown category from the store again. */
    fun resetWardrobe() {
        wardrobeAdapter?.setList(getClothesByType(currentType))
        updateWardrobe()
    }

    /** Tabs 2 and 4: like the other tab handlers, marks only tab [type] and lists its clothes. */
    private fun showTab(type: Int) {
        markers.forEachIndexed { i, id -> findCachedViewById(id)!!.visibility = if (i == type) View.VISIBLE else View.GONE }
        resetWardrobe()
    }

    companion object {
        /** KeyValueStore key of the clothes, a JSON list of [WardrobeBean]. */
        const val CLOTHES_KEY = "wardrobe_clothes"

        fun storedClothes(): MutableList<WardrobeBean> = Gson().fromJson(
            KeyValueStore.getString(CLOTHES_KEY) ?: "[]", object : TypeToken<MutableList<WardrobeBean>>() {}.type
        )

        fun dismissWardrobe(fragment: WardrobeFragment) {
            fragment.wardrobeDialog?.dismiss()
        }

        fun reloadWardrobe(fragment: WardrobeFragment) {
            fragment.resetWardrobe()
        }

        fun getAdapter(fragment: WardrobeFragment): ImageListAdapter? = fragment.wardrobeAdapter

        fun tabPosition(fragment: WardrobeFragment, position: Int): MutableList<String> =
            fragment.getClothesByType(position)

        fun updateWardrobeView(fragment: WardrobeFragment) {
            fragment.updateWardrobe()
        }
    }
}
