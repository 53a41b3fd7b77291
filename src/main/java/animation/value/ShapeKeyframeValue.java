/*
 * On each getValue call, wraps the inherited keyframes, cast to a List, in a new ArrayKeyframe, so
 * every caller gets its own wrapper.
 */
package animation.value;

import java.util.List;

import keyframe.BaseKeyframe;

import app.animation2.ArrayKeyframe;
import app.animation2.Keyframe;

public final class ShapeKeyframeValue extends BaseKeyframe
{

    public ShapeKeyframeValue(int i, Object obj)
    {
        super(i, obj);
    }

    @Override
    public final Keyframe getValue()
    {
        return new ArrayKeyframe((List)keyframes);
    }
}
