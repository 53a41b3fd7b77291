/*
 * Yields a current keyframe, a keyframe list and whether the value is animated.
 */
package animation.value;

import java.util.List;

import app.animation2.Keyframe;

public interface AnimatableValue
{

    Keyframe getValue();

    List getKeyframes();

    boolean isAnimated();
}
