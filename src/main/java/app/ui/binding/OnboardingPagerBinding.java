/*
 * Keeps fixed references to a screen's ConstraintLayout root, two buttons, a CircleIndicator3, two
 * RecyclerViews, two text views and a ViewPager2, all passed in by the caller. The indicator and
 * the pager are held as separate references, and nothing in this class links them, so any
 * connection between them is made by the caller. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public final class OnboardingPagerBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppCompatImageButton buttonOne;

	@NonNull public final AppCompatButton buttonTwo;

	@NonNull public final CircleIndicator3 circleIndicatorOne;

	@NonNull public final RecyclerView recyclerViewOne;

	@NonNull public final RecyclerView recyclerViewTwo;

	@NonNull public final AppCompatTextView tvOne;

	@NonNull public final AppCompatTextView tvTwo;

	@NonNull public final ViewPager2 viewPagerOne;

	/**
	 * Takes buttonTwo, an AppCompatButton, before buttonOne, an AppCompatImageButton, so their
	 * different types catch a swap at compile time. The two RecyclerViews and the two text views
	 * share types, so a swap among them would not be caught.
	 */
	public OnboardingPagerBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppCompatButton buttonTwo,
			@NonNull final AppCompatImageButton buttonOne,
			@NonNull final CircleIndicator3 circleIndicatorOne,
			@NonNull final RecyclerView recyclerViewOne,
			@NonNull final RecyclerView recyclerViewTwo,
			@NonNull final AppCompatTextView tvOne,
			@NonNull final AppCompatTextView tvTwo,
			@NonNull final ViewPager2 viewPagerOne) {
		this.rootView = rootView;
		this.buttonTwo = buttonTwo;
		this.buttonOne = buttonOne;
		this.circleIndicatorOne = circleIndicatorOne;
		this.recyclerViewOne = recyclerViewOne;
		this.recyclerViewTwo = recyclerViewTwo;
		this.tvOne = tvOne;
		this.tvTwo = tvTwo;
		this.viewPagerOne = viewPagerOne;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
