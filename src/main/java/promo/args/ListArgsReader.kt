/*
 * Reads list-screen arguments out of a SavedStateHandle by fixed string keys. Optional values fall
 * back to an empty string or an empty map. The term and its TermType are required and throw
 * IllegalArgumentException when absent, so whoever builds the arguments must always supply those
 * two keys.
 */
package promo.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.norsania.domain.models.product.list.TermType

class ListArgsReader{

    fun getAdditionalFilters(savedStateHandle: SavedStateHandle):Map<String,String>{
        var bundle: Bundle? = savedStateHandle["EXTRA_ADDITIONAL_FILTERS"]
        bundle?.let{
            // Each bundle key maps to its string value, so a key whose value is missing or not a
            // String yields an empty string rather than being dropped.
            return it.keySet().map { key ->
                key to (it.getString(key) ?: "")
            }.toMap()
        }
        return emptyMap()

    }

    fun getCampaignId(savedStateHandle: SavedStateHandle) : String{
        return savedStateHandle.get<String>("EXTRA_CAMPAIGN_ID") ?: ""
    }

    fun getCampaignName(savedStateHandle: SavedStateHandle) : String{
        return savedStateHandle.get<String>("EXTRA_CAMPAIGN_NAME") ?: ""
    }

    fun getCategoryName(savedStateHandle: SavedStateHandle) : String{
        return savedStateHandle.get<String>("EXTRA_CATEGORY_NAME") ?: ""
    }

    fun getPromoTagId(savedStateHandle: SavedStateHandle):String {
        return savedStateHandle["EXTRA_PROMO_TAG_ID"] ?: ""
    }

    fun getTerm(savedStateHandle: SavedStateHandle): String{
        return savedStateHandle["EXTRA_TERM"] ?: throw IllegalArgumentException("Must provide Extra term")
    }

    fun getTermType(savedStateHandle: SavedStateHandle): TermType{
        return savedStateHandle["EXTRA_TERM_TYPE"] ?: throw IllegalArgumentException("Must provide Extra termType")
    }

}
