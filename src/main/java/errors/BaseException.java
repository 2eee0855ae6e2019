/*
 * Abstract checked exception that only forwards its detail message to Exception, so a concrete
 * subclass is needed to throw it.
 */
package errors;

public abstract class BaseException extends Exception {

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

}
