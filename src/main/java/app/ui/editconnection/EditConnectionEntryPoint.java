package app.ui.editconnection;

/**
 * The fragment base casts its component to this type and calls injectEditConnection on the first attach.
 */
public interface EditConnectionEntryPoint {
   void injectEditConnection();
}
