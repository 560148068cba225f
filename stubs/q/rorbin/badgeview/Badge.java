// Stands in for BadgeView's Badge (q.rorbin:badgeview, not served).
package q.rorbin.badgeview;

import android.view.View;

/**
 * Chainable badge setters plus binding to a target view.
 */
public interface Badge {
    Badge setBadgeText(String text);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    View getTargetView();
}
