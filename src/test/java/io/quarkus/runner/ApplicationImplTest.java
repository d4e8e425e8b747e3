/*
 * Checks that ApplicationImpl, started with no arguments, answers a GET on /CreditDispute at
 * localhost port 8081 with status 200, and that once stopped it no longer accepts connections on
 * that port.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @Test
    void startsAnswersHttpAndStops() throws Exception {
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[0]);
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create("http://localhost:8081/CreditDispute")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, response.statusCode());
        } finally {
            // Stopping in finally frees port 8081 even when the request or assertion fails, so the
            // later connection check and other classes using that port are not left facing a
            // running listener.
            application.stop();
        }
        // The Socket constructor connects at once, so a refused connection raises
        // ConnectException; a successful connect would fail the assertion.
        assertThrows(ConnectException.class, () -> new Socket("localhost", 8081).close());
    }
}
