package m6;

/**
 * Content that rewrites shape data. q_2 collects these and hands them to its path animation.
 */
public interface r_2 extends b_2 {
    r6.m_2 d(r6.m_2 shapeData);
}
