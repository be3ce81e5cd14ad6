/*
 * Models a tree node whose subclasses supply its children; the list type is non-null, so a
 * childless node must return an empty list.
 */
package app.count.node

abstract class TreeNode {

    abstract val children: List<TreeNode>

}
