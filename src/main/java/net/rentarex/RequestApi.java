/*
 * Declares a reactive network API that returns JSON: uploads of bytes under a file name, and
 * requests built from a path, a body and a method.
 */
package net.rentarex;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public interface RequestApi {
    Observable<JSONObject> uploadBytes(byte[] data, String fileName);

    Observable<JSONObject> requestJson(String path, String body, String method);

    public class RequestException extends Exception {
        public int code;
        public String message;
    }
}
