package org.kie.kogito;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CreditDisputeResourceTest extends StartedService {

    @Test
    void disputeRunsThroughItsReviewToCompletion() throws Exception {
        HttpResponse<String> started = call("POST", "/CreditDispute", "{\"amount\":120,\"customer\":\"ann\"}");
        assertEquals(201, started.statusCode());
        Map<?, ?> instance = (Map<?, ?>) json(started);
        String id = (String) instance.get("id");
        assertEquals(Map.of("id", id, "amount", 120, "customer", "ann"), instance);
        assertEquals(List.of(instance), json(call("GET", "/CreditDispute", null)));
        assertEquals(instance, json(call("GET", "/CreditDispute/" + id, null)));

        List<?> tasks = (List<?>) json(call("GET", "/CreditDispute/" + id + "/tasks", null));
        assertEquals(1, tasks.size());
        Map<?, ?> task = (Map<?, ?>) tasks.get(0);
        assertEquals("Review", task.get("name"));

        HttpResponse<String> completed = call("POST", "/CreditDispute/" + id + "/Review/" + task.get("id"),
                "{\"approved\":true,\"amount\":100}");
        assertEquals(200, completed.statusCode());
        assertEquals(Map.of("id", id, "amount", 100, "customer", "ann", "approved", true), json(completed));
        assertEquals(List.of(), json(call("GET", "/CreditDispute", null)));
    }

    @Test
    void unknownInstancesAndTasksAreNotFound() throws Exception {
        String id = (String) ((Map<?, ?>) json(call("POST", "/CreditDispute", "{}"))).get("id");
        assertEquals(404, call("POST", "/CreditDispute/" + id + "/Review/unknown", "{}").statusCode());
        assertEquals(404, call("GET", "/CreditDispute/unknown", null).statusCode());
        assertEquals(404, call("GET", "/CreditDispute/unknown/tasks", null).statusCode());
        assertEquals(404, call("POST", "/CreditDispute/unknown/Review/unknown", "{}").statusCode());
        assertEquals(200, call("DELETE", "/CreditDispute/" + id, null).statusCode());
        assertEquals(404, call("DELETE", "/CreditDispute/" + id, null).statusCode());
    }
}
