/* Stand-in for Mobile Vision's Barcode (minified se.a_2): o is its raw value. See b_2.kt. */
package se

class a_2(@JvmField val o: String?)
