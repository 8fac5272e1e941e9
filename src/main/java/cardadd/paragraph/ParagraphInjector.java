package cardadd.paragraph;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface ParagraphInjector {
    void injectParagraph();
}
