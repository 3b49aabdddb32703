// Stand-in for the parts of Anko (not served by any registry) that the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity() =
    AnkoInternals.internalStartActivity(this, T::class.java, emptyArray())

inline fun <reified T : Activity> Fragment.startActivity() =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, emptyArray())
