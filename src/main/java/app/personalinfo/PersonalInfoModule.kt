package app.personalinfo

import address.cep.CepStore
import address.cep.CepViewModel
import address.validation.AddressValidator
import app.address5.AddressFormReducer
import app.address5.AddressRequestBuilder
import app.member.MemberCounter
import app.membership.MemberStore
import app.membership.MemberViewModel
import app.usecase.core.CatalogUseCase
import app.usecase.core.ProductUseCase
import signup.mapper.SignUpFormMapper
import signup.mapper.SignUpFormReducer
import validation.MemberValidator

/**
 * View-model module of the personal data screens: the address (CEP) form store and the member data
 * form store the personal-info, checkout and account view models take.
 */
class PersonalInfoModule {
    fun provideCepStore(
        getAddressSelectorsUseCase: CatalogUseCase,
        getCEPInfoUseCase: ProductUseCase,
        modifier: AddressFormReducer,
        mapper: AddressRequestBuilder,
        validator: AddressValidator
    ): CepStore = CepViewModel(getAddressSelectorsUseCase, getCEPInfoUseCase, modifier, mapper, validator)

    fun provideMemberStore(
        getMemberUseCase: MemberCounter,
        modifier: SignUpFormReducer,
        mapper: SignUpFormMapper,
        validator: MemberValidator
    ): MemberStore = MemberViewModel(getMemberUseCase, modifier, validator, mapper)
}
