package app.membership

import app.errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import member2.MemberDataRequest
import user.dataform.MemberEffect
import user.dataform.UserDataAction
import user.dataform.UserDataFormState

/**
 * The personal-data form's store (implemented by MemberViewModel): its state, its effects, the
 * user's actions, the member lookup that fills it and the handling of a failed save.
 */
interface MemberStore {
    val state: StateFlow<UserDataFormState>
    val events: Flow<MemberEffect>

    fun dispatch(action: UserDataAction)

    suspend fun handleResult(error: ApiError, request: MemberDataRequest)

    suspend fun fetchMember(scope: CoroutineScope, formState: UserDataFormState)

    fun isValid(): Boolean
}
