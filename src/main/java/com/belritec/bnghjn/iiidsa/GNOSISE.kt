/*
 * Splits the view's height into 26 equal cells, one for each letter. The chosen field is shared:
 * onTouchEvent writes it and onDraw reads it to colour that letter. The overlay and the listener
 * are optional; with neither set, the bar still highlights the touched letter.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A–Z letter bar: draws the letters top to bottom; a touch picks the letter under the finger,
 * shows it in the overlay and tells the listener; lifting the finger hides the overlay.
 */
class GNOSISE @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnLetterChangedListener {
        fun onLetterChanged(letter: String)
    }

    private val letters = Array(26) { ('A' + it).toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private var overlay: TextView? = null
    private var listener: OnLetterChangedListener? = null
    /**
     * -1 means no letter is selected. It is reset on up or cancel, so the next touch fires the
     * listener again, even for the same letter.
     */
    private var chosen = -1

    fun setOverlay(overlay: TextView) {
        this.overlay = overlay
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) Color.parseColor("#FF2F7BF6") else Color.parseColor("#FF666666")
            // Each letter is centred in its cell, and a third of the text size lowers the
            // baseline. For example, a height of 520 gives 20 px cells, so B's cell centre is at y
            // 30.
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                overlay?.visibility = GONE
            }
            else -> {
                // y is scaled to a cell and clamped, so drags above or below the view pick A or Z.
                // For example, with a height of 520, y 45 gives 45/520*26 = 2.25, which is index
                // 2, letter C.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Move events within the same cell are ignored, so the listener fires once per
                // letter change.
                if (index != chosen) {
                    chosen = index
                    overlay?.text = letters[index]
                    overlay?.visibility = VISIBLE
                    listener?.onLetterChanged(letters[index])
                }
            }
        }
        invalidate()
        // Returning true claims the gesture, so the later move and up events are delivered here.
        return true
    }
}
