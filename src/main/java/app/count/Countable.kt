/*
 * Marks a type as countable by inheriting Counter's count property, adding no members of its own.
 */
package app.count

interface Countable: Counter {

}
