package markers

/** Marks a type alias that only gives another name to an existing type (read by nothing at run time). */
@Target(AnnotationTarget.TYPEALIAS)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeAliasMarker
