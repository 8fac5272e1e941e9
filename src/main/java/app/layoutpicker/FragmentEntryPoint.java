package app.layoutpicker;

/**
 * The fragment base casts its component to this type and calls injectLayoutPickerFragment on the first attach.
 */
public interface FragmentEntryPoint {
  void injectLayoutPickerFragment();
}
