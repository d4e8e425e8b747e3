/*
 * Gives each subclass one ApplicationImpl started before its first test and stopped after its
 * last, plus helpers that send HTTP requests to port 8081 and parse JSON replies.
 */
package org.kie.kogito;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the service through ApplicationImpl, as Main does, for the tests of one class.
 */
abstract class StartedService {

    /**
     * The field is static in this base class, so all subclasses share one object, which JUnit's
     * class-level hooks start and stop again for each test class.
     */
    private static final ApplicationImpl APPLICATION = new ApplicationImpl();
    static final ObjectMapper JSON = new ObjectMapper();

    @BeforeAll
    static void start() {
        APPLICATION.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        APPLICATION.stop();
    }

    static HttpResponse<String> call(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8081" + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static Object json(HttpResponse<String> response) throws Exception {
        // Reading into Object yields a Map for a JSON object, a List for an array, and Integer or
        // Boolean for such values, which is why the tests compare against Map.of and List.of.
        return JSON.readValue(response.body(), Object.class);
    }
}
