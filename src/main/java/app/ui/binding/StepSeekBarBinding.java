/*
 * Holds a CustomStepSeekBar with thirteen nested ImageItemBinding steps, six text views, two
 * ShapeableImageViews, a constraint Group and a plain View, all under a ConstraintLayout root. The
 * steps are kept as whole bindings, so a caller reaches a step's own views through that step's
 * binding rather than through this class. The constructor only stores its arguments and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvirix.android.snapcard.ui.widget.CustomStepSeekBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class StepSeekBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ShapeableImageView imageView2;

    /**
     * step1 to step13 are declared in text order (step1, step10 to step13, then step2 to step9),
     * but the constructor takes them in numeric order, so match arguments by name, not by field
     * position.
     */
    @NonNull
    public final ImageItemBinding step1;

    @NonNull
    public final ImageItemBinding step10;

    @NonNull
    public final ImageItemBinding step11;

    @NonNull
    public final ImageItemBinding step12;

    @NonNull
    public final ImageItemBinding step13;

    @NonNull
    public final ImageItemBinding step2;

    @NonNull
    public final ImageItemBinding step3;

    @NonNull
    public final ImageItemBinding step4;

    @NonNull
    public final ImageItemBinding step5;

    @NonNull
    public final ImageItemBinding step6;

    @NonNull
    public final ImageItemBinding step7;

    @NonNull
    public final ImageItemBinding step8;

    @NonNull
    public final ImageItemBinding step9;

    /**
     * Typed as CustomStepSeekBar, so that class's own methods are reachable on this field without
     * a cast.
     */
    @NonNull
    public final CustomStepSeekBar stepSeekBar;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final AppCompatTextView textView6;

    /**
     * Only a View, so callers get base View methods unless they cast.
     */
    @NonNull
    public final View view;

    /**
     * With thirteen ImageItemBinding parameters in a row and six AppCompatTextView parameters
     * after stepSeekBar, a shifted argument still compiles; for example, passing the third step in
     * the step2 slot leaves this.step2 pointing at the third step's views.
     */
    public StepSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull ShapeableImageView imageView, @NonNull ShapeableImageView imageView2,
            @NonNull ImageItemBinding step1, @NonNull ImageItemBinding step2, @NonNull ImageItemBinding step3,
            @NonNull ImageItemBinding step4, @NonNull ImageItemBinding step5, @NonNull ImageItemBinding step6,
            @NonNull ImageItemBinding step7, @NonNull ImageItemBinding step8, @NonNull ImageItemBinding step9,
            @NonNull ImageItemBinding step10, @NonNull ImageItemBinding step11, @NonNull ImageItemBinding step12,
            @NonNull ImageItemBinding step13, @NonNull CustomStepSeekBar stepSeekBar,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6, @NonNull View view) {
        this.rootView = rootView;
        this.group = group;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
        this.step7 = step7;
        this.step8 = step8;
        this.step9 = step9;
        this.step10 = step10;
        this.step11 = step11;
        this.step12 = step12;
        this.step13 = step13;
        this.stepSeekBar = stepSeekBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
