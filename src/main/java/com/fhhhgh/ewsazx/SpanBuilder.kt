/*
 * A fluent builder: append records where each piece starts, and setColor or setClickSpan cover the
 * range from that start to the current end. build puts the result on the TextView.
 */
package com.fhhhgh.ewsazx

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds a TextView's text piece by piece; setColor and setClickSpan apply to the piece appended
 * last.
 */
class SpanBuilder private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanBuilder {
        // start marks only the last piece, so two setColor calls before the next append cover the
        // same range.
        start = builder.length
        builder.append(text)
        return this
    }

    fun setColor(color: Int): SpanBuilder {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of this span.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanBuilder {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun build(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun create(textView: TextView): SpanBuilder = SpanBuilder(textView)
    }
}
