package com.valmerix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmerix.retrofit2.RestClient;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in on a free port before each test, points the app at it, and stops it after. */
public final class BackendRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String getBaseUrl() {
        return server.getBaseUrl();
    }

    /** A list of the store, changed in place. */
    public JsonArray list(String name) {
        return server.store.list(name);
    }

    /** An object of the store, changed in place. */
    public JsonObject object(String name) {
        return server.store.object(name);
    }

    /** The lock every endpoint holds while it answers: held, it makes the stand-in slow. */
    public Object lock() {
        return server.store;
    }
}
