/*
 * Opens the store page of the fixed package com.example.otherapp, using the market scheme first
 * and the web store URL if no activity handles that.
 */
package app.setting.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class RateAppClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            // The package id is hard-coded here rather than read from the running app.
            try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.otherapp")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException leads to the web fallback; any other exception
                // passes through.
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=com.example.otherapp"
                        )
                    )
                )
            }
        }
    }
}
