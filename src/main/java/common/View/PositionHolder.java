/*
 * Mutable pair of double coordinates tied to a GameScene. The one-argument constructor leaves both
 * coordinates at 0.0, Java's default for fields.
 */
package common.View;

class PositionHolder {

    double posX;
    double posY;
    final GameScene owner;

    PositionHolder(GameScene owner) {
        this.owner = owner;
    }

    PositionHolder(GameScene owner, double x, double y) {
        this.owner = owner;
        posX = x;
        posY = y;
    }

    public double getPosY() {
        return posY;
    }

    public void setPosY(double y) {
        posY = y;
    }

    public double getPosX() {
        return posX;
    }

    public void setPosX(double x) {
        posX = x;
    }
}
