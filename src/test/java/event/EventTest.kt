package event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {

    @Test
    fun contentIsHandedOutOnce() {
        // The first read through contentIfNotHandled marks the event handled.
        val event = Event("alert")
        assertEquals("alert", event.contentIfNotHandled)
        // A second observer (e.g. after the screen is recreated) must not fire the alert again
        assertNull(event.content)
    }
}
