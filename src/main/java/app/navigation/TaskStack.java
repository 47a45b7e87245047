/*
 * Keeps an untyped list of tasks that starts empty, and processLast acts only when the list has at
 * least one entry.
 */
package app.navigation;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class TaskStack {
    private final ArrayList tasks = new ArrayList<>();

    public TaskStack() {}

    public final void processLast() {
        int lastIndex = CollectionsKt.getLastIndex(this.tasks);
        // getLastIndex returns size minus one, so an empty list gives -1 and the method returns
        // without doing anything.
        if (-1 < lastIndex) {
            this.tasks.get(lastIndex);
            throw null;
        }
    }
}
