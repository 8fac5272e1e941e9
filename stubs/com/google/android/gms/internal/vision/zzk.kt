/*
 * Stand-in for the Mobile Vision barcode detector's options (play-services-vision's internal
 * zzk, the parcel handed to its native detector): zza holds the barcode formats asked for
 * (256 is QR code). The detector itself is on-device Play services, a host: see se/b_2.kt.
 */
package com.google.android.gms.internal.vision

class zzk {
    @JvmField
    var zza: Int = 0
}
