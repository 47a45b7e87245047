package com.zaldelin.scanner.models.contract.data

import android.graphics.Bitmap

// The rendered pages of a PDF: the last ones used are kept, the oldest is dropped and handed to evicted
class PdfPagePool(private val size: Int = 11) {
    private val pages = LinkedHashMap<Int, Bitmap>(size, 0.75f, true)

    operator fun get(page: Int): Bitmap? = pages[page]

    fun put(page: Int, bitmap: Bitmap, evicted: (Int) -> Unit) {
        pages[page] = bitmap
        while (pages.size > size) {
            val eldest = pages.keys.first()
            pages.remove(eldest)
            evicted(eldest)
        }
    }
}
