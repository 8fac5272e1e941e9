/*
 * Observable Boolean value holder with a nullable static instance slot, which starts as null, and
 * an empty companion object.
 */
package com.lanvirix.android.snapcard.ui.paywall;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlagLiveData extends MutableLiveData<Boolean> {
    @Nullable
    public static FlagLiveData instance;

    @NotNull
    public static final FlagLiveData.Companion Companion = new FlagLiveData.Companion();

    public static final class Companion {

    }

}
