/*
 * Holds final references to a form of seven AppCompatEditText fields, a constraint Group, a
 * ShapeableImageView, three AppCompatImageView views, two text views, a plain View and a
 * NestedScrollView, all under a ConstraintLayout root. The constructor only stores what it is
 * given and getRoot returns that root, so the binding adds no behaviour beyond handing out the
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText1;

    @NonNull
    public final AppCompatEditText editText2;

    @NonNull
    public final AppCompatEditText editText3;

    @NonNull
    public final AppCompatEditText editText4;

    @NonNull
    public final AppCompatEditText editText5;

    @NonNull
    public final AppCompatEditText editText6;

    @NonNull
    public final AppCompatEditText editText7;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
     * it references, so one change here can show or hide several of the form's views at once.
     */
    @NonNull
    public final Group group;

    /**
     * The only ShapeableImageView in the form; the three numbered image views are plain
     * AppCompatImageView, so shape styling is reachable only through this field.
     */
    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Typed only as View, so callers get base View methods such as visibility and background
     * without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Seventeen parameters, seven of them AppCompatEditText in a row, so swapping two edit texts
     * still compiles but binds the wrong field; keep arguments matched to the field names.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText1,
            @NonNull AppCompatEditText editText2, @NonNull AppCompatEditText editText3,
            @NonNull AppCompatEditText editText4, @NonNull AppCompatEditText editText5,
            @NonNull AppCompatEditText editText6, @NonNull AppCompatEditText editText7, @NonNull Group group,
            @NonNull ShapeableImageView imageView, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2, @NonNull View view) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.group = group;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
