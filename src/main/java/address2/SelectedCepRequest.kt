/*
 * Groups a state, a city and street and district strings into one value whose equality and hash
 * cover all four fields.
 */
package address2

public class SelectedCepRequest(
    public val state: StateModel,
    public val city: AddressChange,
    public val street:  String,
    public val districtName: String
)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCepRequest) return false

        if (state != other.state) return false
        if (city != other.city) return false
        if (street != other.street) return false
        if (districtName != other.districtName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // Folds each field hash into the running result in the same order equals compares them,
        // multiplying by 31 at every step.
        result = 31 * result + city.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + districtName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedCEPRequest(state=$state, city=$city, street=$street, districtName=$districtName)"
    }
}
