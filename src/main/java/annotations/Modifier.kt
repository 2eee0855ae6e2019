package annotations

/** Marks an enum constant that stands for a value the code does not know (read by nothing at run time). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class Modifier
