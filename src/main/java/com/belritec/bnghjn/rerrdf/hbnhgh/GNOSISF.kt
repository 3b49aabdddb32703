package com.belritec.bnghjn.rerrdf.hbnhgh

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * Text field of the decision dialogs (title and options).
 */
class GNOSISF @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
