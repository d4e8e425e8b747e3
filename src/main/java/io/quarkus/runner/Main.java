package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Starts the service: Quarkus.run loads ApplicationImpl and runs it until it is stopped.
 */
public class Main {

    public static void main(String[] args) {
        // The arguments reach ApplicationImpl.doStart, which stores them in the StartupContext.
        Quarkus.run(args);
    }
}
