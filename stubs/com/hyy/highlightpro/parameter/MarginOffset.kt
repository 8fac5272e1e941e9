/*
 * Stand-in for HighlightPro's MarginOffset (see HighlightPro.kt): how far a tip moves from where its
 * constraints put it, in pixels.
 */
package com.hyy.highlightpro.parameter

class MarginOffset(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
