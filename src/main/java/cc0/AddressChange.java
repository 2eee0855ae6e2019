package cc0;

/**
 * The document type of the client profile VTEX's checkout takes (VTEXSetClientDataRequest's
 * documentType): the Brazilian CPF.
 */
public enum AddressChange {
    CPF("cpf");

    private final String value;

    AddressChange(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
