/*
 * Builds one Path at construction: a triangle on the chosen edge plus a rounded body shrunk by the
 * arrow's depth on that side. It draws the path filled, and outlined as well when strokeWidth is
 * positive. CENTER and RIGHT variants share their side's geometry, so their placement comes only
 * from the arrowPosition the caller passes. NONE makes the whole rect the body. Alpha reaches both
 * paints, while a colour filter reaches only the fill.
 */
package bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle with a triangular arrow on one edge, optionally outlined and shadowed. The
 * arrow takes arrowWidth along a top or bottom edge and arrowHeight out of it; on a left or right
 * edge arrowWidth is its depth and arrowHeight its length. arrowPosition is the arrow's offset
 * along its edge.
 */
public class BubbleDrawable extends Drawable {
    private final Path path = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;

    public BubbleDrawable(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight, float arrowPosition,
                          float strokeWidth, int strokeColor, int bubbleColor, ArrowDirection arrowDirection,
                          int shadowSize, int shadowColor) {
        this.strokeWidth = strokeWidth;
        fillPaint.setColor(bubbleColor);
        if (shadowSize > 0) {
            // The shadow sits on the fill paint, centred with no offset, so it follows the whole
            // outline including the arrow.
            fillPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        // A copy, so the arrow tip can still reach the outer edge of rect while the body shrinks.
        RectF body = new RectF(rect);
        switch (arrowDirection) {
            case LEFT:
            case LEFT_CENTER:
                // The body starts arrowWidth in from the left. With arrowPosition 20 and
                // arrowHeight 16, the base runs from top+20 to top+36 and the tip sits on
                // rect.left at top+28.
                body.left += arrowWidth;
                path.moveTo(body.left, body.top + arrowPosition);
                path.lineTo(rect.left, body.top + arrowPosition + arrowHeight / 2);
                path.lineTo(body.left, body.top + arrowPosition + arrowHeight);
                break;
            case RIGHT:
            case RIGHT_CENTER:
                body.right -= arrowWidth;
                path.moveTo(body.right, body.top + arrowPosition);
                path.lineTo(rect.right, body.top + arrowPosition + arrowHeight / 2);
                path.lineTo(body.right, body.top + arrowPosition + arrowHeight);
                break;
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                body.top += arrowHeight;
                path.moveTo(body.left + arrowPosition, body.top);
                // The tip sits on rect.top, midway along the base. With arrowPosition 30 and
                // arrowWidth 20, the base spans left+30 to left+50 and the tip is at left+40.
                path.lineTo(body.left + arrowPosition + arrowWidth / 2, rect.top);
                path.lineTo(body.left + arrowPosition + arrowWidth, body.top);
                break;
            case BOTTOM:
            case BOTTOM_CENTER:
            case BOTTOM_RIGHT:
                body.bottom -= arrowHeight;
                path.moveTo(body.left + arrowPosition, body.bottom);
                path.lineTo(body.left + arrowPosition + arrowWidth / 2, rect.bottom);
                path.lineTo(body.left + arrowPosition + arrowWidth, body.bottom);
                break;
            // NONE adds no triangle and leaves the body as the full rect.
            default:
                break;
        }
        // Closes the triangle as its own contour before the body is added.
        path.close();
        if (strokeWidth > 0) {
            // Pulls the body in by half the stroke, since the stroke is centred on the path; a 2
            // px stroke moves each side in 1 px. The triangle is built before this and is not
            // inset.
            body.inset(strokeWidth / 2, strokeWidth / 2);
        }
        // Triangle and body share one path, so a single drawPath fills both and the outline traces
        // both.
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the fill takes the filter; the outline keeps its colour.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
