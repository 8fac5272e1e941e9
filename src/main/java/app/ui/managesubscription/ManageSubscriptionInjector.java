package app.ui.managesubscription;

/**
 * The generated component implements this; injectManageSubscription() runs once per activity.
 */
public interface ManageSubscriptionInjector {

    void injectManageSubscription();

}
