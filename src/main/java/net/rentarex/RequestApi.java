package net.rentarex;

import org.json.JSONObject;

import reactive.Observable2;

public interface RequestApi {
    Observable2<JSONObject> uploadBytes(byte[] data, String fileName);

    Observable2<JSONObject> requestJson(String path, String body, String method);

    public class RequestException extends Exception {
        public int code;
        public String message;
    }
}
