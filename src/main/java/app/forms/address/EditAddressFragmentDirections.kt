/*
 * Offers, through a holder that cannot be instantiated, one navigation action without arguments
 * that leads away from the edit-address screen.
 */
package app.forms.address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class EditAddressFragmentDirections private constructor() {
    companion object {
        fun toSeldeZaAction(): NavDirections = ActionOnlyNavDirections(R.id.to_cep_search)
    }
}
