/*
 * Immutable value object with four connectivity flags, set once in the constructor and only read
 * afterwards. Equality, hashing and the string form all use all four flags, so two instances with
 * the same flags are interchangeable as map keys or in comparisons.
 */
package app.network;

public final class NetworkState {
    private final boolean isConnected;
    private final boolean isValidated;
    private final boolean isMetered;
    private final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isValidated() {
        return this.isValidated;
    }

    public final boolean isMetered() {
        return this.isMetered;
    }

    public final boolean isNotRoaming() {
        return this.isNotRoaming;
    }

    /**
     * Compares all four flags; instances of any other type, including null, are never equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return this.isConnected == state.isConnected &&
                this.isValidated == state.isValidated &&
                this.isMetered == state.isMetered &&
                this.isNotRoaming == state.isNotRoaming;
    }

    /**
     * Standard 31-multiplier combination over Boolean.hashCode, which gives 1231 for true and 1237
     * for false. With all flags false: 1237, then 39584, then 1228341, then 38079808. The largest
     * possible value stays below the int limit, so no overflow occurs.
     */
    public int hashCode() {
        int result = Boolean.hashCode(this.isConnected);
        result = 31 * result + Boolean.hashCode(this.isValidated);
        result = 31 * result + Boolean.hashCode(this.isMetered);
        return 31 * result + Boolean.hashCode(this.isNotRoaming);
    }

    /**
     * Lists every flag by name, for example NetworkState(isConnected=true, isValidated=false,
     * isMetered=false, isNotRoaming=true).
     */
    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected +
                ", isValidated=" + this.isValidated +
                ", isMetered=" + this.isMetered +
                ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
