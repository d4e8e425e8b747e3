// Stand-in for the event broker (not the real one): appends each outgoing message to a file per channel.
package org.kie.kogito.stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.eclipse.microprofile.reactive.messaging.spi.Connector;
import org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory;
import org.eclipse.microprofile.reactive.streams.operators.ReactiveStreams;
import org.eclipse.microprofile.reactive.streams.operators.SubscriberBuilder;

/**
 * Stand-in for the event broker, which can't be had here: an outgoing connector that appends each
 * message's payload as one line to the file {@code <folder>/<channel>.log}, where {@code folder} is
 * the connector's setting ({@code mp.messaging.connector.event-broker-stub.folder}).
 */
@ApplicationScoped
@Connector("event-broker-stub")
public class EventBrokerStubConnector implements OutgoingConnectorFactory {

    @Override
    public SubscriberBuilder<? extends Message<?>, Void> getSubscriberBuilder(Config config) {
        Path file = Paths.get(config.getValue("folder", String.class), config.getValue("channel-name", String.class) + ".log");
        return ReactiveStreams.<Message<?>> builder().forEach(message -> {
            append(file, message.getPayload() + "\n");
            message.ack();
        });
    }

    private static synchronized void append(Path file, String line) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
