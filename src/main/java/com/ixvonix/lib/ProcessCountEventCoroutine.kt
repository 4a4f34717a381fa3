/*
 * Converts each item of a count event with EventItemConverter, keeping their order, then hands the
 * list, key, count and the fixed value 2 to sendCount.
 */
package com.ixvonix.lib

class ProcessCountEventCoroutine(
    private val processor: EventProcessorImpl,
    private val event: CountEvent
) {
    suspend operator fun invoke() {
        val key = event.key
        val count = event.count
        val items = event.items
        val converted = ArrayList<Any>(items.size)
        items.forEach { converted.add(EventItemConverter.convert(it)) }
        EventProcessorImpl.sendCount(count, 2, processor, key, converted)
    }
}
