/*
 * Stand-in for a CameraX internal under the minified name the app's merged app.tasks.ActionRunnable2
 * casts its target to (type 0): it holds the step (f) that h0.q0_2.a runs. The minified code no
 * longer tells which CameraX class this is, so whoever builds it supplies the step.
 */
package app.tasks

class t2_2(@JvmField val f: Runnable?)
