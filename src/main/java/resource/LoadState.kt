/*
 * The three stages an ApiResource reports for one load.
 */
package resource

enum class LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
