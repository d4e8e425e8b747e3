/*
 * Drives the CreditDispute process through its REST endpoints on the service that StartedService
 * runs, checking both the JSON replies and the messages written per event channel. One test starts
 * an instance, reads it back alone and in the list, completes its single Review task with changed
 * data and sees it leave the list. Another aborts an instance, and a third expects 404 for unknown
 * instance and task ids. Event checks read the per-channel log files, which all tests of the class
 * share, so events are filtered by the instance id.
 */
package org.kie.kogito;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CreditDisputeResourceTest extends StartedService {

    @Test
    void disputeRunsThroughItsReviewToCompletion() throws Exception {
        HttpResponse<String> started = call("POST", "/CreditDispute", "{\"amount\":120,\"customer\":\"ann\"}");
        assertEquals(201, started.statusCode());
        Map<?, ?> instance = (Map<?, ?>) json(started);
        String id = (String) instance.get("id");
        // Map equality compares the whole map, so the reply must hold exactly the generated id
        // plus the posted variables and no other keys.
        assertEquals(Map.of("id", id, "amount", 120, "customer", "ann"), instance);
        // The listing must equal a one-element list, so this passes only when no other active
        // instance exists at this point.
        assertEquals(List.of(instance), json(call("GET", "/CreditDispute", null)));
        assertEquals(instance, json(call("GET", "/CreditDispute/" + id, null)));

        List<?> tasks = (List<?>) json(call("GET", "/CreditDispute/" + id + "/tasks", null));
        assertEquals(1, tasks.size());
        Map<?, ?> task = (Map<?, ?>) tasks.get(0);
        assertEquals("Review", task.get("name"));

        // The path names the task by its name and id; the body is the task output, which adds
        // approved and overwrites amount, so 120 becomes 100.
        HttpResponse<String> completed = call("POST", "/CreditDispute/" + id + "/Review/" + task.get("id"),
                "{\"approved\":true,\"amount\":100}");
        assertEquals(200, completed.statusCode());
        assertEquals(Map.of("id", id, "amount", 100, "customer", "ann", "approved", true), json(completed));
        // Completing the only task ends the instance, so the list is empty afterwards.
        assertEquals(List.of(), json(call("GET", "/CreditDispute", null)));

        assertEquals(List.of("started", "completed"), events("kogito-processinstances-events", id, "event"));
        assertEquals(List.of("created:Review", "completed:Review"), events("kogito-usertaskinstances-events", id,
                "event", "taskName"));
        // The expected order is the two start inputs, then approved as a newly set variable, then
        // amount as a change from 120 to 100.
        assertEquals(List.of("set:amount:120", "set:customer:ann", "set:approved:true", "changed:amount:100"),
                events("kogito-variables-events", id, "event", "variableName", "value"));
    }

    @Test
    void abortedDisputeEnds() throws Exception {
        String id = (String) ((Map<?, ?>) json(call("POST", "/CreditDispute", "{\"amount\":5}"))).get("id");
        HttpResponse<String> aborted = call("DELETE", "/CreditDispute/" + id, null);
        assertEquals(200, aborted.statusCode());
        assertEquals(Map.of("id", id, "amount", 5), json(aborted));
        assertEquals(404, call("GET", "/CreditDispute/" + id, null).statusCode());

        assertEquals(List.of("started", "aborted"), events("kogito-processinstances-events", id, "event"));
        // Only a created event is expected for the task: aborting the instance is not expected to
        // produce a completed event for Review.
        assertEquals(List.of("created"), events("kogito-usertaskinstances-events", id, "event"));
        // Only amount was posted, so it is the only variable event.
        assertEquals(List.of("set:amount:5"), events("kogito-variables-events", id, "event", "variableName", "value"));
    }

    @Test
    void unknownInstancesAndTasksAreNotFound() throws Exception {
        String id = (String) ((Map<?, ?>) json(call("POST", "/CreditDispute", "{}"))).get("id");
        // The instance exists here, so this 404 comes from the unknown task id alone.
        assertEquals(404, call("POST", "/CreditDispute/" + id + "/Review/unknown", "{}").statusCode());
        assertEquals(404, call("GET", "/CreditDispute/unknown", null).statusCode());
        assertEquals(404, call("GET", "/CreditDispute/unknown/tasks", null).statusCode());
        assertEquals(404, call("POST", "/CreditDispute/unknown/Review/unknown", "{}").statusCode());
        assertEquals(404, call("DELETE", "/CreditDispute/unknown", null).statusCode());
    }

    /** The given fields, joined by ':', of each line that the event broker stand-in wrote for the instance. */
    static List<String> events(String channel, String instanceId, String... fields) throws Exception {
        // The folder is read from the same property name that configures the connector's folder,
        // and each channel has its own file named after the channel with a .log suffix.
        Path file = Paths.get(System.getProperty("mp.messaging.connector.event-broker-stub.folder"), channel + ".log");
        List<String> events = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            Map<?, ?> message = JSON.readValue(line, Map.class);
            // equals is called on the field values, so a line lacking processId or
            // processInstanceId would throw NullPointerException rather than be skipped.
            if (message.get("processId").equals("CreditDispute") && message.get("processInstanceId").equals(instanceId)) {
                // Missing fields turn into the text null through String.valueOf; for example the
                // fields event and taskName of a task creation give created:Review.
                events.add(Arrays.stream(fields).map(field -> String.valueOf(message.get(field)))
                        .collect(Collectors.joining(":")));
            }
        }
        return events;
    }
}
