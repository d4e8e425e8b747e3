/*
 * Maps HTTP calls on /CreditDispute onto the one injected CreditDisputeProcess and answers with
 * each instance's toJson map. An unknown instance, or a task id that does not match, ends as
 * NotFoundException, which JAX-RS turns into a 404.
 */
package org.kie.kogito;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;

/**
 * REST access to the instances of the CreditDispute process, JSON in and out.
 */
@Path("/CreditDispute")
@Singleton
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class CreditDisputeResource {

    @Inject
    CreditDisputeProcess process;

    @POST
    @APIResponse(responseCode = "201", description = "The started instance's variables with its id")
    public Response start(Map<String, Object> variables) {
        // Answers 201 with the new instance's variables and id; no Location header is set.
        return Response.status(Response.Status.CREATED).entity(process.start(variables).toJson()).build();
    }

    @GET
    public List<Map<String, Object>> instances() {
        // Works on the snapshot list that instances() copies, so a concurrent start or abort does
        // not disturb the stream.
        return process.instances().stream().map(CreditDisputeProcess.Instance::toJson).collect(Collectors.toList());
    }

    @GET
    @Path("/{id}")
    public Map<String, Object> instance(@PathParam("id") String id) {
        return process.instance(id).orElseThrow(NotFoundException::new).toJson();
    }

    @GET
    @Path("/{id}/tasks")
    public List<Map<String, String>> tasks(@PathParam("id") String id) {
        return process.instance(id).orElseThrow(NotFoundException::new).tasks();
    }

    @POST
    @Path("/{id}/Review/{taskId}")
    public Map<String, Object> completeReview(@PathParam("id") String id, @PathParam("taskId") String taskId,
            Map<String, Object> outputs) {
        // A successful call removes the instance, so repeating it with the same ids gets a 404.
        return process.completeTask(id, taskId, outputs).orElseThrow(NotFoundException::new).toJson();
    }

    @DELETE
    @Path("/{id}")
    public Map<String, Object> abort(@PathParam("id") String id) {
        // Answers with the variables of the removed instance.
        return process.abort(id).orElseThrow(NotFoundException::new).toJson();
    }
}
