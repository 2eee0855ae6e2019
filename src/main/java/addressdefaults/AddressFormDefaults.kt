package addressdefaults

import address.form.AddressFormState
import app.forms.address2.FormAddressDefaultState

/**
 * The address form before anything is typed, under the name UIEditAddressState and UIFTBStep2State
 * call it by: app/forms/address2/FormAddressDefaultState's shared instance.
 */
fun defaultAddressFormState(): AddressFormState = FormAddressDefaultState.getDefaultState()
