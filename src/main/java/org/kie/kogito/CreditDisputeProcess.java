package org.kie.kogito;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * The CreditDispute process, its instances held in memory: an instance starts with the variables it
 * is given, waits on one user task, Review, and ends when that task is completed or when it is
 * aborted.
 */
@ApplicationScoped
public class CreditDisputeProcess {

    public static final String PROCESS_ID = "CreditDispute";
    public static final String TASK_NAME = "Review";

    @Inject
    CreditDisputeEvents events;

    /** The active instances by id, in the order they started. */
    private final Map<String, Instance> instances = new LinkedHashMap<>();

    public synchronized Instance start(Map<String, Object> variables) {
        // The instance id and task id are separate random UUIDs, and completing the task needs
        // both.
        Instance instance = new Instance(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        instances.put(instance.id, instance);
        // Event order is: started, one event per given variable, then task created.
        events.processInstance(instance, "started");
        setVariables(instance, variables);
        events.userTask(instance, "created");
        return instance;
    }

    public synchronized List<Instance> instances() {
        // Returns a copy of the list, so callers iterate outside the lock. The Instance objects
        // themselves are shared.
        return new ArrayList<>(instances.values());
    }

    public synchronized Optional<Instance> instance(String id) {
        return Optional.ofNullable(instances.get(id));
    }

    /** Merges the outputs into the variables and completes the task and the instance. */
    public synchronized Optional<Instance> completeTask(String id, String taskId, Map<String, Object> outputs) {
        Instance instance = instances.get(id);
        // An unknown id and a wrong task id both give empty, which the resource answers with 404.
        if (instance == null || !instance.taskId.equals(taskId)) {
            return Optional.empty();
        }
        // Outputs are merged before removal, so the returned instance holds them. Events are task
        // completed, then process completed.
        setVariables(instance, outputs);
        events.userTask(instance, "completed");
        instances.remove(id);
        events.processInstance(instance, "completed");
        return Optional.of(instance);
    }

    public synchronized Optional<Instance> abort(String id) {
        // An unknown, completed or already aborted id gives empty and sends no event.
        Optional<Instance> instance = Optional.ofNullable(instances.remove(id));
        instance.ifPresent(aborted -> events.processInstance(aborted, "aborted"));
        return instance;
    }

    /** Sets each variable, sending "set" for a new one and "changed" for one whose value changes. */
    private void setVariables(Instance instance, Map<String, Object> values) {
        // An existing name whose value is equal by Objects.equals sends nothing.
        values.forEach((name, value) -> {
            // containsKey decides newness, because put returning null cannot tell a missing name
            // from one that holds null. For example, a new name set to null still sends "set".
            boolean isNew = !instance.variables.containsKey(name);
            Object old = instance.variables.put(name, value);
            if (isNew || !Objects.equals(old, value)) {
                events.variable(instance, isNew ? "set" : "changed", name, value);
            }
        });
    }

    /**
     * The ids never change; variables change only through CreditDisputeProcess.
     */
    public static class Instance {

        final String id;
        final String taskId;
        final Map<String, Object> variables = new LinkedHashMap<>();

        Instance(String id, String taskId) {
            this.id = id;
            this.taskId = taskId;
        }

        /** The variables with the instance's id, as the REST resource answers them. */
        public Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            // Variables go in after id, so a variable named "id" replaces the instance id in the
            // answer.
            json.putAll(variables);
            return json;
        }

        public List<Map<String, String>> tasks() {
            // An active instance always has exactly one task, Review.
            return List.of(Map.of("id", taskId, "name", TASK_NAME));
        }
    }
}
