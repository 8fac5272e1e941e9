/*
 * Abstract base pairing MessageHandler with the service component marker; ServiceComponent
 * implements it.
 */
package app.di;

import app.messaging.MessageHandler;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
        MessageHandler,
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent {
}
