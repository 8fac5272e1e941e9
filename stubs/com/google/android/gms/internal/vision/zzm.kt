/*
 * Stand-in for the Mobile Vision barcode detector's handle on Play services' native detector
 * (play-services-vision's internal zzm), made from a context and the options (zzk). The detection
 * itself is the stand-in se.b_2.
 */
package com.google.android.gms.internal.vision

import android.content.Context

class zzm(val context: Context, val options: zzk)
