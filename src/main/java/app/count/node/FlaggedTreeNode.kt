/*
 * Adds a mutable enabled flag to the abstract tree node, starting true; subclasses still supply
 * the children.
 */
package app.count.node

abstract class FlaggedTreeNode : TreeNode() {

    var isEnabled = true

}
