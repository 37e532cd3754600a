package ui.ripple;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RippleAlpha)) {
            return false;
        } else {
            RippleAlpha alpha;
            boolean allEqual;
            compare: {
                alpha = (RippleAlpha)other;
                if (this.draggedAlpha == alpha.draggedAlpha) {
                    if (this.focusedAlpha == alpha.focusedAlpha) {
                        if (this.hoveredAlpha == alpha.hoveredAlpha) {
                            if (this.pressedAlpha == alpha.pressedAlpha) {
                                allEqual = true;
                                break compare;
                            }
                        }
                    }
                }

                allEqual = false;
            }

            if (!allEqual) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.draggedAlpha) * 31;
        result = a3.a_2.b(this.focusedAlpha, result, 31);
        result = a3.a_2.b(this.hoveredAlpha, result, 31);
        return Float.hashCode(this.pressedAlpha) + result;
    }

    @Override
    public final String toString() {
        return a3.a_2.m(new StringBuilder("RippleAlpha(draggedAlpha=").append(this.draggedAlpha).append(", focusedAlpha=").append(this.focusedAlpha).append(", hoveredAlpha=").append(this.hoveredAlpha).append(", pressedAlpha="), this.pressedAlpha, ')');
    }
}
