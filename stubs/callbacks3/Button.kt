/*
 * A view whose animation RunnableDispatcher kind 0 starts, written from that caller (the class
 * exists nowhere else in the tree): the view's animator.
 */
package callbacks3

import android.animation.Animator

class Button(@JvmField val animator: Animator)
