/*
 * Appearance settings screen that shows two selectable lists, theme modes and app icons, each
 * opened with the stored choice highlighted. A tap on either list goes to a handler that receives
 * this activity and the full entry array. The theme choice is a title string read from the view
 * model's preferences, falling back to the system mode's title. The icon choice is a stored index.
 * The close icon and system back both leave the screen.
 */
package com.lanvirix.android.snapcard.ui.setting.appearance

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelLazy
import app.ui.appearance.AppIconAdapter
import app.ui.appearance.AppearanceModeAdapter
import app.ui.appearance.DismissClickListener
import app.ui.appearance.IconSelectHandler
import app.ui.appearance.ModeSelectHandler
import app.binding.viewBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityAppearanceBinding
import app.ui.GridSpacingDecoration
import app.model.IconOption
import app.model.ThemeMode
import app.ui.util.finishWithResultOk
import app.ui.util.overrideExitRight
import app.ui.util.setOnDebouncedClickListener

class AppearanceActivity : Hilt_AppearanceActivity() {

    val viewModel: AppearanceViewModel by ViewModelLazy(
        AppearanceViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private val binding by viewBinding(ActivityAppearanceBinding::inflate)

    override fun setupContent() {

        applyWindowStyle(true)

        // Passing the same array to the adapter and the handler keeps positions in the list and
        // indexes into the array aligned.
        val data = ThemeMode.entries.toTypedArray()
        val currentTheme = viewModel.localRepository.getMode() ?: ThemeMode.SYSTEM.title
        // If the stored title matches no entry, indexOfFirst yields -1 and the adapter receives
        // -1.
        val selectedIndex = data.indexOfFirst { it.title == currentTheme }
        val adapter = AppearanceModeAdapter(data, selectedIndex).apply {
            onSelected = ModeSelectHandler(this@AppearanceActivity, data)
        }

        binding.recyclerViewTheme.adapter = adapter

        val iconData = IconOption.entries.toTypedArray()
        // This is an index into IconOption.entries, so it must stay in range if that enum changes.
        // The default of 0 selects the first entry.
        val iconIndexSelected = viewModel.selectedIconIndex

        val appIconAdapter = AppIconAdapter(iconData, iconIndexSelected).apply {
            onSelected = IconSelectHandler(this@AppearanceActivity, iconData)
        }

        binding.recyclerViewAppIcon.adapter = appIconAdapter
        binding.recyclerViewAppIcon.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimension(R.dimen.icon_app_margin_left).toInt()
            )
        )

        // on close
        binding.imgBack.setOnDebouncedClickListener(DismissClickListener(this@AppearanceActivity))

        // on press back
        onBackPressedDispatcher.addCallback(
            this@AppearanceActivity,
            object : OnBackPressedCallback(true) {
                // The result helper runs before finish(), and the exit transition is applied after
                // it.
                override fun handleOnBackPressed() {
                    finishWithResultOk(this@AppearanceActivity)
                    finish()
                    overrideExitRight()
                }
            }
        )
    }
}
