package refunddetail

// Content type selector that yields null for every list item.
object NullKeyLambda : Function1<Any?, Any?> {
    /**
     * Every item shares the same null content type, so all rows are treated as one type.
     */
    override fun invoke(item: Any?): Any? = null
}
