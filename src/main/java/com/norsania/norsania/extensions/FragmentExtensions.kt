/*
 * Builds a fragment of the reified type by class name, passing params as its arguments.
 */
package com.norsania.norsania.extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified F : Fragment> newFragmentInstance(context: Context, params: Bundle = Bundle.EMPTY): F =
    Fragment.instantiate(context, F::class.java.name, params) as F
