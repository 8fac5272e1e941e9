package app.runner;

/**
 * Runs a task and returns its result. Where it runs is up to the implementation.
 */
public interface TaskRunner {

    <T> T run(Task<T> task);

    interface Task<T> {

        T execute();

    }

    /** Told when the file a task renders into is ready. */
    interface Listener {

        void onFileReady(java.io.File file);

    }

}
