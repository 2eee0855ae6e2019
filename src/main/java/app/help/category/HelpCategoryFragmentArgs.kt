/*
 * Builds the help category screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories read the same two keys, "help_detail_data" and "help_section",
 * and apply the same defaults. A missing detail entry becomes null, and a missing section entry
 * becomes UIHelpSection.MAIN. A section key that is present but holds null is rejected with
 * IllegalArgumentException.
 */
package app.help.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import java.io.Serializable

public data class HelpCategoryFragmentArgs(
  public val helpDetailData: HelpDetailData?,
  public val helpSection: UIHelpSection,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HelpCategoryFragmentArgs {
      // The bundle's class loader is set before any read so that Parcelable values of app types
      // can be unmarshalled from the bundle.
      bundle.classLoader = HelpCategoryFragmentArgs::class.java.classLoader
      val __helpDetailData : HelpDetailData?
      if (bundle.containsKey("help_detail_data")) {
        // This check tests the declared class, not the stored value, so an unsupported type throws
        // whenever the key is present, even if its value is null.
        if (Parcelable::class.java.isAssignableFrom(HelpDetailData::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
          __helpDetailData = bundle.get("help_detail_data") as HelpDetailData?
        } else {
          throw UnsupportedOperationException(HelpDetailData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __helpDetailData = null
      }
      val __helpSection : UIHelpSection
      // An absent key means the caller passed nothing and falls back to MAIN, while a present key
      // holding null throws, so the two cases stay distinct.
      if (bundle.containsKey("help_section")) {
        if (Parcelable::class.java.isAssignableFrom(UIHelpSection::class.java) ||
            Serializable::class.java.isAssignableFrom(UIHelpSection::class.java)) {
          __helpSection = bundle.get("help_section") as UIHelpSection?
              ?: throw IllegalArgumentException("Argument \"help_section\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(UIHelpSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __helpSection = UIHelpSection.MAIN
      }
      return HelpCategoryFragmentArgs(__helpDetailData, __helpSection)
    }

    /**
     * Keeps the same keys, defaults and null rule as fromBundle, so equal inputs give equal args
     * from either source.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpCategoryFragmentArgs {
      val __helpDetailData : HelpDetailData?
      if (savedStateHandle.contains("help_detail_data")) {
        if (Parcelable::class.java.isAssignableFrom(HelpDetailData::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpDetailData::class.java)) {
          __helpDetailData = savedStateHandle["help_detail_data"]
        } else {
          throw UnsupportedOperationException(HelpDetailData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __helpDetailData = null
      }
      val __helpSection : UIHelpSection
      if (savedStateHandle.contains("help_section")) {
        if (Parcelable::class.java.isAssignableFrom(UIHelpSection::class.java) ||
            Serializable::class.java.isAssignableFrom(UIHelpSection::class.java)) {
          __helpSection = savedStateHandle["help_section"]
            ?: throw IllegalArgumentException("Argument \"help_section\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(UIHelpSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __helpSection = UIHelpSection.MAIN
      }
      return HelpCategoryFragmentArgs(__helpDetailData, __helpSection)
    }
  }
}
