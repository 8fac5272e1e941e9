/*
 * Point helpers for a ColorPickerView, plus a merge of map lookups. searchEdge bisects a segment
 * using the view's d value. clampToWheel either pulls a point radially onto the inscribed circle
 * or bisects from it toward the view center. mergeFilters gathers the k5.f_2 values named by an
 * array of keys.
 */
package app.color;

import android.graphics.Point;

import com.skydoves.colorpickerview.ColorPickerView;

import java.util.Map;

public final class ColorPickerUtils {
    public static Point searchEdge(ColorPickerView colorPickerView, Point from, Point to) {
        // Recursion ends once the endpoints are within 3 pixels, returning to. For example, from
        // (0,0) to (10,0) the first middle is (5,0).
        int distance = (int) Math.sqrt((Math.abs(to.x - from.x) * Math.abs(to.x - from.x)) + (Math.abs(to.y - from.y) * Math.abs(to.y - from.y)));
        if (distance <= 3) {
            return to;
        }
        Point middle = new Point((to.x + from.x) / 2, (to.y + from.y) / 2);
        // A zero d at the middle moves the search toward to; any other value moves it toward from.
        if (colorPickerView.d(middle.x, middle.y) == 0) {
            return searchEdge(colorPickerView, middle, to);
        }
        return searchEdge(colorPickerView, from, middle);
    }

    public static Point clampToWheel(ColorPickerView colorPickerView, Point point) {
        Point center = new Point(colorPickerView.getWidth() / 2, colorPickerView.getMeasuredHeight() / 2);
        // With no drawable, or one that is not an xk.c_2, the point is bisected toward the center
        // instead of being clamped.
        if (((colorPickerView.p.getDrawable() != null) ^ true) || !(colorPickerView.p.getDrawable() instanceof xk.c_2)) {
            return searchEdge(colorPickerView, point, center);
        }
        float width = colorPickerView.getWidth() * 0.5f;
        float height = colorPickerView.getHeight() * 0.5f;
        float dx = point.x - width;
        float dy = point.y - height;
        double distance = Math.sqrt((dx * dx) + (dy * dy));
        float scaledY = dy;
        float scaledX = dx;
        // Radius is the smaller half-size. A 200×100 view gives radius 50, so (200,50), at
        // distance 100, scales by 0.5 to (150,50).
        double radius = Math.min(width, height);
        if (distance > radius) {
            double scale = radius / distance;
            scaledX = (float) (scaledX * scale);
            scaledY = (float) (scaledY * scale);
        }
        return new Point((int) (scaledX + width), (int) (scaledY + height));
    }

    public static k5.f_2 mergeFilters(k5.f_2 result, String[] builders, Map tracks) {
        // A null or empty builders array falls through and returns null. A single key returns the
        // mapped value itself, not a new k5.f_2, and a missing key still passes null to a.
        if (result == null) {
            if (builders == null) {
                return null;
            }
            if (builders.length == 1) {
                return (k5.f_2) tracks.get(builders[0]);
            }
            if (builders.length > 1) {
                k5.f_2 graph = new k5.f_2();
                for (String key : builders) {
                    graph.a((k5.f_2) tracks.get(key));
                }
                return graph;
            }
        } else {
            if (builders != null && builders.length == 1) {
                result.a((k5.f_2) tracks.get(builders[0]));
            } else if (builders != null && builders.length > 1) {
                for (String key : builders) {
                    result.a((k5.f_2) tracks.get(key));
                }
            }
        }
        return result;
    }
}
