/*
 * Inflates the classic item layout and collects four of its views into a binding, after checking
 * that nine child ids are all present. inflate looks each id up in a fixed order and remembers the
 * id being tried. On the first miss it leaves the labeled block and throws with that id's resource
 * name. The constructor and getRoot only store and return views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvirix.android.snapcard.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Type-safe view binding for {@link R.layout.item_layout_classic}.
 *
 * @usage <code>ClassicItemBinding.inflate(...)</code>
 */

public final class ClassicItemBinding implements ViewBinding {

    /**
     * Root of the inflated layout. inflate obtains it by casting the inflated view, so the
     * layout's top element must be a ConstraintLayout or a ClassCastException follows.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final RoundedImageView backgroundImage;
    @NonNull
    public final View container;

    public ClassicItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView image,
                               @NonNull AppCompatTextView nameText,
                               @NonNull RoundedImageView backgroundImage,
                               @NonNull View container) {
        this.rootView = rootView;
        this.image = image;
        this.nameText = nameText;
        this.backgroundImage = backgroundImage;
        this.container = container;
    }

    /**
     * @return an ClassicItemBinding object with the appropriate initialized fields
     */
    @NonNull
    public static ClassicItemBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent) {
        // Passing false for attachToRoot lets the parent supply layout parameters while leaving
        // the new view detached; adding it to a parent is left to the caller.
        View root = inflater.inflate(R.layout.item_layout_classic, parent, false);
        // Holds the id of the last looked-up view, reported when it is missing.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so reaching the throw
        // below always means one id was missing.
        missingId:
        {
            // The circle image is only checked for presence; it is not passed to the constructor.
            id = R.id.circleImageView;
            CircleImageView circleImageView = ViewBindings.findChildViewById(root, id);
            if (circleImageView == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            AppCompatImageView imageSelect = ViewBindings.findChildViewById(root, id);
            if (imageSelect == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            // The nameText field receives this tvNameLayout view, not the tvName view found just
            // above.
            id = R.id.tvNameLayout;
            AppCompatTextView nameLayoutText = ViewBindings.findChildViewById(root, id);
            if (nameLayoutText == null) {
                break missingId;
            }

            id = R.id.view1;
            AppCompatTextView view1 = ViewBindings.findChildViewById(root, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            AppCompatTextView view2 = ViewBindings.findChildViewById(root, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            AppCompatTextView view3 = ViewBindings.findChildViewById(root, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            RoundedImageView background = ViewBindings.findChildViewById(root, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.viewContainer;
            View container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            // Four of the nine views are stored: imgSelect as image, tvNameLayout as nameText,
            // viewBackground as backgroundImage and viewContainer as container.
            return new ClassicItemBinding((ConstraintLayout) root, imageSelect, nameLayoutText, background, container);
        }
        // id still holds the value of the failed lookup. For example, if imgSelect were missing,
        // the message would end with that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * @inheritDoc
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
