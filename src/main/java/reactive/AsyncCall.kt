package reactive

/**
 * A one-off asynchronous call, an RxJava 2 observable as the component's Retrofit adapts it (ShowcaseViewModel keeps
 * the subscription in a CompositeSubscription).
 */
typealias AsyncCall<T> = io.reactivex.Observable<T>
