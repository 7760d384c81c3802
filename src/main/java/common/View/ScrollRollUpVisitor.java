/*
 * For each RewardScroll visited, calls rollUp(0.4f) and adds the scroll through owner.owner.a
 * unless owner.owner.aF() already contains it. Any other c_2 is ignored, and the contains check
 * stops repeat visits from adding the same scroll twice.
 */
package common.View;

import common.View.scroll.RewardScroll;

import org.andengine.c.c_2;

class ScrollRollUpVisitor implements EntityVisitor {
    final StageBorderListener owner;

    ScrollRollUpVisitor(StageBorderListener owner) {
        this.owner = owner;
    }

    @Override
    public void visit(c_2 shape) {
        if (shape instanceof RewardScroll) {
            RewardScroll scroll = (RewardScroll) shape;
            scroll.rollUp(0.4f);
            if (!owner.owner.aF().contains(shape)){
                owner.owner.a((org.andengine.c.d.d) shape);
            }
        }
    }
}
