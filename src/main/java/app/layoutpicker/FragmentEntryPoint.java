package app.layoutpicker;

/**
 * The fragment base casts its component to this type and calls inject on the first attach.
 */
public interface FragmentEntryPoint {
  void inject();
}
