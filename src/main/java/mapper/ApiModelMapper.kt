package mapper

/**
 * Maps one API model to its app model (or back); mapList maps each element in order.
 */
interface ApiModelMapper<FROM, TO> {
    fun map(from: FROM): TO

    fun mapList(list: List<FROM>): List<TO> = list.map { map(it) }
}
