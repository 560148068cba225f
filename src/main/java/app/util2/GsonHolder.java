/*
 * Holds one Gson instance, created when the class loads and returned to every caller.
 */
package app.util2;

public class GsonHolder {

    private static final com.google.gson.Gson gson = new com.google.gson.Gson();

    public static com.google.gson.Gson getGson(){
        return gson;
    }
}
