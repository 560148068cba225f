/*
 * Keeps five language tables, each parsed from a JSON file copied out of the app's assets into its
 * files directory. Construction copies fresh files on first run or when the app version digits
 * pass the stored ones, then loads the saved language. Later requests parse each language on
 * demand and cache it in its own map. init must run before getInstance, and LanguagePrefs must
 * already be initialised because the constructor reads and writes it.
 */
package pco;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.common.GlobalConfig;
import vnh.LanguagePrefs;

public class LanguageStore {
    /**
     * One parsed table per language, mapping section to key to text; each stays empty until first
     * selected.
     */
    private Map<String, Map<String, String>> simplified = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> traditional = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> english = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> thai = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> malay = new HashMap<String, Map<String, String>>();
    private Context context;
    private static LanguageStore instance;

    public LanguageStore(Context context) {
        this.context = context;
        // Assets are copied on the first run, or when the app's version digits are numerically
        // greater than the stored ones.
        if (!LanguagePrefs.isLanguageCopied() || compareDigits(getVersionDigits(), LanguagePrefs.getLanguageVersion()) > 0) {
            // Old copies are deleted before fresh ones are written, and the version is recorded
            // only after copying.
            copyBundledFiles();
            copyAllAssets();
            LanguagePrefs.setLanguageCopied();
            LanguagePrefs.setLanguageVersion(getVersionDigits());
        }
        selectLanguage(LanguagePrefs.getLanguageType());
    }

    /**
     * Removes the copied JSON files from the files directory, skipping any that are absent.
     */
    private void copyBundledFiles() {

        deleteFile("language-s.json");
        deleteFile("language-t.json");
        deleteFile("language-e.json");
        deleteFile("language-thai.json");
        deleteFile("language-ms.json");

    }

    /**
     * Compares digit strings as numbers by length first, e.g. "100" beats "99" on length and "120"
     * beats "115" on characters.
     */
    private static int compareDigits(String a, String b) {
        if (a.length() != b.length()) {
            return a.length() - b.length();
        }
        return a.compareTo(b);
    }

    private String getVersionDigits() {
        // Removes every non-digit character from the version code's text, so only digits reach
        // compareDigits.
        return Pattern.compile("[^0-9]").matcher(String.valueOf(GlobalConfig.getVersionCode())).replaceAll("");
    }

    /**
     * Streams one asset into a same-named file in the files directory in 1 KB chunks, and
     * try-with-resources closes both streams. A failure is only printed, so readFile may later
     * find no file and return "".
     */
    private void copyAsset(String fileName) {
        String path = context.getFilesDir().toString() + File.separator + fileName;
        try (InputStream inputStream = context.getAssets().open(fileName);
             FileOutputStream fileOutputStream = new FileOutputStream(new File(path))) {
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInto(Map<String, Map<String, String>> result, String fileName) {
        // Only an empty map is parsed, so each language is read from disk once; a failed parse
        // leaves the map empty, and it is retried on the next request.
        if (result.isEmpty()) {
            String i18String = readFile(fileName);
            try {
                // Expected shape is {"section":{"key":"text"}}, e.g. {"home":{"title":"Hi"}} gives
                // result["home"]["title"] = "Hi".
                JSONObject jsonObjectA = new JSONObject(i18String);
                Iterator<String> iterator = jsonObjectA.keys();
                String fatherKey = null;
                while (iterator.hasNext()) {
                    fatherKey = iterator.next();
                    if (result.get(fatherKey) == null) {//父节点
                        result.put(fatherKey, new HashMap<String, String>());
                    }
                    Map<String, String> resultMap = result.get(fatherKey);
                    JSONObject jsonObjectB = jsonObjectA.optJSONObject(fatherKey);
                    Iterator<String> iterator2 = jsonObjectB.keys();
                    String sonKey = null;
                    while (iterator2.hasNext()) {
                        sonKey = iterator2.next();
                        // optString turns non-string values such as numbers into their text.
                        resultMap.put(sonKey, jsonObjectB.optString(sonKey));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole file as UTF-8 with a buffer sized by available(). It returns "" when the
     * file is missing or reading fails, and JSONObject then rejects that text.
     */
    private String readFile(String fileName) {
        String filePath = context.getFilesDir().toString() + File.separator + fileName;

        File file = new File(filePath);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                String res = new String(buffer, StandardCharsets.UTF_8);
                fis.close();
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Throws until init has created the instance.
     */
    public static LanguageStore getInstance() {
        if (instance == null) {
            throw new RuntimeException("must first call init method");
        }
        return instance;
    }

    /**
     * A type not listed falls back to language-s.json; the returned map is the cached one, so
     * callers share it.
     */
    private Map<String, Map<String, String>> selectLanguage(String type) {
        Map<String, Map<String, String>> result = null;
        switch (type) {
            case "zh_HK":
                loadInto(traditional, "language-t.json");
                result = traditional;
                break;
            case "en_US":
                loadInto(english, "language-e.json");
                result = english;
                break;
            case "th-rTH":
                loadInto(thai, "language-thai.json");
                result = thai;
                break;
            case "ms_MY":
                loadInto(malay, "language-ms.json");
                result = malay;
                break;
            default:
                loadInto(simplified, "language-s.json");
                result = simplified;
                break;
        }
        return result;
    }

    /**
     * Checked outside and inside the lock, so only the first call constructs the store, and
     * contexts passed later are ignored.
     */
    public static void init(Context context) {
        if (null == instance) {
            synchronized (LanguageStore.class) {
                if (null == instance) {
                    instance = new LanguageStore(context);
                }
            }
        }
    }

    /**
     * Copies the same five files that copyBundledFiles deletes.
     */
    private void copyAllAssets() {
        copyAsset("language-s.json");
        copyAsset("language-t.json");
        copyAsset("language-e.json");
        copyAsset("language-thai.json");
        copyAsset("language-ms.json");
    }

    private void deleteFile(String fileName) {
        String path = context.getFilesDir().toString() + File.separator + fileName;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * With the version stored as "0", a later construction finds the app version greater (e.g.
     * "25" is longer than "0") and copies the assets again; cached maps are not cleared.
     */
    public void reset() {
        copyBundledFiles();
        LanguagePrefs.setLanguageVersion("0");
    }

    public Map<String, Map<String, String>> getCurrent() {
        // Reads the saved language type on each call rather than keeping it in a field.
        String type = LanguagePrefs.getLanguageType();
        return getLanguageMap(type);
    }

    public Map<String, Map<String, String>> loadLanguage(String type) {
        // The choice is saved before loading, so it persists even if the table comes back empty.
        LanguagePrefs.setLanguageType(type);
        return getLanguageMap(type);
    }

    public Map<String, Map<String, String>> getLanguageMap(String type) {
        return selectLanguage(type);
    }

}
