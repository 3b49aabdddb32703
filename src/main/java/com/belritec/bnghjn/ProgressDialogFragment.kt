package com.belritec.bnghjn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mh.handset.gnosis.R

class ProgressDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }

    /**
     * Null until show() sets it, so onViewCreated falls back to R.string.dornuyv.
     */
    private var messageResId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.uwldnn_eoluc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val messageTextView = requireView().findViewById<TextView>(R.id.jqdnz)
        messageTextView.text = getString(messageResId ?: R.string.dornuyv)
    }

    /**
     * Stores the message and the cancelable flag before showing, so onViewCreated reads them when
     * the view is built. Exceptions from show are printed and swallowed, and the caller gets no
     * signal.
     */
    fun show(fragmentManager: FragmentManager, @StringRes messageResId: Int, isCancelable: Boolean = false) {
        this.messageResId = messageResId
        this.isCancelable = isCancelable
        try {
            show(fragmentManager, "progressDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
