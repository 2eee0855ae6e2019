/*
 * Builds the NavDirections for the to_helpDetailFragment action. createDetailAction wraps the
 * detail data in a private action object. Its arguments bundle stores that data under
 * "helpDetailData": as a Parcelable if HelpDetailData implements Parcelable, otherwise as a
 * Serializable, otherwise it throws. Equality and hash code depend only on the wrapped data, so
 * two actions with equal data compare equal.
 */
package com.norsania.norsania.ui.sac.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norsania.br.R
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import java.io.Serializable

abstract class HelpDetailDirections private constructor() {
    private class ToHelpDetailFragmentAction(
        private val helpDetailData: HelpDetailData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_helpDetailFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built each time arguments is read.
                val result = Bundle()
                // The check uses the declared class, not the runtime instance, so the branch is
                // fixed for HelpDetailData; Parcelable wins when both interfaces are implemented.
                if (Parcelable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
                    result.putParcelable("helpDetailData", helpDetailData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
                    result.putSerializable("helpDetailData", helpDetailData as Serializable)
                } else {
                    // The exception is raised when arguments is read during navigation, not when
                    // the action is created.
                    throw UnsupportedOperationException(
                        """${HelpDetailData::class.java.name} must implement Parcelable or Serializable or must be an Enum."""
                    )
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val that = other as ToHelpDetailFragmentAction
            return helpDetailData == that.helpDetailData
        }

        override fun hashCode(): Int {
            return helpDetailData.hashCode()
        }

        override fun toString(): String {
            return "ToHelpDetailFragment(helpDetailData=$helpDetailData)"
        }

    }

    companion object {
        fun createDetailAction(helpDetail: HelpDetailData): NavDirections =
            ToHelpDetailFragmentAction(helpDetail)
    }

}
