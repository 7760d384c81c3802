/*
 * One-method callback over c_2 shapes, implemented here by ScrollRollUpVisitor.
 */
package common.View;

import org.andengine.c.c_2;

interface EntityVisitor {
    void visit(c_2 shape);
}
