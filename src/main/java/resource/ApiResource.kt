package resource

/**
 * State of one asynchronous load: LOADING, SUCCESS with its data, or ERROR with a message.
 */
data class ApiResource<out T>(val status: LoadState, val data: T?, val message: String?) {

    val state: LoadState
        get() = status

    companion object {
        fun <T> success(data: T): ApiResource<T> = ApiResource(LoadState.SUCCESS, data, null)

        fun loading(data: Nothing? = null): ApiResource<Nothing> = ApiResource(LoadState.LOADING, data, null)

        fun <T> error(message: String?, data: T? = null): ApiResource<T> = ApiResource(LoadState.ERROR, data, message)

        fun failure(message: String?): ApiResource<Nothing> = error(message)

        fun pending(): ApiResource<Nothing> = loading()

        fun loadLastData(): ApiResource<Nothing> = loading()

        // A check mark set on the order: in progress, with the flag as data
        fun checked(isCheck: Boolean): ApiResource<Boolean> = ApiResource(LoadState.LOADING, isCheck, null)
    }
}
