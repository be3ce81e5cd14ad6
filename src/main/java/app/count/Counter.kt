/*
 * Declares a read-only integer count for implementers to supply; nothing here limits its range.
 */
package app.count

interface Counter {

    val count: Int

}
