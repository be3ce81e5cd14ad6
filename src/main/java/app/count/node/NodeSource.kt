/*
 * Lets implementers expose one TreeNode through a property that callers can only read.
 */
package app.count.node

interface NodeSource {

    val node: TreeNode

}
