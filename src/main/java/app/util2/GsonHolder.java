package app.util2;

public class GsonHolder {

    /**
     * One instance for the whole process, created when the class loads.
     */
    private static final com.google.gson.guh_2 gson = new com.google.gson.guh_2();

    public static com.google.gson.guh_2 getGson(){
        return gson;
    }
}
