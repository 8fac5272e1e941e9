package app.ui.managesubscription;

/**
 * The generated component implements this; inject3() runs once per activity.
 */
public interface ManageSubscriptionInjector {

    void inject3();

}
