/*
 * Stand-in for Glide's com.bumptech.glide.manager.RequestManagerTreeNode as the copied lifecycle
 * classes use it: a node type with no members called (the copies never ask a node for its
 * descendants, so the real interface's getDescendants() is left out).
 */
package app.glide.lifecycle;

public interface s {
}
