/*
 * Holds one title bar button description that Gson fills from JSON keys, and decides whether it
 * can be shown. isValid accepts only positions 1 and 2 and then checks by type. buildCustomIcon
 * turns a Base64-encoded image into a drawable, and isValid also calls it for the custom_icon
 * type, so validating such a button decodes the image once and building it decodes it again.
 */
package app.jsbridge.titlebar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.yx.basic.utils.log.AppLogger;

import com.google.gson.annotations.SerializedName;

public class JsTitleBarButton {
    @SerializedName("type")
    private String type;

    @SerializedName("position")
    private int position;

    @SerializedName("icon")
    private String icon;

    @SerializedName("text")
    private String text;

    @SerializedName("clickCallback")
    private String clickCallback;

    @SerializedName("custom_icon")
    private String customIcon;

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null when type is not custom_icon or the payload is empty, when the decoded bytes do
     * not form an image, or when decoding throws (for example on malformed Base64), in which case
     * the exception is logged.
     */
    public Drawable buildCustomIcon() {
        if ("custom_icon".equals(type) && !TextUtils.isEmpty(customIcon)) {
            try {
                byte[] decode = Base64.decode(customIcon, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                if (bitmap == null) {
                    return null;
                }

                BitmapDrawable drawable = new BitmapDrawable(bitmap);

                return drawable;
            } catch (Exception e) {
                AppLogger.logException("JSTitleBarButton", e);
            }
        }

        return null;
    }


    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public boolean isValid() {
        // Example: type icon with icon more at position 2 is valid, while the same button at
        // position 3 is rejected before type is looked at.
        if (position == 1 || position == 2) {
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "hide":
                        return true;
                    case "icon":
                        return (!TextUtils.isEmpty(icon) && (icon.equals("search")
                                || icon.equals("message")
                                || icon.equals("service")
                                || icon.equals("setting")
                                || icon.equals("more")));
                    case "text":
                        return true;
                    case "custom_icon":
                        return (buildCustomIcon() != null);
                    default:
                        return false;
                }

            }
        }

        return false;
    }

    public String getClickCallback() {
        return clickCallback;
    }

    public int getPosition() {
        return position;
    }
}
