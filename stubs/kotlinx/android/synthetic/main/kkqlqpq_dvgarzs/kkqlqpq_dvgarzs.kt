// Stand-in for Kotlin Android Extensions (no Maven plugin exists): the synthetic view accessors of
// layout kkqlqpq_dvgarzs for the ids that GNOSISQ uses, each a findViewById of the layout's type.
package kotlinx.android.synthetic.main.kkqlqpq_dvgarzs

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mh.handset.gnosis.R

val Activity.qkobp: RelativeLayout get() = findViewById(R.id.qkobp)
val Activity.mgly: TextView get() = findViewById(R.id.mgly)
val Activity.vkdcjv_ulgjn: RecyclerView get() = findViewById(R.id.vkdcjv_ulgjn)
val Activity.nsba: ImageView get() = findViewById(R.id.nsba)
