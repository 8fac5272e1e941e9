/*
 * Content that maps one ShapeData to another; q_2 gathers these.
 */
package m6;

public interface r_2 extends com.airbnb.lottie.animation.content.Content {
    com.airbnb.lottie.model.content.ShapeData d(com.airbnb.lottie.model.content.ShapeData shapeData);
}
