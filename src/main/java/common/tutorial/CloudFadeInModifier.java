/*
 * Passes its duration, start and end values and ease straight to BackgroundFadeModifier. It keeps
 * four final references to the points-cloud scene's parts, set once here: the cloud sprite, its
 * timer frame, its label and the number rows.
 */
package common.tutorial;

/**
 * Shows the letter cloud and fades it in.
 */
class CloudFadeInModifier extends BackgroundFadeModifier {

    final org.andengine.c.f.i cloud;
    final org.andengine.c.a.a_2 frame;
    final org.andengine.c.f.i label;
    final org.andengine.c.a_2 rows;

    CloudFadeInModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease,
            org.andengine.c.f.i cloud, org.andengine.c.a.a_2 frame, org.andengine.c.f.i label, org.andengine.c.a_2 rows) {
        super(owner, duration, from, to, ease);
        this.cloud = cloud;
        this.frame = frame;
        this.label = label;
        this.rows = rows;
    }
}
