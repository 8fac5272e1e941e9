package app.ui.editconnection;

/**
 * The fragment base casts its component to this type and calls inject on the first attach.
 */
public interface EditConnectionEntryPoint {
   void inject();
}
