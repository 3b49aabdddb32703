package app.turntable.ui.listener

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Events of the decision wheel: each animation frame, the decided slice (1-based index and its
 * text), then the stop.
 */
interface RotateListener {
    fun onImageClick(view: ImageView)

    fun onStop(index: Int)

    fun onDecided(index: Int, des: String)

    fun onAnimationUpdate(animator: ValueAnimator)
}
