package org.kie.kogito;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Channel;
import org.eclipse.microprofile.reactive.messaging.Emitter;

import io.vertx.core.json.JsonObject;

/**
 * Sends one JSON message per change of a CreditDispute instance through the emitters that the
 * reactive messaging task declares; each names the process, the instance and the event.
 */
@ApplicationScoped
public class CreditDisputeEvents {

    @Inject
    @Channel("kogito-processinstances-events")
    Emitter<String> processInstances;

    @Inject
    @Channel("kogito-usertaskinstances-events")
    Emitter<String> userTaskInstances;

    @Inject
    @Channel("kogito-variables-events")
    Emitter<String> variables;

    /** The instance was started, completed or aborted. */
    public void processInstance(CreditDisputeProcess.Instance instance, String event) {
        // Each call sends one encoded JSON text carrying processId, processInstanceId and event.
        processInstances.send(message(instance, event).encode());
    }

    /** The instance's Review task was created or completed. */
    public void userTask(CreditDisputeProcess.Instance instance, String event) {
        // Goes to its own channel. taskId is the id that the Review completion path needs.
        userTaskInstances.send(message(instance, event)
                .put("taskId", instance.taskId)
                .put("taskName", CreditDisputeProcess.TASK_NAME)
                .encode());
    }

    /** A variable of the instance was set or changed to the value. */
    public void variable(CreditDisputeProcess.Instance instance, String event, String name, Object value) {
        // encode must be able to write the value. Values read from a JSON request body are maps,
        // lists, strings, numbers, booleans or null.
        variables.send(message(instance, event).put("variableName", name).put("value", value).encode());
    }

    private static JsonObject message(CreditDisputeProcess.Instance instance, String event) {
        // These fields are common to every message; task and variable messages add their fields on
        // top.
        return new JsonObject()
                .put("processId", CreditDisputeProcess.PROCESS_ID)
                .put("processInstanceId", instance.id)
                .put("event", event);
    }
}
