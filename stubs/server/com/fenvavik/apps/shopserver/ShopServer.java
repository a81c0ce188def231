package com.fenvavik.apps.shopserver;

import com.fenvavik.apps.R;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop server (not rebuilt here): a plain local HTTP server on the port of the app's
 * own base-URL setting (string resource api_base_url, which points at this machine). It answers each
 * path with the JSON reply it was given for that path and records every request it receives; a path
 * it was given no reply for gets a 404.
 */
public final class ShopServer {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    public ShopServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                String reply = replies.get(pathOf(request));
                if (reply == null) {
                    return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"message\":\"no reply for this path\"}");
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(reply);
            }
        });
    }

    /** Answers requests to path (no leading slash, no query) with this whole JSON body. */
    public ShopServer reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** Answers path with a successful envelope around dataJson: {"code":0,"message":"","data":dataJson}. */
    public ShopServer ok(String path, String dataJson) {
        return reply(path, "{\"code\":0,\"message\":\"\",\"data\":" + dataJson + "}");
    }

    /** Answers path with a failed envelope carrying this message. */
    public ShopServer fail(String path, int code, String message) {
        return reply(path, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}");
    }

    /** Starts listening on the port of the app's base-URL setting. */
    public ShopServer start() {
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
            server.start(InetAddress.getByName("127.0.0.1"), URI.create(base).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Every request received so far, oldest first. */
    public List<RecordedRequest> requests() {
        return new ArrayList<>(received);
    }

    /** The latest request received for path (no leading slash, no query), or null. */
    public RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : received) {
            if (pathOf(r).equals(path)) found = r;
        }
        return found;
    }

    /** How many requests were received for path. */
    public int count(String path) {
        int n = 0;
        for (RecordedRequest r : received) {
            if (pathOf(r).equals(path)) n++;
        }
        return n;
    }

    private static String pathOf(RecordedRequest r) {
        String p = r.getPath();
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        return p.startsWith("/") ? p.substring(1) : p;
    }
}
