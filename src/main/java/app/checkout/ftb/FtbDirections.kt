/*
 * Builds the navigation commands for leaving the first-time-buyer step, either to SMS validation
 * or to step 2. Each public function hides a private data class that pairs a navigation action id
 * with an argument Bundle. Callers see only NavigationCommand.
 */
package app.checkout.ftb

import navigation.NavigationCommand
import android.os.Bundle
import com.norsania.br.R

object FtbDirections {

    fun toSmsValidationFragment(phone: String): NavigationCommand =
        ToSMSValidationFragment(phone)

    private data class ToSMSValidationFragment(
        private val phone: String,
    ) : NavigationCommand {

        override val actionId: Int get() = R.id.to_SMSValidationFragment

        // Because this is a getter, each read builds a new Bundle holding the phone under the key
        // "phone".
        override val arguments: Bundle get() = Bundle().apply {
            putString("phone", phone)
        }
    }

    fun toFtbStep2(fullName: String, phone: String, cpf: String) : NavigationCommand =
        ToFTBStep2(fullName, phone, cpf)

    private data class ToFTBStep2(
        private val fullName: String,
        private val phone: String,
        private val cpf: String
    ) : NavigationCommand {

        override val actionId: Int get() = R.id.to_FTBStep2

        // Each read builds a new Bundle that holds all three strings under snake_case keys.
        override val arguments: Bundle get() = Bundle().apply {
            putString("full_name", fullName)
            putString("phone", phone)
            putString("cpf", cpf)
        }
    }
}
