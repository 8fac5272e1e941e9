package app.di;

import app.messaging.MessageHandler;

/**
 * ServiceComponent overrides MessageHandler's handleMessage for this set.
 */
public abstract class ServiceComponentBase implements
        MessageHandler,
        ml.a_2 {
}
