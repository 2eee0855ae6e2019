/*
 * A Callable returning Object, so its call may throw any checked Exception.
 */
package app.util.functional;

import java.util.concurrent.Callable;

public interface Task extends Callable<Object> {
}
