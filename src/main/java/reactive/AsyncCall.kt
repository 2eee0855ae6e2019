package reactive

/**
 * A one-off asynchronous call as the older RxJava 1 screens subscribe to it (ShowcaseViewModel keeps
 * the subscription in a CompositeSubscription).
 */
typealias AsyncCall<T> = rx.Observable<T>
