/*
 * Stand-in for the app's server (stubs/, see README): a plain JDK HttpServer on 127.0.0.1:80,
 * where stubs/hosts points api.example and service.example. It answers the paths the app posts
 * to: config levels, apk info and FAQ from the data file it is started with; the pictures it
 * serves are the ones uploaded to it; each upload is stored and answered "success", or "fail" when
 * the body lacks a key the app sends.
 */
package com.elmero.formaldehyde.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerStandIn {
    public static final File DATA_FILE = new File("stubs/server/data.json");

    private static final Map<String, String[]> UPLOAD_KEYS = new HashMap<String, String[]>();

    static {
        UPLOAD_KEYS.put("upload_User", new String[] { "pk_userId", "userPhoneType", "userAccount",
                "userPassword", "userName", "userPhoneNumber", "userQQ", "userMail", "userNote" });
        UPLOAD_KEYS.put("upload_Scene", new String[] { "pk_sceneId", "fk_userId", "sceneName" });
        UPLOAD_KEYS.put("upload_Formaldehydedata", new String[] { "pk_dataId", "fk_userId",
                "fk_sceneId", "dataFormaldehyde", "dataAddress", "dataDate", "dataNote" });
        UPLOAD_KEYS.put("upload_Opinion", new String[] { "pk_opnId", "fk_userId", "opnDate",
                "opnBody", "opnReply", "opnAddress", "opnContact" });
        UPLOAD_KEYS.put("upload_Picture", new String[] { "pk_picId", "fk_userId", "picAddress",
                "picData", "picDate", "picFormaldehyde", "picNote" });
        UPLOAD_KEYS.put("upload_THLog", new String[] { "fk_userId", "userPhoneType", "logDate",
                "logDataFile", "logDataText" });
    }

    private static ServerStandIn running;

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, List<JSONObject>> uploads = new HashMap<String, List<JSONObject>>();
    private final List<String> requests = new ArrayList<String>();

    private ServerStandIn(File dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server with this data file, in place of one already running. */
    public static synchronized ServerStandIn start(File dataFile) throws Exception {
        stop();
        running = new ServerStandIn(dataFile);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The paths, with their queries, asked for so far. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    /** The bodies stored under an upload path, in order. */
    public synchronized List<JSONObject> uploads(String path) {
        List<JSONObject> stored = uploads.get(path);
        return stored == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(stored);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        String body = read(exchange.getRequestBody());
        synchronized (this) {
            requests.add(query == null ? path : path + "?" + query);
        }
        try {
            if (UPLOAD_KEYS.containsKey(path)) {
                answer(exchange, 200, store(path, body));
            } else if (path.equals("get_Picture")) {
                answer(exchange, 200, picture(Integer.parseInt(query.substring(query.indexOf('=') + 1))));
            } else if (data.has(path)) {
                answer(exchange, 200, data.get(path).toString());
            } else {
                answer(exchange, 404, "");
            }
        } catch (Exception e) {
            answer(exchange, 500, String.valueOf(e));
        }
    }

    private synchronized String store(String path, String body) {
        JSONObject object;
        try {
            object = new JSONObject(body);
        } catch (Exception e) {
            return "fail";
        }
        for (String key : UPLOAD_KEYS.get(path)) {
            if (!object.has(key)) {
                return "fail";
            }
        }
        if (!uploads.containsKey(path)) {
            uploads.put(path, new ArrayList<JSONObject>());
        }
        uploads.get(path).add(object);
        return "success";
    }

    /** The n-th uploaded picture, counted from 1, or the text null. */
    private synchronized String picture(int n) throws Exception {
        List<JSONObject> pictures = uploads("upload_Picture");
        if (n < 1 || n > pictures.size()) {
            return "null";
        }
        JSONObject uploaded = pictures.get(n - 1);
        JSONObject picture = new JSONObject();
        for (String key : new String[] { "pk_picId", "picAddress", "picData", "picDate", "picFormaldehyde", "picNote" }) {
            picture.put(key, uploaded.get(key));
        }
        return new JSONArray().put(picture).toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
