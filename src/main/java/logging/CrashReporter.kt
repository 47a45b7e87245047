package logging

import timber.log.Timber

/**
 * The app's log and its non-fatal crash reports, over Timber: every planted tree receives each line.
 */
object CrashReporter {
    val instance: CrashReporter
        get() = this

    open class Tree : Timber.DebugTree()

    fun plant(tree: Tree) = Timber.plant(tree)

    fun log(message: String?) = Timber.i(message)

    fun logError(t: Throwable) = Timber.e(t)

    fun report(t: Throwable) = Timber.e(t)
}
