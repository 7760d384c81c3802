package common.tutorial;

/**
 * Places a hint's content (the panel's child tagged 2) near what the hint explains, before the
 * content pops in.
 */
interface HintPlacer {

    /**
     * The placers here pass fixed pairs to content.b.
     */
    void place(org.andengine.c.c_2 content);
}
