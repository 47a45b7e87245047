package event;

/**
 * One-shot content of a LiveData value: the first reader takes it, later readers get null,
 * so that a navigation, alert or result fires once.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T getContent() {
        return getContentIfNotHandled();
    }
}
