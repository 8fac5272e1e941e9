/*
 * Gathers a form-like screen's root layout and eleven of its views: a switch, two text inputs, a
 * Group, a header image, a NestedScrollView, a TabLayout, three text views and a custom pager.
 * Nothing is looked up here; the constructor stores the twelve views it receives and getRoot
 * returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.CustomWrapContentViewPager;
import com.google.android.material.tabs.TabLayout;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing
   * optionsGroup's visibility shows or hides all of them together.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * A NestedScrollView can host only one direct child, so content must stay wrapped in a single
   * container.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final CustomWrapContentViewPager pager;

  public SettingsBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat enableSwitch,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText emailInput,
      @NonNull Group optionsGroup, @NonNull AppCompatImageView headerImage,
      @NonNull NestedScrollView scrollContainer, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView hintText, @NonNull CustomWrapContentViewPager pager) {
    this.root = root;
    this.enableSwitch = enableSwitch;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.optionsGroup = optionsGroup;
    this.headerImage = headerImage;
    this.scrollContainer = scrollContainer;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
