// Stand-in for Kotlin Android Extensions (no Maven plugin exists): the synthetic view accessors of
// layout bluwf_sxudq_ixgge for the ids that GNOSISP uses, each a findViewById of the layout's type.
package kotlinx.android.synthetic.main.bluwf_sxudq_ixgge

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mh.handset.gnosis.R

val Activity.qkobp: RelativeLayout get() = findViewById(R.id.qkobp)
val Activity.kqrni_sazzrvs: RecyclerView get() = findViewById(R.id.kqrni_sazzrvs)
val Activity.nsba: ImageView get() = findViewById(R.id.nsba)
val Activity.ruzv_okms: TextView get() = findViewById(R.id.ruzv_okms)
