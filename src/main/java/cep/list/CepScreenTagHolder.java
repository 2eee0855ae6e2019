package cep.list;

/**
 * Holds a class name as a string key.
 */
public abstract class CepScreenTagHolder {
    /**
     * Starts equal to CepTagHolder.tag, but the two fields are independent and can differ once
     * either is reassigned.
     */
    public static String tag = "l30.o";
}
