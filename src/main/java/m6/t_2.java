/*
 * Holds the three animations of one trim entry and relays their changes. Each animation is
 * registered with the layer and reports to a(), which forwards the call to every listener added by
 * f, in the order added; a duplicate listener is kept and called twice.
 */
package m6;

import java.util.ArrayList;
import java.util.List;

public final class t_2 implements b_2, n6.a_2.a_3 {

    public final ArrayList b = new ArrayList<>();
    public final boolean a;
    public final int c;
    public final n6.d_2 d;
    public final n6.d_2 e;
    public final n6.d_2 f;

    public t_2(s6.b_2 baseLayer, r6.s trimPathData) {
        a = trimPathData.f;
        c = trimPathData.b;
        d = (n6.d_2) trimPathData.c.a();
        e = (n6.d_2) trimPathData.d.a();
        f = (n6.d_2) trimPathData.e.a();
        baseLayer.f(d);
        baseLayer.f(e);
        baseLayer.f(f);
        d.a(this);
        e.a(this);
        f.a(this);
    }

    @Override
    public final void a() {
        for (int i = 0; i < b.size(); i++) {
            ((n6.a_2.a_3) b.get(i)).a();
        }
    }

    @Override
    public final void b(List<b_2> contents, List<b_2> animatableShape) {}

    public final void f(n6.a_2.a_3 animationListener) {
        b.add(animationListener);
    }

}
