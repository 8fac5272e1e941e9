/*
 * Keeps fixed references to a large screen on a ConstraintLayout root: an AppBarLayout, a Toolbar,
 * a CircleImageView, thirteen image views, twelve text views, two buttons, two Groups, two inner
 * ConstraintLayouts, two RecyclerViews, a CustomStepSeekBar and four plain views. Views reach it
 * only through the constructor, so the caller finds all 41 of them and passes them with the root
 * in constructor order. getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.CustomStepSeekBar;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileScreenBinding implements ViewBinding {
	@NonNull public final ConstraintLayout rootView;

	@NonNull public final AppBarLayout appBar;

	@NonNull public final AppCompatButton buttonOne;

	@NonNull public final AppCompatButton buttonTwo;

	/**
	 * This CircleImageView comes from the de.hdodenhof library. In the constructor it sits between
	 * imageTwo and imageThree.
	 */
	@NonNull public final CircleImageView circleImageView;

	/**
	 * A ConstraintLayout Group sets the visibility of every view it references, so changing
	 * groupOne or groupTwo shows or hides several views at once.
	 */
	@NonNull public final Group groupOne;

	@NonNull public final Group groupTwo;

	@NonNull public final AppCompatImageView imageEight;

	@NonNull public final AppCompatImageView imageEleven;

	@NonNull public final AppCompatImageView imageFive;

	@NonNull public final AppCompatImageView imageFour;

	@NonNull public final AppCompatImageView imageNine;

	@NonNull public final AppCompatImageView imageOne;

	@NonNull public final AppCompatImageView imageSeven;

	@NonNull public final AppCompatImageView imageSix;

	@NonNull public final AppCompatImageView imageTen;

	@NonNull public final AppCompatImageView imageThirteen;

	@NonNull public final AppCompatImageView imageThree;

	@NonNull public final AppCompatImageView imageTwelve;

	@NonNull public final AppCompatImageView imageTwo;

	@NonNull public final ConstraintLayout layoutOne;

	@NonNull public final ConstraintLayout layoutTwo;

	/**
	 * Typed as the app's CustomStepSeekBar widget. In the constructor it takes the slot right
	 * after imageThirteen.
	 */
	@NonNull public final CustomStepSeekBar recyclerTwo;

	@NonNull public final RecyclerView recyclerViewOne;

	@NonNull public final RecyclerView recyclerViewTwo;

	@NonNull public final Toolbar toolbarTwo;

	@NonNull public final AppCompatTextView tvEight;

	@NonNull public final AppCompatTextView tvEleven;

	@NonNull public final AppCompatTextView tvFive;

	@NonNull public final AppCompatTextView tvFour;

	@NonNull public final AppCompatTextView tvNine;

	@NonNull public final AppCompatTextView tvOne;

	@NonNull public final AppCompatTextView tvSeven;

	@NonNull public final AppCompatTextView tvSix;

	@NonNull public final AppCompatTextView tvTen;

	@NonNull public final AppCompatTextView tvThree;

	@NonNull public final AppCompatTextView tvTwo;

	@NonNull public final AppCompatTextView tvTwelve;

	/**
	 * viewOne to viewFour are plain View references. The constructor takes viewOne right after
	 * layoutOne and viewTwo right after layoutTwo.
	 */
	@NonNull public final View viewFour;

	@NonNull public final View viewOne;

	@NonNull public final View viewThree;

	@NonNull public final View viewTwo;

	/**
	 * Parameter order follows no single grouping. The appBar, groups, images, seek bar, lists and
	 * toolbar come first, then tvOne to tvSeven, buttonOne, tvEight, tvNine, buttonTwo, tvTen to
	 * tvTwelve, and finally the layouts and plain views. The thirteen AppCompatImageView and
	 * twelve AppCompatTextView parameters share types, so a shifted argument among them compiles
	 * and silently binds the wrong view; check each position against this order when editing
	 * calls.
	 */
	public ProfileScreenBinding(@NonNull final ConstraintLayout rootView,
			@NonNull final AppBarLayout appBar, @NonNull final Group groupOne,
			@NonNull final Group groupTwo,
			@NonNull final AppCompatImageView imageOne,
			@NonNull final AppCompatImageView imageTwo,
			@NonNull final CircleImageView circleImageView,
			@NonNull final AppCompatImageView imageThree,
			@NonNull final AppCompatImageView imageFour,
			@NonNull final AppCompatImageView imageFive,
			@NonNull final AppCompatImageView imageSix,
			@NonNull final AppCompatImageView imageSeven,
			@NonNull final AppCompatImageView imageEight,
			@NonNull final AppCompatImageView imageNine,
			@NonNull final AppCompatImageView imageTen,
			@NonNull final AppCompatImageView imageEleven,
			@NonNull final AppCompatImageView imageTwelve,
			@NonNull final AppCompatImageView imageThirteen,
			@NonNull final CustomStepSeekBar recyclerTwo,
			@NonNull final RecyclerView recyclerViewOne,
			@NonNull final RecyclerView recyclerViewTwo, @NonNull final Toolbar toolbarTwo,
			@NonNull final AppCompatTextView tvOne, @NonNull final AppCompatTextView tvTwo,
			@NonNull final AppCompatTextView tvThree, @NonNull final AppCompatTextView tvFour,
			@NonNull final AppCompatTextView tvFive, @NonNull final AppCompatTextView tvSix,
			@NonNull final AppCompatTextView tvSeven, @NonNull final AppCompatButton buttonOne,
			@NonNull final AppCompatTextView tvEight, @NonNull final AppCompatTextView tvNine,
			@NonNull final AppCompatButton buttonTwo,
			@NonNull final AppCompatTextView tvTen, @NonNull final AppCompatTextView tvEleven,
			@NonNull final AppCompatTextView tvTwelve,
			@NonNull final ConstraintLayout layoutOne, @NonNull final View viewOne,
			@NonNull final ConstraintLayout layoutTwo, @NonNull final View viewTwo,
			@NonNull final View viewThree, @NonNull final View viewFour) {
		// Each of the 41 non-root fields is assigned exactly once here, in field declaration order
		// rather than parameter order. A new field needs both a parameter and an assignment,
		// because a final field left unassigned will not compile.
		this.rootView = rootView;
		this.appBar = appBar;
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
		this.circleImageView = circleImageView;
		this.groupOne = groupOne;
		this.groupTwo = groupTwo;
		this.imageEight = imageEight;
		this.imageEleven = imageEleven;
		this.imageFive = imageFive;
		this.imageFour = imageFour;
		this.imageNine = imageNine;
		this.imageOne = imageOne;
		this.imageSeven = imageSeven;
		this.imageSix = imageSix;
		this.imageTen = imageTen;
		this.imageThirteen = imageThirteen;
		this.imageThree = imageThree;
		this.imageTwelve = imageTwelve;
		this.imageTwo = imageTwo;
		this.layoutOne = layoutOne;
		this.layoutTwo = layoutTwo;
		this.recyclerTwo = recyclerTwo;
		this.recyclerViewOne = recyclerViewOne;
		this.recyclerViewTwo = recyclerViewTwo;
		this.toolbarTwo = toolbarTwo;
		this.tvEight = tvEight;
		this.tvEleven = tvEleven;
		this.tvFive = tvFive;
		this.tvFour = tvFour;
		this.tvNine = tvNine;
		this.tvOne = tvOne;
		this.tvSeven = tvSeven;
		this.tvSix = tvSix;
		this.tvTen = tvTen;
		this.tvThree = tvThree;
		this.tvTwo = tvTwo;
		this.tvTwelve = tvTwelve;
		this.viewFour = viewFour;
		this.viewOne = viewOne;
		this.viewThree = viewThree;
		this.viewTwo = viewTwo;
	}

	/**
	 * Returns the outer ConstraintLayout, not layoutOne or layoutTwo.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
