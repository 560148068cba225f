package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.DrawPoint;

import java.util.ArrayList;
import java.util.List;

import lantedor.DrawConfig2;
import lantedor.DrawEnv;

/**
 * A shape drawn on a chart from the points the user places: it is done once it has all of its
 * points. The outline comes from buildPath; a touch hits the shape when it comes within the touch
 * radius of the outline. An active (selected) shape also shows its points.
 */
public abstract class Shape {
    private Long id;
    private String code;
    private String market;
    private int kLineType;
    private final int drawType;
    private final int pointCount;
    private final List<DrawPoint> points = new ArrayList<>();
    private DrawPoint curPoint;
    private DrawConfig drawConfig;
    private boolean active;
    private boolean add;
    private boolean inRect = true;
    private String drawText;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Shape(int drawType, int pointCount) {
        this.drawType = drawType;
        this.pointCount = pointCount;
        DrawConfig2 settings = DrawEnv.INSTANCE.getConfig();
        this.drawConfig = new DrawConfig(settings.getLineColor(), 3f);
    }

    /** Builds the outline in screen coordinates; by default the points joined in order. */
    protected Path buildPath(Rect rect) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).getX(), points.get(i).getY());
            } else {
                path.lineTo(points.get(i).getX(), points.get(i).getY());
            }
        }
        return path;
    }

    /** Draws what the outline does not hold, such as text. */
    protected void drawExtra(Canvas canvas, Rect rect) {
    }

    public void draw(Canvas canvas, Rect rect) {
        if (points.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(drawConfig.getLineColor());
        paint.setStrokeWidth(drawConfig.getStrokeWidth());
        float[] dash = drawConfig.getDashPathEffect();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0));
        canvas.drawPath(buildPath(rect), paint);
        paint.setPathEffect(null);
        drawExtra(canvas, rect);
        if (active || !isDrawDone()) {
            DrawConfig2 settings = DrawEnv.INSTANCE.getConfig();
            paint.setStyle(Paint.Style.FILL);
            for (DrawPoint point : points) {
                canvas.drawCircle(point.getX(), point.getY(), settings.getCircleDiameter() / 2f, paint);
            }
        }
    }

    /** True when (x, y) lies within the touch radius of the outline. */
    public boolean checkInPath(float x, float y) {
        float tolerance = DrawEnv.INSTANCE.getConfig().getStrokeWidth() / 2;
        PathMeasure measure = new PathMeasure(buildPath(null), false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            for (float d = 0; d <= length; d += tolerance / 2) {
                measure.getPosTan(d, pos, null);
                if (Math.hypot(pos[0] - x, pos[1] - y) < tolerance) {
                    return true;
                }
            }
        } while (measure.nextContour());
        return false;
    }

    /** Labels every point after the first in order: first, first + 1, ... (e.g. 1 to 5, A to C). */
    protected void drawLabels(Canvas canvas, char first) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DrawEnv.INSTANCE.getConfig().getTextSize());
        for (int i = 1; i < points.size(); i++) {
            canvas.drawText(String.valueOf((char) (first + i - 1)), points.get(i).getX(), points.get(i).getY() - paint.getTextSize() / 2, paint);
        }
    }

    public void addPoint(DrawPoint point) {
        if (!isDrawDone()) {
            points.add(point);
        }
    }

    /** Moves the point being dragged to the given place, keeping it as the dragged point. */
    public void movePoint(DrawPoint point) {
        if (curPoint == null) {
            return;
        }
        curPoint.setX(point.getX());
        curPoint.setY(point.getY());
        curPoint.setMoveX(point.getMoveX());
        curPoint.setMoveY(point.getMoveY());
        curPoint.setTime(point.getTime());
        curPoint.setPrice(point.getPrice());
        curPoint.setOffsetRatio(point.getOffsetRatio());
    }

    /** Ends a drag: the dragged point's position becomes its own. */
    public void syncCurPoint() {
        if (curPoint != null) {
            curPoint.setMoveX(-1);
            curPoint.setMoveY(-1);
        }
    }

    public boolean isDrawDone() {
        return points.size() >= pointCount;
    }

    public int maxPoint() {
        return pointCount;
    }

    public List<DrawPoint> getPoints() {
        return points;
    }

    /** Restores the points of a saved shape. */
    public void setPoints(List<DrawPoint> list) {
        points.clear();
        points.addAll(list);
    }

    protected DrawPoint point(int index) {
        return points.get(index);
    }

    /** The line through a and b, extended both ways far past any screen. */
    protected static void extendedLine(Path path, DrawPoint a, DrawPoint b, boolean backwards) {
        float dx = b.getX() - a.getX();
        float dy = b.getY() - a.getY();
        double length = Math.hypot(dx, dy);
        if (length == 0) {
            return;
        }
        float k = (float) (100000 / length);
        path.moveTo(backwards ? a.getX() - dx * k : a.getX(), backwards ? a.getY() - dy * k : a.getY());
        path.lineTo(a.getX() + dx * k, a.getY() + dy * k);
    }

    public int getDrawType() {
        return drawType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getKLineType() {
        return kLineType;
    }

    public void setKLineType(int kLineType) {
        this.kLineType = kLineType;
    }

    public DrawPoint getCurPoint() {
        return curPoint;
    }

    public void setCurPoint(DrawPoint curPoint) {
        this.curPoint = curPoint;
    }

    public DrawConfig getDrawConfig() {
        return drawConfig;
    }

    public void setDrawConfig(DrawConfig drawConfig) {
        this.drawConfig = drawConfig;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean getInRect() {
        return inRect;
    }

    public void setInRect(boolean inRect) {
        this.inRect = inRect;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }
}
