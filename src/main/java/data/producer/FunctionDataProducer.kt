/*
 * Implements DataProducer by forwarding each request to the function passed at construction.
 */
package data.producer

import data.core.DataProducer
import data.core.DataRequest

class FunctionDataProducer(
    private val produceNewData: (DataRequest) -> Any?
) : DataProducer {
    override suspend fun produceNewData(request: DataRequest): Any? {
        return produceNewData.invoke(request)
    }
}
