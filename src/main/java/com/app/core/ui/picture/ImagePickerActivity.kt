/*
 * Lets the user pick images stored on the device from a grid and passes their paths to
 * ImagePreviewActivity. queryImages reads image paths from MediaStore, keeps existing jpg, png,
 * jpeg and bmp files, and rebuilds the shared pictures list that PictureAdapter shows; it runs
 * from initView, from onRestart and after a permission result. Tapping an item's check child
 * toggles its isChecked flag and mirrors the change into selectedPaths. selectedPaths drives the
 * horizontal ImageListAdapter strip, the count label and the complete button. Removing a path from
 * the strip clears the flag on the matching picture, and the complete button forwards at most 50
 * paths.
 */
package com.app.core.ui.picture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.base.BaseActivity
import com.mh.handset.gnosis.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.util.cameraPermissions
import app.permission.util.checkPermissions
import app.permission.util.onPermissionGranted
import app.permission.util.permissionRequestCode
import app.permission.util.showAd
import app.permission.util.storagePermissions
import app.common.util.ClickUtil
import app.common.util.SpUtil
import app.common.util.StatusBarUtil
import app.common.util.postToast
import app.app.util.common.adapter.ImageListAdapter
import com.app.core.ui.picture.PictureAdapter
import app.app.util.common.adapter.PictureItem

class ImagePickerActivity : BaseActivity() {

    /**
     * Nullable because it is only built in initData; queryImages reaches it through ?. so a query
     * run while it is null still fills pictures.
     */
    private var pictureAdapter: PictureAdapter? = null
    private var checkedAdapter = ImageListAdapter()
    /**
     * Cleared and refilled in place rather than reassigned, and every change is followed by a
     * notify call on pictureAdapter.
     */
    private val pictures: MutableList<PictureItem> = ArrayList()
    /**
     * Paths in the order they were checked; a position in the checked strip indexes this list, so
     * the two must be updated together.
     */
    private val selectedPaths = ArrayList<String>()

    /**
     * Both checks run on every result; a permission result reruns the media query through
     * onPermissionGranted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7008 && resultCode == 7009) {
            finish()
        }
        if (requestCode == permissionRequestCode) {
            onPermissionGranted {
                this.queryImages(this)
            }
        }
    }

    /**
     * selectedPaths is left untouched, so the strip keeps earlier picks while the grid is rebuilt
     * from new PictureItem objects.
     */
    override fun onRestart() {
        super.onRestart()
        refreshImages()
    }

    override fun initData() {

        // 初始化RecyclerView内容适配器
        pictureAdapter = PictureAdapter(this, pictures)
        // 类型为2的条目占满一行（4格），其余各占1格
        pictureAdapter?.setGridSpanSizeLookup { _, viewType, _ ->
            when (viewType) {
                1 -> 1
                2 -> 4
                else -> 1
            }
        }
        // The item comes from the adapter's own data at the tapped position, and the id of the
        // tapped child view picks the action.
        pictureAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val pictureItem = adapter.data[position] as PictureItem
            when (view.id) {
                // Asks for the camera permissions and then calls onCameraPermissionGranted.
                2131230990 -> checkPermissions(cameraPermissions, 1) {
                    this.onCameraPermissionGranted()
                }

                // 点击多选框后，切换选中状态并同步已选列表
                2131230991 -> {
                    // Example: checking A and then B gives [A, B], scrolls the strip to index 1,
                    // enables complete and shows "2"; unchecking A then leaves [B] and shows "1".
                    pictureItem.isChecked = !pictureItem.isChecked
                    if (pictureItem.isChecked) {
                        selectedPaths.add(pictureItem.path)
                    } else {
                        // remove drops only the first entry equal to this path.
                        selectedPaths.remove(pictureItem.path)
                    }
                    pictureAdapter?.notifyItemChanged(position)
                    checkedAdapter.updateList(selectedPaths)
                    if (selectedPaths.size > 0) {
                        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).smoothScrollToPosition(
                            selectedPaths.size - 1
                        )
                        findViewById<TextView>(R.id.choose_picture_complete).isEnabled = true
                    } else {
                        findViewById<TextView>(R.id.choose_picture_complete).isEnabled = false
                    }
                    findViewById<TextView>(R.id.choose_picture_selected_quantity).text =
                        selectedPaths.size.toString()
                }
                else -> {
                }
            }
        }

        pictureAdapter?.setNewData(pictures)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).adapter = pictureAdapter

    }

    override fun initView(savedInstanceState: Bundle?) {
        SpUtil.put("isFirst", true)
        SpUtil.put("isFirst3", true)

        StatusBarUtil.setPaddingTop(this, findViewById<RelativeLayout>(R.id.choose_picture_rl))
        StatusBarUtil.setLightMode(this, false)
        showAd(findViewById<FrameLayout>(R.id.fl_a_container))

        intent.getStringExtra("again")
        // Four columns match the span lookup, where a type 2 item fills a whole row and a type 1
        // item takes one cell.
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).layoutManager =
            GridLayoutManager(this, 4).apply {
                orientation = RecyclerView.VERTICAL
            }
        // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows without
        // change animations.
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).itemAnimator = null
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).layoutManager =
            LinearLayoutManager(this).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).itemAnimator = null
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).adapter = checkedAdapter

        refreshImages()

        ClickUtil.setOnEventClick(
            findViewById<ImageView>(R.id.choose_picture_close),
            object : ClickUtil.OnEventClickListener {
                override fun onEventClick() {
                    finish()
                }
            })

        ClickUtil.setOnEventClick(
            findViewById<TextView>(R.id.choose_picture_complete),
            object : ClickUtil.OnEventClickListener {
                override fun onEventClick() {
                    // Exactly 50 paths still proceed; 51 or more only show the toast.
                    if (selectedPaths.size > 50) {
                        "图片不能超过50张".postToast()
                    } else {
                        // Inside the storagePermissions block, a coroutine waits 1200 ms, starts
                        // the preview with the paths under "imageUriList" and then finishes this
                        // screen.
                        storagePermissions {
                            GlobalScope.launch {
                                delay(1200)
                                val intent = Intent(this@ImagePickerActivity, ImagePreviewActivity::class.java)
                                intent.putStringArrayListExtra("imageUriList", selectedPaths)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                }
            })

        // position comes from the strip, so it indexes selectedPaths and not pictures.
        checkedAdapter.setOnItemDeleteListener(object : ImageListAdapter.OnItemDeleteListener {
            override fun delete(position: Int) {
                storagePermissions {
                    // Read the path before removeAt below, because position indexes selectedPaths
                    // and would point at the next entry once it is removed. With duplicate paths
                    // in pictures, only the last match is unchecked; a path gone from pictures
                    // since a requery is only dropped from the strip.
                    val pic1 = pictures.lastOrNull { it.path == selectedPaths[position] }
                    pic1?.isChecked = false
                    // A full refresh is used because the grid position of the unchecked item is
                    // not tracked.
                    pictureAdapter!!.notifyDataSetChanged()
                    selectedPaths.removeAt(position)
                    checkedAdapter.updateList(selectedPaths)
                    findViewById<TextView>(R.id.choose_picture_selected_quantity).text =
                        selectedPaths.size.toString()
                }
            }
        })

    }

    /**
     * 查询所有图片，获取路径
     */
    @SuppressLint("Recycle")
    private fun queryImages(context: Context): List<String>? {
        // Clearing first keeps a rerun from appending duplicates to the grid.
        pictures.clear()
        val imagePaths = mutableListOf<String>()
        // A null projection, selection and sort order fetch every column of every row, in whatever
        // order the provider returns them.
        val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            imageUri, null, null, null, null
        )
        // A null or empty cursor returns null after the adapter is told that pictures was cleared.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.DATA
                    )
                )
                // The suffix is the text after the last dot: "a/IMG.JPG" gives "jpg", while a path
                // with no dot gives lastIndexOf -1 + 1 = 0, so the whole lowercased path is
                // compared and skipped.
                val suffix = path.substring(
                    path.lastIndexOf(".") + 1,
                    path.length
                ).lowercase(Locale.getDefault())
                when(suffix) {
                    "jpg", "png", "jpeg", "bmp" -> Unit
                    else -> continue
                }
                // Rows whose file is missing from disk are dropped.
                if (File(path).exists()) {
                    imagePaths.add(path)
                }
            }
            cursor.close()
            // Each kept path, in the order returned by 지막다가막지막지막, becomes a type 1 item that takes
            // one grid cell.
            imagePaths.지막다가막지막지막().forEach {
                val pic = PictureItem(it, 1)
                pictures.add(pic)
            }
            pictureAdapter?.notifyDataSetChanged()
            return imagePaths
        }
        cursor?.close()
        pictureAdapter?.notifyDataSetChanged()
        return null
    }

    /**
     * Public entry point that queries using this activity as the Context.
     */
    fun refreshImages() {
        this.queryImages(this)
    }

    private fun onCameraPermissionGranted() {}

    override fun getLayoutId(): Int {
        return 2131427490
    }
}
