/*
 * Subclasses AppGlideModule with no overrides, so Glide's base-class behavior stays unchanged.
 */
package com.lanvirix.android.snapcard.arch.modules;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {

}
