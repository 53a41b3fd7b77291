/*
 * Joins two ShapeKeyframeValue axes into one animatable value: getValue reads the x and y tracks
 * and pairs their keyframes in a SplitPathValue. Only the combined value is offered; the keyframe
 * list cannot be read.
 */
package animation.value;

import java.util.List;

import app.animation2.ArrayKeyframe;
import app.animation2.Keyframe;
import app.animation2.SplitPathValue;

public final class AnimatableSplitPathValue
    implements AnimatableValue
{

    public final ShapeKeyframeValue xPath;
    public final ShapeKeyframeValue yPath;

    public AnimatableSplitPathValue(ShapeKeyframeValue shapekeyframevalue, ShapeKeyframeValue shapekeyframevalue1)
    {
        xPath = shapekeyframevalue;
        yPath = shapekeyframevalue1;
    }

    @Override
    public final Keyframe getValue()
    {
        Keyframe shapekeyframevalue = xPath.getValue();
        Keyframe keyframe = yPath.getValue();
        // Both casts hold because ShapeKeyframeValue.getValue always returns a new ArrayKeyframe.
        return new SplitPathValue((ArrayKeyframe)shapekeyframevalue, (ArrayKeyframe)keyframe);
    }

    @Override
    public final List getKeyframes()
    {
        // Always throws, so callers must go through getValue or isAnimated.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * Counts as animated when either axis is animated, so one static axis leaves the other
     * animating.
     */
    @Override
    public final boolean isAnimated()
    {
        return xPath.isAnimated() || yPath.isAnimated();
    }
}
