/*
 * Produces a Path from an animated shape and caches it. The constructor registers animation d with
 * the layer and listens to it. b also registers this object as a listener on type-1 t_2 entries,
 * so a change in either calls a(), which clears the cache flag e and asks c to redraw, and the
 * next i() rebuilds the path.
 */
package m6;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.animation.f0_2;

public final class q_2 implements l_2, n6.a_2.a_3 {

    public final Path a = new Path();
    public final f0_2 c;
    public boolean e;
    public final hi.d_2 f = new hi.d_2(1);
    public final n6.m_2 d;
    /**
     * Copied from shapePath.d_4; when true, i returns an empty path.
     */
    public final boolean b;

    public q_2(f0_2 lottieDrawable, s6.b_2 baseLayer, r6.p_2 shapePath) {
        b = shapePath.d_4;
        c = lottieDrawable;
        d = shapePath.c.a();
        baseLayer.f(d);
        d.a(this);
    }

    // Trim paths of type 1 are applied to this path; shape modifiers are handed to the path animation.
    @Override
    public final void b(List<b_2> contents, List<b_2> animatableShape) {
        List<r_2> arrayList = null;
        for (int i = 0; i < contents.size(); i++) {
            b_2 object = contents.get(i);
            t_2 trimPath;
            if (!(object instanceof t_2) || (trimPath = (t_2) object).c != 1) {
                if (!(object instanceof r_2)) continue;
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add((r_2) object);
                continue;
            }
            f.a(trimPath);
            trimPath.f(this);
        }
        // Stays null when contents hold no r_2 item.
        d.k = arrayList;
    }

    @Override
    public final void a() {
        e = false;
        c.invalidateSelf();
    }

    // The path is cached until the animation reports a change.
    @Override
    public final Path i() {
        if (e) {
            return a;
        }
        a.reset();
        if (b) {
            e = true;
            return a;
        }
        Path path3 = (Path) d.f();
        if (path3 == null) {
            // e stays false here, so each call retries until the animation yields a path.
            return a;
        }
        a.set(path3);
        a.setFillType(Path.FillType.EVEN_ODD);
        f.b(a);
        e = true;
        return a;
    }
}
