/*
 * Wraps the read of the current base URL from the DomainData singleton in a Single, so the value
 * is read when the Single is subscribed.
 */
package com.norsania.norsania.data.url

import com.norsania.norsania.model.domain.DomainData
import javax.inject.Inject
import rx.Single

class UrlDataSource
@Inject
constructor() {

    fun getUrl(): Single<String> {
        return Single.fromCallable { DomainData.Instance.url

        }
    }
}
