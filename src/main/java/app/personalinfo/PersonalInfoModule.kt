package app.personalinfo

import address.cep.CepStore
import address.cep.CepViewModel
import address.validation.AddressValidator
import androidx.lifecycle.SavedStateHandle
import app.address5.AddressFormReducer
import app.address5.AddressRequestBuilder
import app.forms.address.EditAddressFragmentArgs
import app.member.MemberCounter
import app.membership.MemberStore
import app.membership.MemberViewModel
import app.personalinfo.ui.PersonalInfoFragmentArgs
import app.usecase.core.CatalogUseCase
import app.usecase.core.ProductUseCase
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import signup.mapper.SignUpFormMapper
import signup.mapper.SignUpFormReducer
import validation.MemberValidator

/**
 * View-model module of the personal data screens: the address (CEP) form store and the member data
 * form store the personal-info, checkout and account view models take, and the screens' navigation arguments.
 */
class PersonalInfoModule {
    fun provideCepStore(
        getAddressSelectorsUseCase: CatalogUseCase,
        getCEPInfoUseCase: ProductUseCase,
        reducer: AddressFormReducer,
        mapper: AddressRequestBuilder,
        validator: AddressValidator
    ): CepStore = CepViewModel(getAddressSelectorsUseCase, getCEPInfoUseCase, reducer, mapper, validator)

    fun provideMemberStore(
        getMemberUseCase: MemberCounter,
        reducer: SignUpFormReducer,
        mapper: SignUpFormMapper,
        validator: MemberValidator
    ): MemberStore = MemberViewModel(getMemberUseCase, reducer, validator, mapper)

    /** The address the edit-address form opens ("address_id"); null opens an empty form for a new address. */
    fun provideAddressId(savedStateHandle: SavedStateHandle): String? =
        EditAddressFragmentArgs.fromSavedStateHandle(savedStateHandle).addressId

    /** The section the personal-info screen opens on ("personal_info_section"), if one was passed. */
    fun providePersonalInfoSection(savedStateHandle: SavedStateHandle): UIPersonalInfoSection? =
        PersonalInfoFragmentArgs.fromSavedStateHandle(savedStateHandle).personalInfoSection
}
