package mappers

import app.model.LoginUserModel
import entity.CredentialsEntity

/** The signed-in user's stored credentials, as the sign-in refresh hands them on. */
class LoginDataMapper {
    fun map(from: CredentialsEntity) = LoginUserModel(email = from.email, password = from.password)
}
