package cep.list;

/**
 * Holds a class name as a string key.
 */
public abstract class CepTagHolder {
    /**
     * Not final, so any class can reassign this key at runtime.
     */
    public static String tag = "l30.o";
}
